/*
 * Result of one license server query: page count, update mode and URL, and the licensed, special
 * and server-up flags. NullInfo is the placeholder CilManager holds before any query; it reports
 * the server as down and the serial as unlicensed, with no update.
 */
package ch.peldenia.cil;

public interface ICilInfo {
	int getPageCount();

	UpdateMode getUpdateMode();

	String getUpdateURL();

	boolean isLicensed();

	boolean isServerUp();

	boolean isSpecial();

	public static class NullInfo implements ICilInfo {
		@Override
		public int getPageCount() {
			return 0;
		}

		@Override
		public UpdateMode getUpdateMode() {
			return UpdateMode.noUpdate;
		}

		@Override
		public String getUpdateURL() {
			return "";
		}

		@Override
		public boolean isLicensed() {
			return false;
		}

		@Override
		public boolean isServerUp() {
			return false;
		}

		@Override
		public boolean isSpecial() {
			return false;
		}
	}
}
