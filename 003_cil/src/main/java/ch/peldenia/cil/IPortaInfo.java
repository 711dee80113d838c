/*
 * Locally held licensing state that CilManager reads and updates: serial, system id, revoked flag
 * and page count, plus the mode, edition and forced-check flags derived from them.
 */
package ch.peldenia.cil;

import java.util.Date;

public interface IPortaInfo {

    String getEdition();

    Date getInitialStartDate();

    Mode getMode();

    int getPageCountAsInt();

    String getSerial();

    String getSystemId();

    String getVersion();

    boolean hasSerial();

    boolean isFFA();

    boolean isForceCheck();

    boolean isLight();

    boolean isRevoked();

    boolean isTrialMode();

    void setPageCount(int value);

    void setRevoked(boolean options);

    void setSerial(String value);
}
