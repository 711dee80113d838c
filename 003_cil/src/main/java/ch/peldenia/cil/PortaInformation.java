/*
 * Keeps licensing state as a string map, serialized by XmlHelper into an encrypted KerkaFile.
 * Every setter writes the whole map back at once. A missing, unreadable or empty file gives a
 * fresh map with a random system id, an empty serial, an expiry 30 days ahead, not revoked, page
 * count 0 and an empty version. Mode, edition, trial and forced-check flags are all derived from
 * the revoked flag, the serial's type and the page count.
 */
package ch.peldenia.cil;

import ch.peldenia.util.Constants;
import ch.peldenia.util.DateUtil;
import ch.peldenia.util.assertion.Assert;
import ch.peldenia.util.xml.XmlHelper;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.lang.math.IntRange;

public final class PortaInformation implements IPortaInfo {
	private static final String REVOKED = "revoked";
	private static final String EXP_DATE = "expDate";
	private static final String SERIAL = "serial";
	/**
	 * These keys are the stored names; changing any string makes existing files lose that value.
	 */
	private static final String SYSTEM_ID = "sytemId";
	private static final String P_COUNT = "pc";
	private static final String VERSION = "version";

	private Map<String, String> fValues;
	private final KerkaFile fKerkaFile;

	private final String fCurrentVersion;

	public PortaInformation(String fileName, String currentVersion) {
		fCurrentVersion = currentVersion;
		fKerkaFile = new KerkaFile(fileName);
		// readFile logs any read error and parses empty text instead, which ends here as an empty
		// map and a new file.
		fValues = readFile(fileName);
		if (fValues.isEmpty()) {
			createNewFile(fileName);
		}
	}

	@Override
	public String getEdition() {
		return getMode().getCaption();
	}

	public Date getExpireDate() {
		return new Date(Long.parseLong(fValues.get(EXP_DATE)));
	}

	@Override
	public Date getInitialStartDate() {
		// The expiry minus 30 days, which undoes the 30 days added when the map was created.
		return DateUtil.getExpire(getExpireDate(), -30);
	}

	@Override
	public Mode getMode() {
		// Order matters: revoked wins over everything, and an empty serial means community. A
		// standard serial, or one of neither kind, takes its mode from the page count. For
		// example, 0 gives ffa, 20 gives community and 50 gives lgt.
		if (isRevoked()) {
			return Mode.revoked;
		}
		if (getSerial().isEmpty()) {
			return Mode.community;
		}
		if (PortaAsserto.isValidStandardSerial(getSerial())) {
			return getModeBasedOnPc();
		}
		if (PortaAsserto.isValidHostingSerial(getSerial())) {
			return Mode.host;
		}
		return getModeBasedOnPc();
	}

	@Override
	public int getPageCountAsInt() {
		return Integer.parseInt(getPageCount());
	}

	@Override
	public String getSerial() {
		return fValues.get(SERIAL);
	}

	@Override
	public String getSystemId() {
		return fValues.get(SYSTEM_ID);
	}

	@Override
	public String getVersion() {
		String result = fValues.get(VERSION);
		return result == null ? "" : result;
	}

	@Override
	public boolean hasSerial() {
		return !getSerial().isEmpty();
	}

	@Override
	public boolean isFFA() {
		return getMode().equals(Mode.ffa);
	}

	@Override
	public boolean isForceCheck()

	{
		// A check is forced with no serial, when the stored version sorts below the current one,
		// or while revoked.
		if (!hasSerial()) {
			return true;
		}
		if (isUncheckedVersion()) {
			return true;
		}
		if (isRevoked()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean isLight() {
		return getMode().equals(Mode.lgt);
	}

	@Override
	public boolean isRevoked() {
		String value = fValues.get(REVOKED);
		if (value == null) {
			return false;
		}
		return Boolean.parseBoolean(value);
	}

	@Override
	public boolean isTrialMode() {
		// True for community mode or when revoked.
		if (!getMode().equals(Mode.community) && !isRevoked()) {
			return false;
		}
		return true;
	}

	@Override
	public void setPageCount(int value) {
		setValue(P_COUNT, Integer.toString(value));
	}

	@Override
	public void setRevoked(boolean revokeState) {
		String value = Boolean.toString(revokeState);
		setValue(REVOKED, value);
		// Clearing revocation records the current version as checked, so isForceCheck stops
		// forcing until the version changes.
		updateCheckedVersion();
	}

	@Override
	public void setSerial(String serial) {
		setValue(SERIAL, serial);
	}

	private Map<String, String> createInitialMap() {
		Map<String, String> values = new HashMap<>();
		values.put(SYSTEM_ID, getSystemIdentifier());
		values.put(SERIAL, "");
		values.put(EXP_DATE, getNewExpireDate());
		values.put(REVOKED, Constants.FALSE);
		values.put(P_COUNT, "0");
		values.put(VERSION, "");
		return values;
	}

	private void createNewFile(String fileName) {
		fValues = createInitialMap();
		writeBack();
	}

	private Mode getModeBasedOnPc() {
		if (getPageCountAsInt() == 0) {
			return Mode.ffa;
		}
		return isSpecialEdition() ? Mode.community : Mode.lgt;
	}

	private String getNewExpireDate() {
		return Long.toString(DateUtil.getExpire(new Date(), 30).getTime());
	}

	private String getPageCount() {
		String result = fValues.get(P_COUNT);
		return result != null && !result.isEmpty() ? result : "0";
	}

	private String getSystemIdentifier() {
		return UUID.randomUUID().toString();
	}

	private boolean isSpecialEdition() {
		IntRange range = new IntRange(11, 39);
		return range.containsInteger(getPageCountAsInt());
	}

	private boolean isUncheckedVersion() {
		// This compares strings, not version numbers. An empty stored version always loses to a
		// non-empty current one, and "10" sorts below "9".
		if (fCurrentVersion.compareTo(getVersion()) > 0) {
			return true;
		}
		return false;
	}

	private Map<String, String> readFile(String fileName) {
		String data = "";
		try {
			data = fKerkaFile.getData();
		} catch (Exception exception) {
			Assert.log(exception);
		}
		return XmlHelper.stringToMap(data);
	}

	private void setValue(String key, String value) {
		fValues.put(key, value);
		writeBack();
	}

	private void updateCheckedVersion() {
		if (isRevoked()) {
			return;
		}
		setValue(VERSION, fCurrentVersion);
	}

	private void writeBack() {
		try {
			fKerkaFile.setData(XmlHelper.mapToString(fValues));
		} catch (Exception e) {
			Assert.log(e);
			// If the write fails, the in-memory state falls back to a fresh default map.
			fValues = createInitialMap();
		}
	}
}
