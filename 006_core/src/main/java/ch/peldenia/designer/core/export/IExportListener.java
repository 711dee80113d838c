package ch.peldenia.designer.core.export;

/**
 * Über dieses Interface erhält man Informationen über den aktuellen Status des Exports
 *
 */
public interface IExportListener {

    /**
     * Null object.
     */
    public static final IExportListener sNull = new IExportListener() {

        // Null object for callers that do not track progress. Both methods do nothing, so the
        // listener can be called without a null check.
        @Override
        public void beginStep(final String pMsg) {
            // no implementation
        }

        @Override
        public void endStep() {
            // no implementation
        }

    };

    /**
     *
     * Beginnt mit einem neuen Schritt
     *
     * @param pMsg Informationstext über den Export
     */
    void beginStep(String pMsg);

    /**
     * Beendet einen Schritt beim Exportieren
     */
    void endStep();

}
