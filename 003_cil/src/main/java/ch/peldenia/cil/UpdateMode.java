/*
 * Update kind reported by the server as an ordinal, so the order of these constants is part of the
 * reply format. Only installer leads CilManager to offer an update.
 */
package ch.peldenia.cil;

public enum UpdateMode {
    noUpdate, updateSite, installer
}
