/*
 * Launches once with IOF left out of the JAD and a check URL where nothing listens, then drives
 * MainCanvas with key and pointer calls. Results are checked by sampling pixels from a 176x220
 * paint of the current screen. Tests run in name order, and each returns to the menu before the
 * next; z_ is last because it destroys the MIDlet.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

/**
 * Launch from a JAD without IOF and with no check server answering, then the menu and its screens, then exit.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MenuTest {

	/**
	 * Menu background colour, sampled at (2, 2).
	 */
	static final int MENU = 0x1E3A5F;
	/**
	 * Background of the text screens; GameCanvas fills its screen with the same value.
	 */
	static final int TEXT_SCREEN = 0x3C0F01;
	static MainCanvas menu;

	@BeforeClass
	public static void launch() throws Exception {
		Emulator.start(null, Emulator.closedUrl());
		menu = ApplicationMidlet.midlet.mainCanvas;
	}

	@Test
	public void a_launchWithoutServerShowsSplashPromptThenMenu() throws Exception {
		assertEquals("Memory Game", ConfigValue.AppName);
		assertEquals("Version 1.0.0", ConfigValue.AppVer);
		assertEquals(1, ConfigValue.SmIdint);
		// Nothing answered the check, so CheckADD is still empty.
		assertEquals("", Configuration.Get("CheckADD"));
		LoadingCanvas splash = ApplicationMidlet.midlet.loadingCanvas;
		assertSame(splash, Emulator.current(splash));
		Thread.sleep(3500);
		// the prompt's black bar
		assertEquals(0x000000, Emulator.pixel(88, 215));
		// a turned screen moves the prompt to its new bottom
		splash.sizeChanged(220, 176);
		// The bar is drawn at the new bottom: at height 176, y 170 lies inside it.
		assertEquals(0x000000, Emulator.pixel(88, 170));
		// Restores the size that the later pixel checks assume.
		splash.sizeChanged(176, 220);
		splash.keyPressed(-5);
		assertSame(menu, Emulator.current(menu));
		assertEquals(MENU, Emulator.pixel(2, 2));
	}

	private int rowY(int row) {
		// Menu rows start at ycord and step by the gap plus one button's height.
		return menu.ycord + row * (menu.Gap + menu.Button[0].getHeight());
	}

	private void open(int item) {
		menu.SelIndex = item;
		menu.keyPressed(-5);
		// the full-screen ad draws nothing, so its first paint skips on to the item
		Emulator.screen();
	}

	@Test
	public void b_menuMovesThroughRowsAndAdSlots() {
		menu.SelIndex = 0;
		int unselected = Emulator.pixel(88, rowY(1));
		menu.keyPressed(-2);
		assertEquals(1, menu.SelIndex);
		// Row 1's pixel changes once the row is selected.
		assertTrue(unselected != Emulator.pixel(88, rowY(1)));
		// From item 1, three presses reach item 4 and the fourth selects the bottom ad.
		for (int i = 0; i < 4; i++) {
			menu.keyPressed(-2);
		}
		assertTrue(menu.advertisements.bottomSelected);
		menu.keyPressed(-2);
		assertTrue(menu.advertisements.topSelected);
		menu.keyPressed(-2);
		// Down from the top ad wraps to the first item.
		assertEquals(0, menu.SelIndex);
		menu.keyPressed(-1);
		// Up from the first item selects the top ad.
		assertTrue(menu.advertisements.topSelected);

		// Tapping row 2 opens the help text.
		menu.pointerPressed(88, rowY(2));
		Emulator.screen();
		assertEquals(TEXT_SCREEN, Emulator.pixel(2, 2));
		assertEquals(Constants.helpText.substring(0, 10), menu.field.textRows[0].substring(0, 10));
		menu.keyPressed(-7);
	}

	@Test
	public void c_disclaimerShowsItsTextInTheScrollingField() {
		open(1);
		assertEquals(TEXT_SCREEN, Emulator.pixel(2, 2));
		assertEquals(Constants.disclaimer.substring(0, 10), menu.field.textRows[0].substring(0, 10));
		java.awt.image.BufferedImage screen = Emulator.screen();
		// light text on the dark screen
		int light = 0;
		for (int y = 0; y < 220; y++) {
			for (int x = 0; x < 176; x++) {
				// Bits 8 to 15 are the green channel; counting bright pixels shows light text on
				// the dark background.
				if ((screen.getRGB(x, y) >> 8 & 0xFF) > 0x80) {
					light++;
				}
			}
		}
		assertTrue(light > 100);
		menu.keyPressed(-7);
	}

	@Test
	public void d_aboutSelectsThePrivacyButtonAndOpensItsUrl() throws Exception {
		open(3);
		// Centre of the privacy button: four rows of font height plus 5 px below a start two font
		// heights above the middle, plus half the button's height.
		int y = menu.screenHeight / 2 - 2 * menu.font.getHeight() + 4 * (menu.font.getHeight() + 5)
				+ menu.privacyPolicy.getHeight() / 2;
		assertEquals(0x607D8B, Emulator.pixel(88, y));
		menu.keyPressed(-2);
		menu.keyPressed(-2);
		// Two presses down move the selection to the button, which changes its colour.
		assertEquals(0xFFEB3B, Emulator.pixel(88, y));
		Emulator.printed.reset();
		menu.keyPressed(-5);
		// OK on the button prints the privacy URL, and a tap on it does the same.
		assertTrue(Emulator.printed("iOpenUrl " + Constants.privacy_Policy));
		Emulator.printed.reset();
		menu.pointerPressed(88, y);
		assertTrue(Emulator.printed("iOpenUrl " + Constants.privacy_Policy));
		menu.keyPressed(-7);
	}

	@Test
	public void e_backReturnsToTheMenuFromEachScreen() {
		for (int item = 1; item <= 3; item++) {
			open(item);
			assertEquals(TEXT_SCREEN, Emulator.pixel(2, 2));
			menu.keyPressed(-7);
			assertEquals(MENU, Emulator.pixel(2, 2));
		}
		open(1);
		// The bottom-right pixel lies on the back button.
		menu.pointerPressed(175, 219);
		assertEquals(MENU, Emulator.pixel(2, 2));
	}

	@Test
	public void f_orientationChangeIsShownAndKeysWait() {
		menu.SelIndex = 0;
		// the size the device reports when the menu is first shown, then a turned screen
		menu.sizeChanged(176, 220);
		menu.sizeChanged(220, 176);
		// In the turned size the menu shows a white screen.
		assertEquals(0xFFFFFF, Emulator.pixel(2, 2));
		menu.keyPressed(-2);
		// Keys are ignored while the screen is turned, so the selection stays 0.
		assertEquals(0, menu.SelIndex);
		menu.sizeChanged(176, 220);
		assertEquals(MENU, Emulator.pixel(2, 2));
	}

	@Test
	public void z_exitWithoutTheFlagDestroysAtOnce() throws Exception {
		Emulator.printed.reset();
		menu.SelIndex = 4;
		// Without the CheckADD flag, exit destroys the MIDlet at once and prints no showAtEnd
		// line.
		menu.keyPressed(-5);
		assertNotSame(ApplicationMidlet.midlet, MIDletBridge.getCurrentMIDlet());
		assertFalse(Emulator.printed.toString().indexOf("showAtEnd") >= 0);
	}
}
