/*
 * Sends a license query as an HTTP POST carrying the key, product id, version and install id. The
 * properties reply is parsed into a LicenseInfo. The server counts as up only when a reply parses
 * and both enum ordinals in it are in range; otherwise the defaults stay (server down, community
 * edition). The edition then decides isLicensed, and the edition together with the page count
 * decides isSpecial.
 */
package ch.peldenia.cil;

import ch.peldenia.cil.internal.Edition;
import ch.peldenia.util.assertion.PeldeniaIOException;
import ch.peldenia.util.io.StreamUtil;
import ch.peldenia.util.net.request.IRequestHandler;
import ch.peldenia.util.net.request.IScriptExecutor;
import ch.peldenia.util.net.request.RequestResult;
import ch.peldenia.util.net.request.ScriptExecutor;

import java.io.IOException;
import java.util.Properties;

import org.apache.commons.lang.math.IntRange;

public final class LicenseInfo implements ICilInfo {
	private static final String FILE = "request";
	private static final String TLD = ".com";
	private static final String IID = "iid";
	private static final String VER = "ver";
	private static final String PID = "pid";
	private static final String LCK = "lck";
	private static final String UPDS = "upds";
	private static final String UPDSST = "updsst";
	private static final String ST = "st";
	private static final String PC = "pc";

	/**
	 * Chooses which endpoint create posts to.
	 */
	public static enum ConfigMode {
		test {
			@Override
			public String getURL() {
				return "http://localhost:8080/" + FILE + ".php";
			}
		},
		active {
			@Override
			public String getURL() {
				return "https://lic.example/_lic/" + FILE + ".php";
			}
		},
		test_down {
			@Override
			public String getURL() {
				return "http://down.down" + FILE + ".php";
			}
		};
		public abstract String getURL();
	}

	/**
	 * Fills a fresh LicenseInfo from the reply. A failed request or an unparseable body leaves it
	 * at its defaults.
	 */
	private static class RequestHandler implements IRequestHandler {
		private final LicenseInfo fInfo;

		public RequestHandler() {
			fInfo = new LicenseInfo();
		}

		@Override
		public void request(RequestResult request) {
			if (!request.isOk()) {
				return;
			}
			try {
				Properties properties = StreamUtil.asProperties(request.getResponse());
				extractProperties(properties);
			} catch (PeldeniaIOException e) {
				e.printStackTrace();
			}
		}

		private void extractProperties(Properties properties) {
			// Server up is set first on purpose, because either enum read below may set it back to
			// false when an ordinal is out of range.
			fInfo.setServerUp(true);
			fInfo.setEdition(readEnumFromServerAnswer(Edition.class,
					properties, ST));
			fInfo.setUpdateMode(readEnumFromServerAnswer(UpdateMode.class,
					properties, UPDSST));
			fInfo.setUpdateURL(properties.getProperty(UPDS, ""));
			// A missing page count becomes 0. A non-numeric value makes parseInt throw
			// NumberFormatException, which is not caught here.
			fInfo.setPageCount(properties.getProperty(PC, "0"));
		}

		private <T extends Enum<T>> boolean isValidEnumOrdinal(
				T[] enumConstants,
				int enumOrdinal) {
			// The inclusive range 0 to length-1. For UpdateMode's three constants, that is 0 to 2.
			return new IntRange(0, enumConstants.length - 1)
					.containsInteger(enumOrdinal);
		}

		private <T extends Enum<T>> T readEnumFromServerAnswer(
				Class<T> enumType,
				Properties properties,
				String property) {
			T[] enumConstants = enumType.getEnumConstants();
			// A missing property gives -1, which is always out of range. For example, a missing
			// updsst marks the server down and falls back to ordinal 0, noUpdate.
			String propertyValue = properties.getProperty(property,
					Integer.valueOf(-1).toString());
			int enumOrdinal = Integer.parseInt(propertyValue);
			if (!isValidEnumOrdinal(enumConstants, enumOrdinal)) {
				fInfo.setServerUp(false);
				enumOrdinal = enumConstants[0].ordinal();
			}
			return enumConstants[enumOrdinal];
		}
	}

	private boolean fServerUp = false;
	private Edition fEdition;
	private String fUpdateURL;
	private UpdateMode fUpdateMode;
	private int fPageCount = 0;

	/**
	 * The update mode and URL stay null until a reply sets them.
	 */
	public LicenseInfo() {
		fEdition = Edition.community;
	}

	public static LicenseInfo create(ConfigMode configMode, String licKey,
			String productId, String version, String installId) {
		IScriptExecutor executor = ScriptExecutor.create(configMode.getURL())
				.addPostVar(LCK, licKey).addPostVar(PID, productId)
				.addPostVar(VER, version).addPostVar(IID, installId).build();
		RequestHandler requestHandler = new RequestHandler();
		try {
			executor.execute(requestHandler);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// After an IOException, the default info is returned with the server down.
		return requestHandler.fInfo;
	}

	public Edition getEdition() {
		return fEdition;
	}

	@Override
	public int getPageCount() {
		return fPageCount;
	}

	@Override
	public UpdateMode getUpdateMode() {
		return fUpdateMode;
	}

	@Override
	public String getUpdateURL() {
		return fUpdateURL;
	}

	public boolean isCommunity() {
		return fEdition.equals(Edition.community);
	}

	@Override
	public boolean isLicensed() {
		// Only the ffa and light editions count as licensed; community does not.
		if (fEdition.equals(Edition.ffa) || fEdition.equals(Edition.light)) {
			return true;
		}
		return false;
	}

	public boolean isLight() {
		return fEdition.equals(Edition.light);
	}

	@Override
	public boolean isServerUp() {
		return fServerUp;
	}

	@Override
	public boolean isSpecial() {
		// IntRange is inclusive, so a community page count of 11 or 39 is special, and 10 or 40 is
		// not.
		if (isCommunity() && hasSpecialPageCount()) {
			return true;
		}
		return false;
	}

	public void setUpdateMode(UpdateMode updateMode) {
		fUpdateMode = updateMode;
	}

	public void setUpdateURL(String upds) {
		fUpdateURL = upds;
	}

	boolean hasSpecialPageCount() {
		IntRange specialRange = new IntRange(11, 39);
		return specialRange.containsInteger(getPageCount());
	}

	private void setEdition(Edition edition) {
		fEdition = edition;
	}

	private void setPageCount(String value) {
		fPageCount = Integer.parseInt(value);
	}

	private void setServerUp(boolean value) {
		fServerUp = value;
	}
}
