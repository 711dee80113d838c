/*
 * Renders one FreeMarker template file into a target file. The static generate methods build a
 * one-shot helper that holds the template, target, data map and output encoding, then call
 * doGenerate. doGenerate creates a new Configuration, reads the template as UTF-8, compiles it
 * under its file name without extension, and processes the data into the target. Template and IO
 * failures surface as RuntimeException.
 */
package ch.peldenia.designer.core.export;

import ch.peldenia.util.io.FileIO;
import ch.peldenia.util.io.path.IPath;

import freemarker.template.Configuration;
import freemarker.template.ObjectWrapper;
import freemarker.template.Template;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.Map;

/**
 * Helper, erstellt aus einem Template eine Datei
 *
 */
public final class ExportFreemarkerHelper {

    public static void generate(final IPath pTemplate, final IPath pTarget,
            final Map<?, ?> pData) {
        // Output encoding defaults to UTF-8.
        generate(pTemplate, pTarget, pData, "UTF-8");
    }

    /**
     * Generiert eine Datei bezogen auf das übergebene Template
     *
     * @param pTemplate Das Template, welches die Datei beeinflusst
     * @param pTarget Das Pfad zur Zieldatei
     * @param pData Die Daten welche die Vorlagen beeinflussen
     * @param pEncoding Das Encoding der Zieldatei
     */
    public static void generate(final IPath pTemplate, final IPath pTarget,
            final Map<?, ?> pData, final String pEncoding) {
        final ExportFreemarkerHelper helper = new ExportFreemarkerHelper(
                pTemplate, pTarget, pData, pEncoding);
        helper.doGenerate();
    }

    /**
     * A new Configuration is built for every call, so no template cache or settings are shared
     * between generations.
     */
    private static Configuration createConfiguration() {
        final Configuration configuration = new Configuration();
        // The beans wrapper lets templates call getters on objects placed in the data map, such as
        // settings or image variables.
        configuration.setObjectWrapper(ObjectWrapper.BEANS_WRAPPER);
        configuration.setDefaultEncoding("UTF-8");
        // Numbers print without grouping separators and with up to fifteen fractional digits, so
        // 1234.50 renders as 1234.5.
        configuration.setNumberFormat("0.###############");
        return configuration;
    }

    private final Map<?, ?> fData;

    private final IPath fTarget;

    private final IPath fTemplate;

    private final String fEncoding;

    private ExportFreemarkerHelper(final IPath pTemplate, final IPath pTarget,
            final Map<?, ?> pData, final String pEncoding) {
        this.fTemplate = pTemplate;
        this.fTarget = pTarget;
        this.fData = pData;
        this.fEncoding = pEncoding;
    }

    private void doGenerate() {
        final Configuration configuration = createConfiguration();
        // The template is always decoded as UTF-8; fEncoding only affects the written target file.
        final Reader reader = FileIO.getUTF8Reader(this.fTemplate
                .openBufferedInputStream());
        final String name = this.fTemplate.getFileNameWithoutExtension();
        final Template template = getTemplate(configuration, name, reader);
        final Writer writer = FileIO.getFileWriter(this.fTarget.getFile()
                .getAbsolutePath(), this.fEncoding);
        // Closing the writer here flushes the rendered output even when process throws.
        try (writer) {
            template.process(this.fData, writer);
        } catch (final Exception e) {
            // Template Fehler
            throw new RuntimeException(e);
        }
    }

    @SuppressWarnings("deprecation")
    private Template getTemplate(final Configuration pConfig,
            final String pSimpleTemplateName, final Reader pReader) {
        try {
            return new Template(pSimpleTemplateName, pReader, pConfig);
        } catch (final IOException pE) {
            throw new RuntimeException(pE);
        }
    }

}
