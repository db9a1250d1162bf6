package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A JAD with IOF: No stores the flag and never asks the check server.
 */
public class IofNoLaunchTest {

	static Process server;

	@BeforeClass
	public static void launch() throws Exception {
		int port = Emulator.freePort();
		server = Emulator.startCheckServer("No", port);
		Emulator.start("No", "http://127.0.0.1:" + port + "/check");
	}

	@AfterClass
	public static void stopServer() {
		server.destroy();
	}

	@Test
	public void iofNoStoresTheFlagWithoutAskingTheServer() throws Exception {
		assertEquals("Yes", Configuration.Get("CheckADD"));
		assertTrue(Emulator.printed("GetFullScreenAdd.showAtStart"));
		assertTrue(Emulator.serverPrinted.toString().indexOf("POST") < 0);
		ApplicationMidlet midlet = ApplicationMidlet.midlet;
		assertSame(midlet.loadingCanvas, Emulator.current(midlet.loadingCanvas));
		assertTrue(midlet.loadingCanvas.flag);
	}
}
