package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A JAD with IOF: No stores the flag and never asks the check server.
 */
public class IofNoLaunchTest {

	@BeforeClass
	public static void launch() throws Exception {
		Emulator.startWithCheckServer("No", "No");
	}

	@Test
	public void iofNoStoresTheFlagWithoutAskingTheServer() throws Exception {
		assertEquals("Yes", Configuration.Get("CheckADD"));
		assertTrue(Emulator.printed("GetFullScreenAdd.showAtStart"));
		assertTrue(Emulator.serverPrinted.toString().indexOf("POST") < 0);
		ApplicationMidlet midlet = ApplicationMidlet.midlet;
		// The splash stays up after the start ad.
		assertSame(midlet.loadingCanvas, Emulator.current(midlet.loadingCanvas));
		assertTrue(midlet.loadingCanvas.flag);
	}
}
