/*
 * Decides at startup whether the program should start or exit. It checks the beta window, gets a
 * serial from the user or from the stored IPortaInfo, and asks the license server through the
 * context. It writes the outcome back into IPortaInfo as the revoked flag, serial and page count,
 * then may offer an installer update. All dialogs and network work go through
 * ICilManagerUIContext, so this class only holds the decision order.
 */
package ch.peldenia.cil;

import ch.peldenia.util.DateUtil;

import java.util.Date;

public final class CilManager {
    private static final String PELDENIA_TEST_UPDATE_INSTALLER_URL = "peldenia.test.update.installer.url";

    public static ICilManagerUIContext.Result check(ICilManagerUIContext context) {
        if (context.isBeta() && !isBetaValid())
            return ICilManagerUIContext.Result.exit;

        IPortaInfo portaInformation = context.getPortaInfo();

        String serial = "";

        // && binds tighter than ||, so this reads: no stored serial, or a forced prompt, or (trial
        // mode and not revoked).
        boolean interactive = !portaInformation.hasSerial() || context.isForceGetSerial() || portaInformation.isTrialMode()
                && !portaInformation.isRevoked();

        if (interactive) {
            serial = context.getKeyFromUser();
            if (serial == null) {
                return ICilManagerUIContext.Result.exit;
            }
            // An empty key means the user skipped entry. Beta builds exit. Other builds check the
            // empty serial as a non-interactive run, so there is no success dialog and a server
            // outage follows the offline branch below.
            if (serial.isEmpty()) {
                if (context.isBeta()) {
                    return ICilManagerUIContext.Result.exit;
                }
                interactive = false;
            }
        } else {
            serial = portaInformation.getSerial();
        }

        ICilInfo info = new ICilInfo.NullInfo();
        boolean retry = true;
        // The loop repeats only while handleServerDown returns true. Any reply with the server up
        // leaves the loop with that info.
        while (retry) {
            info = context.getInfo(serial, portaInformation.getSystemId());
            if (info.isServerUp()) {
                break;
            }
            // An interactive entry or a forced check cannot go ahead offline. Once the user
            // declines to retry, info is still not up, so the failure dialog decides the result.
            if ((interactive || portaInformation.isForceCheck())) {
                retry = context.handleServerDown();
                if (retry) {
                    continue;
                }
                if (!info.isServerUp()) {
                    // Only a forced, non-interactive check marks the stored state revoked when the
                    // server cannot be reached.
                    if (!interactive && portaInformation.isForceCheck()) {
                        portaInformation.setRevoked(true);
                    }
                    boolean continueStart = context.showLiceneseCheckFailed();
                    return continueStart ? ICilManagerUIContext.Result.start : ICilManagerUIContext.Result.exit;
                }
            } else {
                // When no check is forced, being offline is tolerated. The program starts unless
                // the stored state is already revoked, in which case the serial error dialog
                // decides.
                if (portaInformation.isRevoked()) {
                    boolean continueStart = context.showSerialErrorDialog(portaInformation.getSerial());
                    return continueStart ? ICilManagerUIContext.Result.start : ICilManagerUIContext.Result.exit;
                }
                return ICilManagerUIContext.Result.start;
            }
        }

        // An empty serial passes even when unlicensed. A community reply with a page count of 11
        // to 39 counts as special and also passes.
        if (!info.isLicensed() && !serial.isEmpty() && !info.isSpecial()) {
            portaInformation.setRevoked(true);
            boolean continueStart = context.showSerialErrorDialog(serial);
            return continueStart ? ICilManagerUIContext.Result.start : ICilManagerUIContext.Result.exit;
        }

        // The server answered and the serial was accepted, so revocation is cleared. In
        // PortaInformation this also records the current version as checked.
        portaInformation.setRevoked(false);
        portaInformation.setSerial(serial);
        portaInformation.setPageCount(info.getPageCount());

        if (interactive) {
            context.showSuccess(portaInformation.getEdition());
        }

        if (!context.isPerformUpdateCheck()) {
            return ICilManagerUIContext.Result.start;
        }

        // Beta builds may take the installer URL from a system property, which bypasses the
        // server's update mode.
        if (context.isBeta()) {
            String updateUrl = getUpdateUrlFromSystemProperty();
            if (updateUrl != null) {
                return showInstallerUpdateDialog(context, updateUrl);
            }
        }

        if (isUpdateAvailable(info.getUpdateMode())) {
            return showInstallerUpdateDialog(context, info.getUpdateURL());
        }

        return ICilManagerUIContext.Result.start;
    }

    private static String getUpdateUrlFromSystemProperty() {
        return System.getProperty(PELDENIA_TEST_UPDATE_INSTALLER_URL);
    }

    private static boolean isBetaValid() {
        Date today = DateUtil.today();
        Date expires = DateUtil.toDate(2018, 2, 1);
        boolean result = today.before(expires);
        return result;
    }

    /**
     * Only the installer mode counts here. noUpdate and updateSite both mean nothing is offered.
     */
    private static boolean isUpdateAvailable(UpdateMode updateMode) {
        if (updateMode.equals(UpdateMode.installer))
            return true;
        return false;
    }

    private static ICilManagerUIContext.Result showInstallerUpdateDialog(ICilManagerUIContext context, String updateUrl) {
        boolean updateStarted = context.showPendingInstallerUpdate(updateUrl);
        // A started installer update means this process should exit; otherwise startup continues.
        return updateStarted ? ICilManagerUIContext.Result.exit : ICilManagerUIContext.Result.start;
    }
}
