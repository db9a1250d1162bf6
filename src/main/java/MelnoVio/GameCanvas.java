package MelnoVio;

import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import smapps.Advertisements;
import smapps.AdvertisementsListner;

/**
 * The memory game. Screen values are 0 play, 1 level complete, 2 pictures after the last level, 3
 * time up, 4 game over, 5 the level-complete slide and fullScreenAd, reached from screen 1.
 */
public class GameCanvas extends Canvas implements AdvertisementsListner {
	ApplicationMidlet mmd;
	Advertisements advertisements;
	public static GameCanvas mainGameCanvas;
	public static int cellSize;
	public static boolean isTopSelected;
	public static boolean isBottomSelected;

	int WW;
	int HH;
	int level = 1;
	/** Seconds allowed for levels 1 to 10. */
	int[] LevelTime = { 30, 40, 50, 60, 70, 80, 90, 100, 110, 120 };
	/** CountTimeTimer ticks (100 ms each) used of the level's time. */
	int endTime;
	int life = 3;
	int Screen = 0;
	int fullScreenAd = 6;
	int blinkRect;
	int ANIMX1;
	int ANIMX2;
	boolean isBlink;
	int bling;
	int timerCounter;
	boolean ismatch;
	boolean isAnimation;
	int animationFrame;
	boolean isPictureShow;
	int slideTime;
	int pictureNo;
	Image picture;

	/** Face (1 to 13) of each card, and its state: 0 closed, 1 open, 2 matched. */
	int[] cards = new int[0];
	int[] state = new int[0];
	int first = -1;
	int second = -1;
	int cursor;
	int cols;
	int gridX;
	int gridY;
	int topBar = 26;

	/** On-screen keypad: up, down, left, right and ok around the centre of a 3x3 block. */
	static final int[] KEY_CODES = { Constants.UP_KEY, Constants.DOWN_KEY, Constants.LEFT_KEY, Constants.RIGHT_KEY,
			Constants.OK_KEY };
	static final int[] KEY_COLUMN = { 0, 0, -1, 1, 0 };
	static final int[] KEY_ROW = { -1, 1, 0, 0, 0 };

	Timer t;
	Timer t2;
	TextWriter textWriter;
	Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	Random random = new Random();

	public GameCanvas(ApplicationMidlet md) {
		mmd = md;
		mainGameCanvas = this;
		setFullScreenMode(true);
		WW = getWidth();
		HH = getHeight();
		textWriter = new TextWriter();
		advertisements = Advertisements.getInstanse(mmd, WW, HH, this, this, ApplicationMidlet.adFlag);
	}

	void reset() {
		life = 3;
	}

	/**
	 * Deals level n, faces 1 to n + 3 as shuffled pairs, and starts the level clock.
	 */
	void levelHandler(int n) {
		endTimer();
		endCountTimeTimer();
		level = n;
		int[] dealt = new int[2 * (level + 3)];
		for (int i = 0; i < dealt.length; i++) {
			dealt[i] = i / 2 + 1;
		}
		for (int i = dealt.length - 1; i > 0; i--) {
			int j = random.nextInt(i + 1);
			int face = dealt[i];
			dealt[i] = dealt[j];
			dealt[j] = face;
		}
		state = new int[dealt.length];
		cards = dealt;
		cols = cards.length > 16 ? 6 : 4;
		int rows = (cards.length + cols - 1) / cols;
		gridX = (WW - cols * (cellSize + 2)) / 2;
		gridY = topBar + (HH - topBar - 3 * cellSize - rows * (cellSize + 2)) / 2;
		cursor = 0;
		first = -1;
		second = -1;
		endTime = 0;
		Screen = 0;
		ANIMX1 = WW / 2;
		ANIMX2 = WW / 2;
		pictureNo = 0;
		slideTime = 0;
		picture = null;
		t2 = new Timer();
		t2.schedule(new CountTimeTimer(this), 0, 100);
	}

	/**
	 * Starts GameTimer, which runs a turn on screen 0, the prompts' blink elsewhere and the
	 * pictures on screen 2.
	 */
	void startTimer() {
		timerCounter = 0;
		isPictureShow = Screen == 2;
		if (t == null) {
			t = new Timer();
			t.schedule(new GameTimer(this), 250, 250);
		}
	}

	void endTimer() {
		if (t != null) {
			t.cancel();
			t = null;
		}
	}

	void endCountTimeTimer() {
		if (t2 != null) {
			t2.cancel();
			t2 = null;
		}
	}

	void matchHandler() {
		ismatch = cards[first] == cards[second];
	}

	/**
	 * Ends the turn: a matched pair stays open, any other pair closes.
	 */
	void valuechanger() {
		state[first] = ismatch ? 2 : 0;
		state[second] = ismatch ? 2 : 0;
		first = -1;
		second = -1;
		ismatch = false;
	}

	boolean isLevelComplete() {
		for (int i = 0; i < state.length; i++) {
			if (state[i] != 2) {
				return false;
			}
		}
		return true;
	}

	void lifeendhandler() {
		life--;
		if (life > 0) {
			Screen = 3;
		} else {
			Screen = 4;
		}
	}

	void createImage(int n) {
		try {
			picture = CommonFunctions.scale(Image.createImage("/Game/picture/" + n + ".png"), WW, HH);
		} catch (Exception e) {
		}
	}

	public void myPaint() {
		repaint();
		serviceRepaints();
	}

	public void paint(Graphics g) {
		// ad callbacks that reach MainCanvas are handed on to this canvas
		ApplicationMidlet.midlet.fulladSkipAction = 2;
		g.setFont(font);
		g.setClip(0, 0, WW, HH);
		g.setColor(0x3C0F01);
		g.fillRect(0, 0, WW, HH);
		if (Screen == 0) {
			drawBoard(g);
		} else if (Screen == 5) {
			// The board's left half moves out with ANIMX1 and its right half with ANIMX2.
			drawMessage(g, "Level " + level + " Complete");
			g.translate(ANIMX1 - WW / 2, 0);
			g.setClip(0, 0, WW / 2, HH);
			drawBoard(g);
			g.translate(ANIMX2 - ANIMX1, 0);
			g.setClip(WW / 2, 0, WW - WW / 2, HH);
			drawBoard(g);
			g.translate(WW / 2 - ANIMX2, 0);
			g.setClip(0, 0, WW, HH);
		} else if (Screen == 1) {
			drawMessage(g, "Level " + level + " Complete");
		} else if (Screen == 2) {
			if (picture != null) {
				g.drawImage(picture, 0, 0, Graphics.TOP | Graphics.LEFT);
			} else {
				drawMessage(g, "All Levels Complete");
			}
		} else if (Screen == 3) {
			drawMessage(g, "Time Up");
		} else if (Screen == 4) {
			drawMessage(g, "Game Over");
		} else if (Screen == fullScreenAd) {
			advertisements.setShowFullScreenAdd(true);
			if (!advertisements.drawFullScreenAdd(g)) {
				advertisementsCallBack(Advertisements.skipAddCode);
			}
		}

		if (Screen != fullScreenAd) {
			advertisements.setShowFullScreenAdd(false);
			advertisements.drawAdds(g, 0, 0);
			if (MainCanvas.isTouchEnable) {
				for (int i = 0; i < KEY_CODES.length; i++) {
					g.drawImage(ImageLoader.keyPad[5], keyX(i), keyY(i), Graphics.VCENTER | Graphics.HCENTER);
					g.drawImage(ImageLoader.keyPad[i], keyX(i), keyY(i), Graphics.VCENTER | Graphics.HCENTER);
				}
				g.drawImage(mmd.mainCanvas.backButton, WW, HH, Graphics.RIGHT | Graphics.BOTTOM);
			}
		}
	}

	/**
	 * Level and seconds left, the hearts and the time bar above the grid of cards.
	 */
	private void drawBoard(Graphics g) {
		int ticksLeft = Math.max(0, LevelTime[level - 1] * 10 - endTime);
		textWriter.paint(g, "Level " + level + " Time " + ticksLeft / 10, 4, 4, TextWriter.LEFT, TextWriter.TOP);
		Image heart = ImageLoader.GameItem[18];
		for (int i = 0; i < life; i++) {
			g.drawImage(heart, WW - 4 - i * (heart.getWidth() + 2), 4, Graphics.TOP | Graphics.RIGHT);
		}
		Image lifebar = ImageLoader.GameItem[16];
		int barX = (WW - lifebar.getWidth()) / 2;
		g.drawImage(lifebar, barX, 16, Graphics.TOP | Graphics.LEFT);
		int barWidth = lifebar.getWidth() * ticksLeft / (LevelTime[level - 1] * 10);
		if (barWidth > 0) {
			g.drawRegion(ImageLoader.GameItem[17], 0, 0, barWidth, ImageLoader.GameItem[17].getHeight(),
					Sprite.TRANS_NONE, barX, 16, Graphics.TOP | Graphics.LEFT);
		}

		for (int i = 0; i < cards.length; i++) {
			int x = gridX + (i % cols) * (cellSize + 2);
			int y = gridY + (i / cols) * (cellSize + 2);
			g.drawImage(ImageLoader.GameItem[state[i] == 0 ? 0 : cards[i]], x, y, Graphics.TOP | Graphics.LEFT);
			// a matched pair is framed for the one tick of its animation
			if (isAnimation && (i == first || i == second)) {
				g.setColor(0xffffff);
				g.drawRect(x - 1, y - 1, cellSize + 1, cellSize + 1);
			}
		}
		if (blinkRect == 0 && !isTopSelected && !isBottomSelected) {
			g.drawImage(ImageLoader.TargetItem, gridX + (cursor % cols) * (cellSize + 2) + cellSize / 2, gridY
					+ (cursor / cols) * (cellSize + 2) + cellSize / 2, Graphics.VCENTER | Graphics.HCENTER);
		}
	}

	private void drawMessage(Graphics g, String message) {
		g.setColor(0xffffff);
		g.drawString(message, WW / 2, HH / 2 - font.getHeight(), Graphics.TOP | Graphics.HCENTER);
		if (bling == 1) {
			g.drawString("Press Any Key", WW / 2, HH / 2 + font.getHeight(), Graphics.TOP | Graphics.HCENTER);
		}
	}

	private int keyX(int i) {
		return WW / 2 + KEY_COLUMN[i] * cellSize;
	}

	private int keyY(int i) {
		return HH - 3 * cellSize / 2 + KEY_ROW[i] * cellSize;
	}

	/**
	 * Arrows move the cursor, OK opens a card and the right soft key goes back to the menu from
	 * any screen. The ad library also gets every key.
	 */
	public void keyPressed(int keyCode) {
		if (keyCode == Constants.RIGHT_SOFT_KEY || Screen == 2 || Screen == 4) {
			endTimer();
			endCountTimeTimer();
			mmd.callMainMenu();
		} else if (Screen == 0) {
			playKey(keyCode);
		} else if (Screen == 1) {
			Screen = fullScreenAd;
		} else if (Screen == 3) {
			levelHandler(level);
		}
		repaint();
		advertisements.keyPressed(keyCode);
	}

	/**
	 * Up from the top row selects the top ad and down from the bottom row the bottom ad.
	 */
	private void playKey(int keyCode) {
		if (keyCode == Constants.UP_KEY) {
			if (isBottomSelected) {
				isBottomSelected = false;
			} else if (cursor < cols) {
				isTopSelected = true;
			} else {
				cursor -= cols;
			}
		} else if (keyCode == Constants.DOWN_KEY) {
			if (isTopSelected) {
				isTopSelected = false;
			} else if (cursor + cols >= cards.length) {
				isBottomSelected = true;
			} else {
				cursor += cols;
			}
		} else if (keyCode == Constants.LEFT_KEY && cursor % cols > 0) {
			cursor--;
		} else if (keyCode == Constants.RIGHT_KEY && cursor % cols < cols - 1 && cursor < cards.length - 1) {
			cursor++;
		} else if (keyCode == Constants.OK_KEY && !isTopSelected && !isBottomSelected) {
			// An open or matched card stays as it is, and so does a third card while two are open.
			if (state[cursor] == 0 && second == -1) {
				state[cursor] = 1;
				if (first == -1) {
					first = cursor;
				} else {
					second = cursor;
					startTimer();
				}
			}
		}
		advertisements.selectAdds(isTopSelected, isBottomSelected);
	}

	/**
	 * A tap on a keypad key acts as that key; one on the back button's corner as the right soft key.
	 */
	protected void pointerPressed(int x, int y) {
		MainCanvas.isTouchEnable = true;
		Image backButton = mmd.mainCanvas.backButton;
		if (x > WW - backButton.getWidth() && y > HH - backButton.getHeight()) {
			keyPressed(Constants.RIGHT_SOFT_KEY);
			advertisements.selectAdds(false, false);
			return;
		}
		for (int i = 0; i < KEY_CODES.length; i++) {
			if (Math.abs(x - keyX(i)) < cellSize / 2 && Math.abs(y - keyY(i)) < cellSize / 2) {
				keyPressed(KEY_CODES[i]);
			}
		}
		repaint();
		advertisements.pointerPressed(x, y);
	}

	/**
	 * The full-screen ad after a level is over: the next level starts.
	 */
	public void advertisementsCallBack(int code) {
		if (Screen == fullScreenAd) {
			levelHandler(level + 1);
		}
	}
}
