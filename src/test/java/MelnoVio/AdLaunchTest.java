package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

/**
 * Launch with the check server answering Yes, the next launch with the flag stored, and exit
 * through the closing ad.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AdLaunchTest {

	/**
	 * Set by b_ and used by c_, so c_ cannot run on its own.
	 */
	static ApplicationMidlet next;

	@BeforeClass
	public static void launch() throws Exception {
		Emulator.startWithCheckServer("Yes", "Yes");
	}

	@Test
	public void a_serverYesStoresTheFlagAndOpensTheMenuAfterTheStartAd() throws Exception {
		assertTrue(Emulator.serverPrinted.toString().indexOf("POST /check ZID=1&IA-X-appID=1") >= 0);
		assertEquals("Yes", Configuration.Get("CheckADD"));
		assertTrue(Emulator.printed("GetFullScreenAdd.showAtStart"));
		assertSame(ApplicationMidlet.midlet.mainCanvas, Emulator.current(ApplicationMidlet.midlet.mainCanvas));
	}

	@Test
	public void b_nextLaunchSkipsTheServerAndShowsTheSplashPrompt() throws Exception {
		// Cleared so that the start-ad line must come from this second launch.
		Emulator.printed.reset();
		// The server output's length before the launch; an unchanged length afterwards shows no
		// second request was made.
		int asked = Emulator.serverPrinted.length();
		next = new ApplicationMidlet();
		MIDletBridge.getMIDletAccess(next).startApp();
		assertTrue(Emulator.printed("GetFullScreenAdd.showAtStart"));
		assertEquals(asked, Emulator.serverPrinted.length());
		assertSame(next.loadingCanvas, Emulator.current(next.loadingCanvas));
		// Gives the splash time to bring up its prompt before the key is pressed.
		Thread.sleep(3500);
		next.loadingCanvas.keyPressed(-5);
		assertSame(next.mainCanvas, Emulator.current(next.mainCanvas));
	}

	@Test
	public void c_exitWithTheFlagShowsTheClosingAdThenDestroys() throws Exception {
		// Item 4 is the menu's exit row.
		next.mainCanvas.SelIndex = 4;
		next.mainCanvas.keyPressed(-5);
		assertTrue(Emulator.printed("GetFullScreenAdd.showAtEnd"));
		// Once destroyed, the MIDlet is no longer the emulator's current one.
		assertNotSame(next, MIDletBridge.getCurrentMIDlet());
	}
}
