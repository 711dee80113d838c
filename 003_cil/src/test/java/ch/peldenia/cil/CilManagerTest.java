/*
 * Runs CilManager.check with a Context that gives fixed answers and records in fDialogs each
 * dialog the check shows. Most tests start the stub licence server around one check and stop it
 * afterwards. A new PortaInformation on designer.lic in the temporary folder reads back the
 * licence mode and serial.
 */
package ch.peldenia.cil;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import ch.peldenia.cil.ICilManagerUIContext.Result;
import ch.peldenia.stub.licence.LicenceServer;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CilManagerTest {
	private static final String VERSION = "1.1.0";

	@TempDir
	File fDir;

	/**
	 * Names of the dialogs the check showed, in order; the tests compare the whole list.
	 */
	private final List<String> fDialogs = new ArrayList<>();

	private class Context implements ICilManagerUIContext {
		private final String fKey;

		Context(String key) {
			fKey = key;
		}

		@Override
		public ICilInfo getInfo(String serial, String systemId) {
			// Test configuration with product code dgn and VERSION; the serial and system id come
			// from the check.
			return LicenseInfo.create(LicenseInfo.ConfigMode.test, serial, "dgn", VERSION, systemId);
		}

		@Override
		public String getKeyFromUser() {
			return fKey;
		}

		@Override
		public IPortaInfo getPortaInfo() {
			return porta();
		}

		/**
		 * Declines the retry, so the check goes on to the failure dialog.
		 */
		@Override
		public boolean handleServerDown() {
			fDialogs.add("retry");
			return false;
		}

		@Override
		public boolean isBeta() {
			return false;
		}

		@Override
		public boolean isForceGetSerial() {
			return false;
		}

		@Override
		public boolean isPerformUpdateCheck() {
			return true;
		}

		@Override
		public boolean performAutomaticUpdate(Collection<String> arguments) {
			return false;
		}

		/**
		 * Returning true lets startup go on, and every test expects the result start.
		 */
		@Override
		public boolean showLiceneseCheckFailed() {
			fDialogs.add("failed");
			return true;
		}

		@Override
		public boolean showPendingInstallerUpdate(String updateUrl) {
			fDialogs.add("update");
			return true;
		}

		@Override
		public boolean showSerialErrorDialog(String serial) {
			fDialogs.add("error " + serial);
			return true;
		}

		@Override
		public void showSuccess(String edition) {
			fDialogs.add("success");
		}
	}

	private PortaInformation porta() {
		// A new instance on each call, so each reading goes back to the licence file.
		return new PortaInformation(new File(fDir, "designer.lic").getPath(), VERSION);
	}

	private Result checkAgainstServer(String key) throws Exception {
		// The stub server runs only during this one check; finally stops it even when the check
		// throws.
		HttpServer server = LicenceServer.start();
		try {
			return CilManager.check(new Context(key));
		} finally {
			server.stop(0);
		}
	}

	@Test
	void emptyKeyStartsUnlicensed() throws Exception {
		// An empty key shows no dialog and leaves the community mode.
		assertEquals(Result.start, checkAgainstServer(""));
		assertEquals(List.of(), fDialogs);
		assertEquals(Mode.community, porta().getMode());
	}

	@Test
	void refusedSerialRevokes() throws Exception {
		// A refused serial shows the error dialog with that serial, revokes the licence and clears
		// the stored serial.
		assertEquals(Result.start, checkAgainstServer("abcd-efgh-ijkl-mnop"));
		assertEquals(List.of("error abcd-efgh-ijkl-mnop"), fDialogs);
		assertEquals(Mode.revoked, porta().getMode());
		assertEquals("", porta().getSerial());
	}

	@Test
	void serverDownRevokesAfterRetryDeclined() {
		// No stub server is started here, so the check shows the retry dialog and then the failure
		// dialog.
		assertEquals(Result.start, CilManager.check(new Context("")));
		assertEquals(List.of("retry", "failed"), fDialogs);
		assertEquals(Mode.revoked, porta().getMode());
	}

	@Test
	void licenceFileIsEncryptedAndReadBack() throws Exception {
		PortaInformation written = porta();
		written.setSerial("abcd-efgh-ijkl-mnop");
		// ISO_8859_1 maps each byte to one character, so a search of the text covers every byte of
		// the file.
		String data = new String(Files.readAllBytes(new File(fDir, "designer.lic").toPath()), StandardCharsets.ISO_8859_1);
		assertFalse(data.contains("abcd"));
		// A second instance reads the same system id and the plain serial, so the file is
		// decrypted on reading.
		PortaInformation read = porta();
		assertEquals(written.getSystemId(), read.getSystemId());
		assertEquals("abcd-efgh-ijkl-mnop", read.getSerial());
	}
}
