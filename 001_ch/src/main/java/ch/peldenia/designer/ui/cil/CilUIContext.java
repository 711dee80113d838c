/*
 * Connects a license-check manager to the desktop UI: it builds license data from a system
 * property and the running version, locates the license file through the path resolver, and asks
 * the user through modal JOptionPane dialogs owned by the given window. The dialog methods that
 * return a boolean report the user's choice back to the caller, while the fixed flags turn off
 * beta mode, forced serial entry and automatic updates but keep the update check on.
 * getKeyFromUser calls getPortaInfo to prefill its input field, so both depend on the same license
 * file location.
 */
package ch.peldenia.designer.ui.cil;

import ch.peldenia.cil.ICilInfo;
import ch.peldenia.cil.ICilManagerUIContext;
import ch.peldenia.cil.IPortaInfo;
import ch.peldenia.cil.LicenseInfo;
import ch.peldenia.cil.PortaInformation;
import ch.peldenia.designer.core.services.Registry;
import ch.peldenia.designer.core.services.project.impl.VersionUtil;
import ch.peldenia.util.io.path.IPath;
import ch.peldenia.util.io.path.IPathResolverService;
import ch.peldenia.util.swing.components.JOptionPaneUtil;

import java.awt.Window;
import java.util.Collection;

import javax.swing.JOptionPane;

/**
 * A CIL context which resolves UI specific aspects.
 * 
 */
public class CilUIContext implements ICilManagerUIContext {

    /**
     * Resolved through IPathResolverService in getPortaInfo; the resulting file path is what
     * PortaInformation receives.
     */
    private static final String PATH = "@config:/designer.lic";

    /**
     * Passed unchanged as the third argument of LicenseInfo.create.
     */
    private static final String PID = "dgn";

    /** Set to true to check against the local test licence server (ConfigMode.test). */
    private static final String PELDENIA_TEST_LICENCE_SERVER = "peldenia.test.licence.server";

    /**
     * Owner of every dialog shown here, so the dialogs stay modal to and centered on that window.
     */
    private final Window fOwner;

    /**
     * Creates a new instance of {@link CilUIContext}.
     * 
     * @param owner the owner
     */
    public CilUIContext(Window owner) {
        fOwner = owner;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ICilInfo getInfo(String key, String systemId) {
        // Boolean.getBoolean reads a JVM system property and is true only if its value equals
        // "true" ignoring case; when the property is unset or has any other value, active mode is
        // used.
        LicenseInfo.ConfigMode mode = Boolean.getBoolean(PELDENIA_TEST_LICENCE_SERVER) ? LicenseInfo.ConfigMode.test
                : LicenseInfo.ConfigMode.active;
        // The key and systemId come from the caller; only the mode, PID and the running version
        // are added here.
        return LicenseInfo.create(mode, key, PID, VersionUtil.getVersion(), systemId);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getKeyFromUser() {
        IPortaInfo portaInfo = getPortaInfo();
        String message = "Der Designer befindet sich im Trial-Modus:\n" + "Das Exportieren von Designs ist deaktiviert.\n"
                + "\n"
                + "Bitte geben Sie Ihren Lizenzschlüssel ein, um den Designer frei zu schalten\n"
                + "oder starten Sie den Designer im Trial-Mode durch Drücken von OK.\n";
        String title = "Lizenz freischalten";
        // With no selection values, showInputDialog shows a free text field prefilled with the
        // stored serial; it returns null when the user cancels or closes the dialog.
        Object serial = JOptionPane.showInputDialog(fOwner, message, title, JOptionPane.INFORMATION_MESSAGE, null, null,
                portaInfo.getSerial());
        // Null is passed on so the caller can tell a cancel from an entry; otherwise surrounding
        // whitespace is removed, so "  ABC-1 " becomes "ABC-1".
        return serial == null ? null : serial.toString().trim();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IPortaInfo getPortaInfo() {
        // The cast relies on the singleton registered under IPathResolverService.class being of
        // that type; the lookup is repeated on every call.
        IPathResolverService fileService = (IPathResolverService) Registry.getSingleton(IPathResolverService.class);
        IPath path = fileService.resolve(PATH);
        // The file is only located here, not read; PortaInformation receives its path string and
        // the version.
        return new PortaInformation(path.getFile().getPath(), VersionUtil.getVersion());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean handleServerDown() {
        String text = "Der Lizenz-Server konnte nicht erreicht werden.\n" + "\n"
                + "Bitte stellen Sie sicher, dass eine Verbindung zum Internet besteht\n"
                + "und peldenia via HTTPS (Port 443) auf das Internet zugreifen kann.\n" + "\n"
                + "Überprüfen Sie auch die Einstellungen Ihrer Firewall und Anti-Viren-Software!\n" + "\n"
                + "Erneut versuchen?";
        // Only the Yes button gives YES_OPTION; No or closing the window gives false, so true
        // means try the server again.
        int returnCode = JOptionPane.showConfirmDialog(fOwner, text, "Verbindungsfehler", JOptionPane.YES_NO_OPTION,
                JOptionPane.WARNING_MESSAGE);
        if (returnCode == JOptionPane.YES_OPTION) {
            return true;
        }
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isBeta() {
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isForceGetSerial() {
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isPerformUpdateCheck() {
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean performAutomaticUpdate(Collection<String> updateSites) {
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean showLiceneseCheckFailed() {
        JOptionPane.showMessageDialog(fOwner, "Die LIzenz konnte nicht freigeschaltet werden", "Fehlschlag",
                JOptionPane.ERROR_MESSAGE);
        // Returns true whenever the message has been dismissed.
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean showPendingInstallerUpdate(String updateURL) {
        // The update URL is handed to the link dialog as the target of the button labelled to
        // download now.
        JOptionPaneUtil.showLinkMessageDialog(fOwner, "Eine neuere Version steht zum Download bereit.",
                "Jetzt herunterladen", updateURL);
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean showSerialErrorDialog(String serial) {
        // The message is HTML so the serial can be shown in bold inside the JOptionPane.
        String text = new StringBuilder(
                "<html>Folgender Schlüssel ist ungültig: <b>").append(serial)
                .append(
                        "</b> . <br/><br/>Mögliche Ursachen:<br/><br/>"
                                + "- Der Lizenzschlüssel ist im System nicht vorhanden<br/>"
                                + "- Der Lizenzschlüssel ist gesperrt<br/>"
                                + "- Der Lizenzschlüssel ist nicht für diese Version berechtigt.<br/>"
                                + "<br/>Start im Trial-Modus fortsetzen?.</html>").toString();
        // Yes (continue in trial mode) gives true; No or closing the window gives false.
        int returnCode = JOptionPane.showConfirmDialog(fOwner, text, "Fehler", JOptionPane.YES_NO_OPTION,
                JOptionPane.WARNING_MESSAGE);
        if (returnCode == JOptionPane.YES_OPTION) {
            return true;
        }
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void showSuccess(String edition) {
        // Only informs the user; nothing is returned to the caller.
        JOptionPane.showMessageDialog(fOwner, "Die Lizenz wurde erfolgreich freigeschaltet", "Erfolg",
                JOptionPane.INFORMATION_MESSAGE);

    }

}
