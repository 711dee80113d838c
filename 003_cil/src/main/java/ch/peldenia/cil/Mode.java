/*
 * Run modes derived by PortaInformation. Each carries the caption shown as the edition, and
 * revoked shows the community caption.
 */
package ch.peldenia.cil;

public enum Mode {
	community("peldenia Community Edition"), ffa("peldenia"), host("peldenia"), revoked(
			"peldenia Community Edition"), lgt("peldenia light");
	private String fCaption;

	private Mode(String caption) {
		fCaption = caption;
	}

	public String getCaption() {
		return fCaption;
	}
}
