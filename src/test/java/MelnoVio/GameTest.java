/*
 * Launches once with IOF Yes and a check URL where nothing listens, then plays GameCanvas through
 * its key and pointer handlers on the shared canvas. Before each test the menu's first item is
 * opened. Each test leaves the game through the back key or the game's end, so the next start
 * comes from the menu. The turn's end and the level clock run on the game's real timers, so the
 * tests sleep or poll instead of calling them.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

/**
 * The memory game, started from the menu and played through GameCanvas's key handlers.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameTest {

	static ApplicationMidlet midlet;
	static GameCanvas game;

	@BeforeClass
	public static void launch() throws Exception {
		// null would leave IOF out of the JAD; here it is set to Yes.
		Emulator.start("Yes", Emulator.closedUrl());
		midlet = ApplicationMidlet.midlet;
		game = midlet.canvas;
	}

	@Before
	public void startFromTheMenu() throws Exception {
		midlet.mainCanvas.SelIndex = 0;
		midlet.mainCanvas.keyPressed(-5);
		// Only waits for the switch; the returned displayable is not checked here.
		Emulator.current(game);
	}

	/** Opens card i by moving the cursor onto it. */
	private void open(int i) {
		// Sets the cursor directly and presses OK. A card that is already open or matched stays as
		// it is, and so does any card while two are open.
		game.cursor = i;
		game.keyPressed(-5);
	}

	/**
	 * Every face is dealt as a pair, so this finds the one other card with i's face; -1 only if
	 * there is none.
	 */
	private int partnerOf(int i) {
		for (int j = 0; j < game.cards.length; j++) {
			if (j != i && game.cards[j] == game.cards[i]) {
				return j;
			}
		}
		return -1;
	}

	/**
	 * Returns the first index whose face differs from card i's, which never includes i itself.
	 */
	private int otherFaceThan(int i) {
		for (int j = 0; j < game.cards.length; j++) {
			if (game.cards[j] != game.cards[i]) {
				return j;
			}
		}
		return -1;
	}

	/** Opens the pairs that are still closed, one turn each. */
	private void clearLevel() throws Exception {
		// Runs in index order, so a card matched as the partner of an earlier card is skipped by
		// the state check.
		for (int i = 0; i < game.cards.length; i++) {
			if (game.state[i] == 0) {
				open(i);
				open(partnerOf(i));
				// Lets the turn end before the next pair, since a third card cannot open while two
				// are open.
				Thread.sleep(1400);
			}
		}
	}

	/**
	 * Also waits for the clock to run on screen 0 and to stop elsewhere, as it has by the time a
	 * player sees the screen and presses a key.
	 */
	private void waitForScreen(int screen) throws Exception {
		// Polls for up to 6 s. It stops once the screen matches and the clock timer t2 is present
		// exactly when the screen is 0.
		for (int i = 0; i < 60 && (game.Screen != screen || (game.t2 == null) == (screen == 0)); i++) {
			Thread.sleep(100);
		}
		assertEquals(screen, game.Screen);
	}

	@Test
	public void a_startDealsFourPairsThatTheArrowsAndOkPlayAndBackResumes() throws Exception {
		assertEquals(1, game.level);
		// Level 1 deals 2 * (1 + 3) = 8 cards.
		assertEquals(8, game.cards.length);
		assertEquals(3, game.life);
		game.keyPressed(-4);
		game.keyPressed(-2);
		// From cursor 0, one step right and one down end at cols + 1.
		assertEquals(game.cols + 1, game.cursor);
		game.keyPressed(-5);
		assertEquals(1, game.state[game.cols + 1]);
		// closed cards show the back, the open one its face
		int back = Emulator.pixel(game.gridX + 1, game.gridY + 1);
		// Pixels one in from the top-left of card 0, which is closed, and of card cols + 1, one
		// column right and one row down; they are expected to match only when the open face is 10.
		int face = Emulator.pixel(game.gridX + GameCanvas.cellSize + 3, game.gridY + GameCanvas.cellSize + 3);
		assertEquals(game.cards[game.cols + 1] == 10, back == face);

		game.keyPressed(-7);
		assertSame(midlet.mainCanvas, Emulator.current(midlet.mainCanvas));
		// Leaving for the menu cancels the level clock.
		assertEquals(null, game.t2);
		midlet.mainCanvas.keyPressed(-5);
		assertSame(game, Emulator.current(game));
		assertEquals(1, game.level);
		// The card opened before leaving is closed again on return.
		assertEquals(0, game.state[game.cols + 1]);
	}

	@Test
	public void b_aMismatchClosesAndAMatchStays() throws Exception {
		int other = otherFaceThan(0);
		// Picks index 1 or 2, whichever is not other, so third differs from both open cards.
		int third = other == 1 ? 2 : 1;
		open(0);
		open(other);
		open(third);
		// A third card stays closed while two are open.
		assertEquals(0, game.state[third]);
		Thread.sleep(1400);
		assertEquals(0, game.state[0]);
		// After the turn ends, the mismatched pair is closed again.
		assertEquals(0, game.state[other]);

		open(0);
		// The second press on the open card changes nothing, so the partner becomes the second
		// card.
		open(0);
		open(partnerOf(0));
		Thread.sleep(1400);
		assertEquals(2, game.state[0]);
		assertEquals(2, game.state[partnerOf(0)]);
		open(0);
		// Pressing OK on a matched card starts no turn.
		assertEquals(-1, game.first);
		// a pause, such as a call, and the resume keep the game as it was
		MIDletBridge.getMIDletAccess(midlet).pauseApp();
		MIDletBridge.getMIDletAccess(midlet).startApp();
		assertSame(game, midlet.canvas);
		assertSame(game, ApplicationMidlet.display.getCurrent());
		assertEquals(2, game.state[0]);
	}

	@Test
	public void c_theLastPairCompletesTheLevelAndTheNextDealsOnePairMore() throws Exception {
		clearLevel();
		waitForScreen(1);
		// A key on the level-complete screen moves on to the full-screen ad.
		game.keyPressed(-5);
		// the full-screen ad draws nothing, so its first paint starts the next level
		waitForScreen(0);
		assertEquals(2, game.level);
		// Level 2 deals 2 * (2 + 3) = 10 cards.
		assertEquals(10, game.cards.length);
		// Returns to the menu so the next test starts from there.
		game.keyPressed(-7);
	}

	@Test
	public void d_timeUpCostsALifeAndTheLastLifeEndsTheGame() throws Exception {
		for (int life = 2; life >= 0; life--) {
			// The clock compares endTime / 10 with LevelTime, so this runs over on the next tick.
			// For level 1 it is 310, and 310 / 10 = 31 > 30.
			game.endTime = game.LevelTime[game.level - 1] * 10 + 10;
			waitForScreen(life > 0 ? 3 : 4);
			assertEquals(life, game.life);
			// A key on screen 3 deals the same level again; on screen 4 it returns to the menu.
			game.keyPressed(-5);
		}
		assertSame(midlet.mainCanvas, Emulator.current(midlet.mainCanvas));
	}

	@Test
	public void e_afterLevelTenThePicturesFollowAndStartBeginsAgain() throws Exception {
		game.levelHandler(10);
		// Level 10 deals 2 * (10 + 3) = 26 cards.
		assertEquals(26, game.cards.length);
		// Marks every card except the pair with card 0's face as matched, so clearLevel plays a
		// single turn.
		for (int i = 0; i < game.cards.length; i++) {
			if (game.cards[i] != game.cards[0]) {
				game.state[i] = 2;
			}
		}
		clearLevel();
		// Level 10 is not below 10, so the slide ends on screen 2.
		waitForScreen(2);
		Thread.sleep(6000);
		// Six seconds leaves time for the picture number to advance at least twice and for an
		// image to load.
		assertTrue(game.pictureNo >= 2);
		assertNotNull(game.picture);
		game.keyPressed(-5);
		assertSame(midlet.mainCanvas, Emulator.current(midlet.mainCanvas));
		midlet.mainCanvas.keyPressed(-5);
		// Starting again from the menu deals level 1.
		assertEquals(1, game.level);
	}

	@Test
	public void f_theTouchKeypadPlaysAndItsCornerGoesBack() throws Exception {
		int cell = GameCanvas.cellSize;
		// Centre row of the on-screen keypad; the right key sits one cell to the right of the
		// centre.
		int centreY = game.HH - 3 * cell / 2;
		game.pointerPressed(game.WW / 2 + cell, centreY);
		assertTrue(MainCanvas.isTouchEnable);
		assertEquals(1, game.cursor);
		game.pointerPressed(game.WW / 2, centreY);
		// The centre key is OK, which opens card 1.
		assertEquals(1, game.state[1]);
		// The bottom-right pixel lies inside the back button's corner.
		game.pointerPressed(game.WW - 1, game.HH - 1);
		assertSame(midlet.mainCanvas, Emulator.current(midlet.mainCanvas));
	}
}
