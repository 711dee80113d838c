package ch.peldenia.designer.core.export;

/**
 * Version Bean
 *
 */
public final class DesignVersion {

    /**
     * Erstellt ein Version Objekt anhand der übergebenen Zeichenkette.
     *
     * @param pVersion Die Version. Format besteht nur aus Ziffern und einem
     *            Punkt: z.B 4.8.1
     * @return Das Version Objekt.
     */
    public static DesignVersion parse(final String pVersion) {
        // Exactly three dot-separated integers are read, so "4.8.1" gives 4, 8 and 1. Any further
        // parts are ignored. Fewer than three parts throws ArrayIndexOutOfBoundsException, a
        // non-numeric part throws NumberFormatException, and null throws NullPointerException.
        final String[] versionNumbers = pVersion.split("\\.");
        return new DesignVersion(Integer.parseInt(versionNumbers[0]), Integer
                .parseInt(versionNumbers[1]), Integer
                .parseInt(versionNumbers[2]));
    }

    private final int fMajor;

    private final int fMinor;

    private final int fMaintenance;

    /**
     * Erstellt eine neue Version
     *
     * @param pMajor Die Major - Version
     * @param pMinor Die Minor - Version
     * @param pMaintenance Die Maintenance - Version
     */
    public DesignVersion(final int pMajor, final int pMinor,
            final int pMaintenance) {
        super();
        this.fMajor = pMajor;
        this.fMinor = pMinor;
        this.fMaintenance = pMaintenance;
    }

    /**
     * Gibt die Maintenance-Version wieder zurück
     *
     * @return Maintenance
     */
    public int getMaintenance() {
        return this.fMaintenance;
    }

    /**
     * Gibt die Major-Version wieder zurück
     *
     * @return Major
     */
    public int getMajor() {
        return this.fMajor;
    }

    /**
     * Gibt die Minor-Version wieder zurück
     *
     * @return Minor
     */
    public int getMinor() {
        return this.fMinor;
    }

    @Override
    public String toString() {
        // Reverses parse for non-negative parts: (1, 0, 0) prints "1.0.0". This string also
        // becomes part of the export directory name.
        return new StringBuilder(String.valueOf(this.fMajor)).append(".")
                .append(this.fMinor).append(".").append(this.fMaintenance)
                .toString();
    }

}
