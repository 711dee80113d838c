/*
 * Reads a generator-instruction XML document once, at construction, and keeps the results in final
 * fields: code fragments keyed by ID, extra files to generate, split-tree template IDs, a
 * file-name pattern and a root file name. The constructor runs five private readers, each
 * selecting an element path through DOM4JUtil.selectNodes. The public getters only return these
 * stored results and never read the document again. createFromFile loads an XML file from a path
 * and passes the document to the constructor.
 */
package ch.peldenia.designer.generator.instructions.parser.dom4j;

import ch.peldenia.designer.generator.DOM4JUtil;
import ch.peldenia.designer.generator.instructions.ICodeFragments;
import ch.peldenia.designer.generator.instructions.IGeneratorInstruction;
import ch.peldenia.designer.generator.instructions.ISimpleFile;
import ch.peldenia.util.io.path.IPath;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.NullArgumentException;
import org.dom4j.Document;
import org.dom4j.Element;

public class GeneratorInstructionsDOM4J implements IGeneratorInstruction {

    /**
     * String.replace swaps every occurrence of this marker, not just the first.
     */
    private static final String FILENAME_PLACEHOLDER = "$id";

    /**
     * If readXMLFile yields null, the constructor rejects it with NullArgumentException.
     */
    public static IGeneratorInstruction createFromFile(IPath aPath) {
        Document document = DOM4JUtil.readXMLFile(aPath);
        return new GeneratorInstructionsDOM4J(document);
    }
    
    @Override
    public Collection<ISimpleFile> getAdditionalFilesToGenerate() {
        // Read-only view, so callers cannot add or remove files.
        return Collections.unmodifiableCollection(fAdditionalFilesToGenerate);
    }

    @Override
    public ICodeFragments getCodeFragments(String anId) {
        // HashMap.get gives null for an ID with no fragment element.
        return fFragments.get(anId);
    }
    
    @Override
    public String getFileNameFor(String anId) {
        // Without a filenamePattern element the pattern is "", so the ID itself is returned, as
        // the text parser does. Example: "part_$id.html" with ID "menu" gives
        // "part_menu.html".
        if (fFileNamePattern.isEmpty()) {
            return anId;
        }
        return fFileNamePattern.replace(FILENAME_PLACEHOLDER, anId);
    }

    @Override
    public Collection<ICodeFragments> getFragments() {
        // Unlike the other collection getters, this returns the map's own values view without an
        // unmodifiable wrapper.
        return fFragments.values();
    }

    @Override
    public String getRootFilename() {
        return fRootFilename;
    }

    @Override
    public Collection<String> getSplitTreeIds() {
        return Collections.unmodifiableCollection(fSplitTreeIds);
    }

    private List<ISimpleFile> readAdditionalFilesToGenerate(Document aDocument) {
        // Each file element under the generate-file instruction becomes one SimpleFile, kept in
        // document order.
        List<Element> fileElements = DOM4JUtil.selectNodes(aDocument, ElementNames.GENERATOR_INSTRUCTIONS_ROOT, ElementNames.GENERATE_FILE_INSTRUCTION, ElementNames.FILE);
        List<ISimpleFile> result = new ArrayList<>(fileElements.size());
        for (Element each : fileElements) {
            result.add(new SimpleFile(each));
        }
        return result;
    }
    
    private Map<String, ICodeFragments> readCodeFragments(Document aDocument) {
        List<Element> templateFragments = DOM4JUtil.selectNodes(aDocument, ElementNames.FRAGMENTS_ROOT, ElementNames.FRAGMENT);
        Map<String, ICodeFragments> result = new HashMap<>(templateFragments.size());
        for (Element each : templateFragments) {
            CodeFragments codeFragments = new CodeFragments(each);
            // If two fragments share an ID, the later one in the document replaces the earlier.
            result.put(codeFragments.getId(), codeFragments);
        }
        return result;
    }

    private String readFileNamePattern(Document aDocument) {        
        List<Element> fileNamePatterns = DOM4JUtil.selectNodes(aDocument, ElementNames.GENERATOR_INSTRUCTIONS_ROOT, ElementNames.SPLIT_TREE_INSTRUCTION, ElementNames.FILENAME_PATTERN);
        // With several filenamePattern elements the last one wins. With none the pattern is "",
        // which getFileNameFor treats as "use the ID".
        return fileNamePatterns.isEmpty() ? "" : DOM4JUtil.getText(fileNamePatterns.get(fileNamePatterns.size()-1));
    }
    
    private String readRootFilename(Document aDocument) {        
        List<Element> filename = DOM4JUtil.selectNodes(aDocument, ElementNames.GENERATOR_INSTRUCTIONS_ROOT,
                                                        ElementNames.ROOT_FILENAME);
        // As with the pattern, the last root-filename element wins and a missing one gives "".
        return filename.isEmpty() ? "" : DOM4JUtil.getText(filename.get(filename.size()-1));
    }
    
    private HashSet<String> readSplitTreeIds(Document aDocument) {
        List<Element> subFileElements = DOM4JUtil.selectNodes(aDocument, ElementNames.GENERATOR_INSTRUCTIONS_ROOT, ElementNames.SPLIT_TREE_INSTRUCTION, ElementNames.TEMPLATE_FILE);
        HashSet<String> result = new HashSet<>(subFileElements.size());
        for (Element each : subFileElements) {
            // The set drops repeated IDs. dom4j's attributeValue returns null when the attribute
            // is absent, so such an element adds null.
            result.add(each.attributeValue(ElementNames.ID_REFERENCE_ATTR));
        }
        return result;
    }
    
    public GeneratorInstructionsDOM4J(Document aDocument) {
        // Checked first so that none of the readers below receives a null document.
        if (aDocument == null) {
            throw new NullArgumentException("document");
        }
        fFragments = readCodeFragments(aDocument);
        fAdditionalFilesToGenerate = readAdditionalFilesToGenerate(aDocument);
        fSplitTreeIds = readSplitTreeIds(aDocument);
        fFileNamePattern = readFileNamePattern(aDocument);
        fRootFilename =  readRootFilename(aDocument);
    }

    /**
     * Each field is assigned exactly once, by the constructor above.
     */
    private final Map<String, ICodeFragments> fFragments;
    private final List<ISimpleFile> fAdditionalFilesToGenerate;
    private final HashSet<String> fSplitTreeIds;
    private final String fFileNamePattern;
    private final String fRootFilename;


}
