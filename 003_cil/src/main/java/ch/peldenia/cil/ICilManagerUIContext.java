/*
 * Callbacks through which CilManager shows dialogs, queries the server and reads its settings. In
 * CilManager, getKeyFromUser returns null to exit and an empty string to skip, and
 * handleServerDown returns true to retry.
 */
package ch.peldenia.cil;

import java.util.Collection;

public interface ICilManagerUIContext {
    public enum Result {
        start, exit, @Deprecated restart
    }

    ICilInfo getInfo(String serial, String systemId);

    String getKeyFromUser();

    IPortaInfo getPortaInfo();

    boolean handleServerDown();

    boolean isBeta();

    boolean isForceGetSerial();

    boolean isPerformUpdateCheck();

    @Deprecated
    boolean performAutomaticUpdate(Collection<String> arguments);

    boolean showLiceneseCheckFailed();

    /**
     * CilManager treats true as the installer having started and exits.
     */
    boolean showPendingInstallerUpdate(String updateUrl);

    boolean showSerialErrorDialog(String serial);

    void showSuccess(String edition);
}
