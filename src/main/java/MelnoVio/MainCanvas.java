/*
 * Draws a five-item image menu and three text screens (disclaimer, help, and an about screen with
 * a privacy-policy link), with banner ads from an Advertisements object shown around them. The
 * constructor loads and scales all images and works out the layout once, from the starting canvas
 * size. Key and pointer input update `screen` and `SelIndex`, and paint draws whichever screen
 * `screen` selects. Menu items 1 to 3 first switch to the full-screen ad state and store the
 * target in `skipAction`; advertisementsCallBack then maps that value to the real screen.
 * sizeChanged can set an orientation flag that blocks both painting and key input.
 */
package MelnoVio;

import com.sm.adslib.GetAds;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import smapps.Advertisements;
import smapps.AdvertisementsListner;

/**
 * Implementing AdvertisementsListner lets the ad library call advertisementsCallBack when a
 * full-screen ad finishes or is skipped.
 */
public class MainCanvas extends Canvas implements AdvertisementsListner {
	ApplicationMidlet mmd;
	Advertisements advertisements;
	private int selectionPointer = 0;
	/**
	 * The screens are 0 main menu, 1 disclaimer, 2 about/privacy, 3 help, and 4 (`fullScreenAd`)
	 * full-screen ad.
	 */
	private int screen = 0;
	/**
	 * With 1 the normal screens are painted; any other value paints a plain yellow fill instead.
	 * keyPressed and endTimer both set it back to 1.
	 */
	private int FlasScr = 1;
	Image background;
	Image imbutton1;
	Image imbutton2;
	Image backButton;
	Timer t;
	int width;
	int heigth;
	String[] menu = { "Start", "Disclaimer", "Help", "About", "Exit" };
	int startMenuYcord = 0;
	int startDisclaimerYcord;
	int startHelpYcord;
	String[] mainDisclaimer;
	String[] mainHelpText;
	Font font;
	int space = 5;
	ScrollableTextFieldExt field = null;

	private boolean isOrientationChange = false;
	boolean isTopSelected;
	boolean isBottomSelected;
	public static String topAddURL = "";
	public static String bottomAddURL = "";
	public static boolean isTimeUp = false;
	public static int hitNumber = 0;
	public static int hitCount = 0;
	public GetAds getAds = null;
	int buttonWidth = 100;
	public static boolean isTouchEnable = false;
	int numberOfOption = 0;

	private int adHeight = 40;

	private boolean isFirstTimeOriChange = true;
	int narrowWidth = 176;
	int fullScreenAd = 4;
	int skipAction;
	int screenWidth;
	int screenHeight;
	Image privacyPolicy;
	Image selprivacyPolicy;

	/**
	 * This static field holds the most recently constructed canvas, so other code can reach it
	 * without a reference.
	 */
	public static MainCanvas mainCanvas;

	public MainCanvas(ApplicationMidlet md) {
		mmd = md;
		mainCanvas = this;
		setFullScreenMode(true);
		numberOfOption = menu.length;
		screenWidth = width = getWidth();
		screenHeight = heigth = getHeight();

		// `Maxmenuitem` is declared further down, but field initializers run before the
		// constructor body, so it is already 5 here. That gives 100 / 10 = 10, meaning each menu
		// button is 10% of the screen height (32 px on a 320-px screen).
		int MenuHeight = 100 / (2 * Maxmenuitem);

		font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN,
				Font.SIZE_SMALL);
		field = new ScrollableTextFieldExt();

		// The field is 20 px narrower and 80 px shorter than the screen; paint translates it by
		// (10, 40) on narrow screens.
		field.setWidthHeight(width - 20, heigth - 80);

		field.setText(Constants.disclaimer);

		advertisements = Advertisements.getInstanse(mmd, getWidth(),
				getHeight(), this, this, ApplicationMidlet.adFlag);
		advertisements.setAddSelectedColor(0xffffff);
		// If any image fails to load, the remaining loads are skipped and those images stay null.
		// The layout code after this block reads imbutton1 and Button[0].
		try {

			// Ten percent of the height, capped at 40 px, is used as the height of both generic
			// button images.
			int tenPer = CommonFunctions.getPercentage(heigth, 10);

			if (tenPer > 40) {
				tenPer = 40;
			}

			int messageBoxHeight = 0;

			if (heigth <= 208) {
				messageBoxHeight = heigth - 18;

			} else {
				messageBoxHeight = heigth - 2 * (adHeight + 10);

			}

			// Buttons take 80% of the width, except on screens 176 px wide or less, where the
			// width is fixed at 120.
			buttonWidth = CommonFunctions.getPercentage(width, 80);

			if (width <= narrowWidth) {
				buttonWidth = 120;
			}

			background = Image.createImage("/templateRes/Splash.png");

			backButton = Image.createImage("/templateRes/back.png");
			if (width <= narrowWidth) {
				backButton = CommonFunctions.scale(backButton,
						backButton.getWidth(), 30);
			}

			if (width != 240 && heigth != 320) {
				background = CommonFunctions.scale(background, getWidth(),
						getHeight());

			}

			background = CommonFunctions.scale(background, getWidth(),
					getHeight());

			imbutton1 = Image.createImage("/templateRes/Button_1.png");

			imbutton1 = CommonFunctions.scale(imbutton1, buttonWidth, tenPer);

			imbutton2 = Image.createImage("/templateRes/Button_2.png");

			imbutton2 = CommonFunctions.scale(imbutton2, buttonWidth, tenPer);

			/**************** load main menu images *********************/

			Button = new Image[Maxmenuitem];
			// Loads /menu/1.png through /menu/5.png in order and scales each to 80% of the width
			// and MenuHeight% of the height. The highlight images below use the same size so they
			// sit exactly behind each button.
			for (int i = 0; i < Maxmenuitem; i++) {
				Button[i] = Image.createImage("/menu/" + (i + 1) + ".png");
				Button[i] = CommonFunctions.scale(Button[i], screenWidth * 80
						/ 100, screenHeight * MenuHeight / 100);

			}
			selectMenu = Image.createImage("/menu/slct.png");
			selectMenu = CommonFunctions.scale(selectMenu, screenWidth * 80
					/ 100, screenHeight * MenuHeight / 100);

			unSelectMenu = Image.createImage("/menu/unslect.png");
			unSelectMenu = CommonFunctions.scale(unSelectMenu, screenWidth * 80
					/ 100, screenHeight * MenuHeight / 100);

			privacyPolicy = Image.createImage("/menu/privacyPolicy1.png");
			privacyPolicy = CommonFunctions.scale(privacyPolicy, screenWidth
					* 65 / 100, screenHeight * 8 / 100);

			selprivacyPolicy = Image.createImage("/menu/privacyPolicy.png");
			selprivacyPolicy = CommonFunctions.scale(selprivacyPolicy,
					screenWidth * 65 / 100, screenHeight * 8 / 100);

		} catch (Exception e) {

		}

		// The text is wrapped here once, for the wide-screen path; narrow screens use `field`
		// instead.
		mainDisclaimer = ScrollableTextFieldExt.getTextRows(Constants.disclaimer,
				font, width - 20);
		mainHelpText = ScrollableTextFieldExt.getTextRows(Constants.helpText, font,
				width - 20);

		startMenuYcord = (heigth - (imbutton1.getHeight() + space)
				* menu.length)
				/ 2;

		// The start y centres the disclaimer rows using a step of font height + 3.
		// drawMultiLineString actually steps by font height + space.
		startDisclaimerYcord = (heigth - (font.getHeight() + 3)
				* mainDisclaimer.length)
				/ 2;
		startHelpYcord = (heigth - (font.getHeight() + 3)
				* mainHelpText.length)
				/ 2;

		// `ycord` is the centre of the first button, because buttons are drawn VCENTER. For
		// example, with a height of 320, buttons 32 px high and Gap 6, the stack is 5*32 + 4*6 =
		// 184, so (320 - 184) / 2 = 68, plus 16 gives 84.
		Gap = screenHeight * 2 / 100;
		ycord = (screenHeight - (Button[0].getHeight() * Maxmenuitem + Gap
				* (Maxmenuitem - 1))) / 2;
		ycord += Button[0].getHeight() / 2;
		xcord = screenWidth / 2;

	}

	/**
	 * The first call only records the size. Each later call raises the orientation flag unless the
	 * size equals Constants.CANVAS_WIDTH x CANVAS_HEIGHT. screenWidth, screenHeight and the scaled
	 * images are never recomputed.
	 */
	protected void sizeChanged(int w, int h) {

		if (!isFirstTimeOriChange) {

			if (w == Constants.CANVAS_WIDTH && h == Constants.CANVAS_HEIGHT) {
				isOrientationChange = false;

			} else {

				isOrientationChange = true;

			}

		}

		width = w;
		heigth = h;

		isFirstTimeOriChange = false;

	}

	/**
	 * Only one timer runs at a time; FlashScreen runs at once and then every second.
	 */
	void startTimer() {
		// A cancelled Timer cannot be reused, so endTimer sets `t` to null and the next startTimer
		// creates a new one.
		if (t == null) {
			t = new Timer();
			t.schedule(new FlashScreen(this), 0, 1000);
		}
	}

	void endTimer() {
		if (t != null) {
			t.cancel();
			t = null;
		}
		// The normal screens are restored and painted synchronously through mypaint.
		FlasScr = 1;
		mypaint();
	}

	/**************** Main Menu Varible Declaration *********************/
	int Maxmenuitem = 5;
	int Gap;
	int SelIndex = 0;
	Image selectMenu;
	Image unSelectMenu;

	Image[] Button;
	int ycord;
	int xcord;

	static int cord;
	static int cord1;

	/**
	 * Setting fulladSkipAction to 1 on every paint makes advertisementsCallBack handle ad
	 * callbacks here rather than forwarding them to GameCanvas.
	 */
	public void paint(Graphics g) {

		/**************** for trakc full scr add *********************/

		ApplicationMidlet.midlet.fulladSkipAction = 1;

		// While the flag is set, the warning replaces everything else, including ads.
		if (isOrientationChange) {
			showOrientationChange(g);
			return;
		}

		g.drawImage(background, getWidth() / 2, getHeight() / 2,
				Graphics.VCENTER | Graphics.HCENTER);
		g.setFont(font);
		if (FlasScr == 1) {
			int Tycord = ycord;
			if (screen == 0) // mainscreen
			{

				/**************** for main menu ********************/
				g.setColor(0xffffff);
				// For each item, the highlight or plain background is drawn first and the button
				// image over it, moving down by Gap + button height each time.
				for (int i = 0; i < Maxmenuitem; i++) {
					if (SelIndex == i) {
						g.drawImage(selectMenu, xcord, Tycord, Graphics.VCENTER
								| Graphics.HCENTER);
					} else {
						g.drawImage(unSelectMenu, xcord, Tycord,
								Graphics.VCENTER | Graphics.HCENTER);

					}
					g.drawImage(Button[i], xcord, Tycord, Graphics.VCENTER
							| Graphics.HCENTER);
					Tycord = Tycord + Gap + Button[i].getHeight();

				}

			} else if (screen == 1) {
				g.drawImage(background, width / 2, heigth / 2,
						Graphics.VCENTER | Graphics.HCENTER);
				g.setColor(0x000000);
				g.setColor(0x3C0F01);
				g.fillRect(0, 0, screenWidth, screenHeight);
				g.setColor(0xffffff);
				// Screens wider than 176 px draw the pre-wrapped rows. Narrower screens paint the
				// scrollable field at an offset of (10, 40), and the clip is reset on both sides
				// of it.
				if (width > (narrowWidth)) {
					drawMultiLineString(g, mainDisclaimer, startDisclaimerYcord, 0, 0,
							width, heigth, font.getHeight() + space, 0xffffff);
				} else {
					g.setClip(0, 0, width, heigth);
					g.translate(10, 40);
					field.paint(g);
					g.translate(-10, -40);
					g.setClip(0, 0, width, heigth);
				}

			} else if (screen == 2) {

				g.drawImage(background, width / 2, heigth / 2,
						Graphics.VCENTER | Graphics.HCENTER);

				g.setColor(0x3C0F01);
				g.fillRect(0, 0, screenWidth, screenHeight);
				g.setColor(0xffffff);

				// The about block starts two font heights above the vertical centre, and each line
				// sits font height + space below the previous one. The privacy image fills the
				// fifth slot.
				int abtYcord = screenHeight / 2 - 2 * font.getHeight();
				g.drawString(ConfigValue.AppName, screenWidth / 2, abtYcord,
						Graphics.TOP | Graphics.HCENTER);
				g.drawString(ConfigValue.AppVer, screenWidth / 2, abtYcord
						+ font.getHeight() + space, Graphics.TOP
						| Graphics.HCENTER);
				g.drawString("Developed By", screenWidth / 2, abtYcord + (2)
						* (font.getHeight() + space), Graphics.TOP
						| Graphics.HCENTER);
				g.drawString(ConfigValue.VendorName, screenWidth / 2, abtYcord
						+ (3) * (font.getHeight() + space),
						Graphics.TOP | Graphics.HCENTER);
				// SelIndex 2 chooses privacyPolicy and any other value chooses selprivacyPolicy.
				// pointerPressed hit-tests the same position.
				if (SelIndex == 2) {
					g.drawImage(privacyPolicy, screenWidth / 2, abtYcord + (4)
							* (font.getHeight() + space)
							+ privacyPolicy.getHeight() / 2, Graphics.VCENTER
							| Graphics.HCENTER);
				} else {
					g.drawImage(selprivacyPolicy, screenWidth / 2, abtYcord
							+ (4) * (font.getHeight() + space)
							+ privacyPolicy.getHeight() / 2, Graphics.VCENTER
							| Graphics.HCENTER);
				}
				g.drawString("Back", screenWidth, screenHeight, Graphics.BOTTOM
						| Graphics.RIGHT);
			} else if (screen == 3) {
				g.drawImage(background, width / 2, heigth / 2,
						Graphics.VCENTER | Graphics.HCENTER);

				g.setColor(0xffffff);
				g.setColor(0x3C0F01);
				g.fillRect(0, 0, screenWidth, screenHeight);
				g.setColor(0xffffff);
				if (width > narrowWidth) {
					drawHelp(g);
				} else {
					g.setClip(0, 0, width, heigth);
					g.translate(10, 40);
					field.paint(g);
					g.translate(-10, -40);
					g.setClip(0, 0, width, heigth);
				}

			} else if (screen == fullScreenAd) // full screen ad display code
			{

				advertisements.setShowFullScreenAdd(true);
				// When the library has no full-screen ad to draw, the callback runs directly with
				// skipAddCode, so the stored target screen is still reached.
				if (!advertisements.drawFullScreenAdd(g)) {
					advertisementsCallBack(Advertisements.skipAddCode);

				}

			}

			// Banner ads are drawn on every screen except the full-screen ad state.
			if (screen != fullScreenAd) {
				advertisements.setShowFullScreenAdd(false);
				advertisements.drawAdds(g, 0, 0);
			}

		} else {
			g.setColor(255, 255, 0);
			g.fillRect(0, 0, getWidth(), getHeight());

		}

		// for showing back button

		if (isTouchEnable && (screen != 0)) {
			// The back image appears only after a pointer event has set isTouchEnable, and only
			// off the main menu.
			g.drawImage(backButton, width, heigth, Graphics.RIGHT
					| Graphics.BOTTOM);

		}

	}

	private void showOrientationChange(Graphics g) {

		g.setColor(255, 255, 255);
		g.fillRect(0, 0, width, heigth);
		g.setColor(0x000000);
		g.drawString("screen orientation change", width / 2, 55, Graphics.TOP
				| Graphics.HCENTER);
		g.drawString("is not supported", width / 2, 75, Graphics.TOP
				| Graphics.HCENTER);
		g.drawString("Please switch back to", width / 2, 95, Graphics.TOP
				| Graphics.HCENTER);
		g.drawString("previous screen orientation", width / 2, 115,
				Graphics.TOP | Graphics.HCENTER);
	}

	/**
	 * Each row is centred at width / 2 whatever clipX is, moves down by fontSpace, and is offset
	 * by `space`. The clip is reset to the full canvas afterwards.
	 */
	private void drawMultiLineString(Graphics g, String[] arr, int startYcord,
			int clipX, int clipY, int clipWidth, int clipHeight,
			int fontSpace, int color) {
		int yCord = startYcord;

		g.setClip(clipX, clipY, clipWidth, clipHeight);

		g.setColor(color);
		for (byte i = 0; i < arr.length; i++) {
			g.drawString(arr[i], width / 2, yCord + space, Graphics.TOP
					| Graphics.HCENTER);
			yCord = yCord + fontSpace;
		}

		// setting clip to full screen....
		g.setClip(0, 0, width, heigth);

	}

	private void drawHelp(Graphics g) {

		int yCord = startHelpYcord;
		for (byte i = 0; i < mainHelpText.length; i++) {
			g.drawString(mainHelpText[i], width / 2, yCord + space, Graphics.TOP
					| Graphics.HCENTER);
			yCord = yCord + font.getHeight() + space;
		}
	}

	/**
	 * serviceRepaints blocks until the queued paint has run, unlike doRepaint.
	 */
	public void mypaint() {
		this.repaint();
		this.serviceRepaints();
	}

	public void keyPressed(int keyCode) {

		if (isOrientationChange) {
			return;
		}

		// Any key press clears the yellow flash state.
		FlasScr = 1;

		if (screen == 0) // mainscreen
		{
			if (keyCode == Constants.UP_KEY)
			{
				// The main-menu selection runs past items 0 to 4 into the ads. UP from 0 gives -1
				// (top ad), UP from -1 wraps to 5 (bottom ad), and UP from 5 returns to 4. DOWN
				// goes 4 to 5 (bottom ad), 5 to 6 (top ad), then 6 back to 0.
				if (SelIndex <= -1) {
					SelIndex = 5;
				} else {
					SelIndex--;
				}
				if (SelIndex == -1) {
					advertisements.selectAdds(true, false);
				} else if (SelIndex == 5) {
					advertisements.selectAdds(false, true);
				} else {
					advertisements.selectAdds(false, false);
				}

			} else if (keyCode == Constants.DOWN_KEY)
			{

				if (SelIndex >= Maxmenuitem + 1) {
					SelIndex = 0;
				} else {
					SelIndex++;
				}
				if (SelIndex == 5) {
					advertisements.selectAdds(false, true);
				} else if (SelIndex == 6) {
					advertisements.selectAdds(true, false);
				} else {
					advertisements.selectAdds(false, false);
				}
			} else if (keyCode == Constants.OK_KEY) {

				// Items 1 to 3 go through the full-screen ad first, and skipAction records where
				// to land. The field is filled and centred vertically, with x set to 2% of the
				// screen width.
				if (SelIndex == 0) {
					startMainApp();
				} else if (SelIndex == 1) {
					skipAction = 1;
					screen = fullScreenAd;
					field.setText(Constants.disclaimer);
					field.setXYCoordinate(CommonFunctions.getPercentage(
							screenWidth, 2),
							(screenHeight / 2)
									- (field.getTextHeight() / 2));

				} else if (SelIndex == 2) {
					skipAction = 2;
					screen = fullScreenAd;
					field.setText(Constants.helpText);
					field.setXYCoordinate(CommonFunctions.getPercentage(
							screenWidth, 2),
							(screenHeight / 2)
									- (field.getTextHeight() / 2));

				} else if (SelIndex == 3) {
					skipAction = 3;
					screen = fullScreenAd;
				} else if (SelIndex == 4) {
					mmd.midpStop();

				}

			}

		} else if (screen == 1 || screen == 3) {
			// On the disclaimer and help screens, UP and DOWN scroll the field by 25 px and set
			// SelIndex to 1 or 2, highlighting the top or bottom ad.
			if (keyCode == Constants.UP_KEY) {

				field.scrollUp();
				SelIndex = 1;
				if (SelIndex == 1) {
					advertisements.selectAdds(true, false);
				} else {
					advertisements.selectAdds(false, false);
				}

			} else if (keyCode == Constants.DOWN_KEY) {

				field.scrollDown();
				SelIndex = 2;
				if (SelIndex == 2) {
					advertisements.selectAdds(false, true);
				} else {
					advertisements.selectAdds(false, false);
				}
			} else if (keyCode == Constants.OK_KEY) {
				if (SelIndex != 1) {
					if (SelIndex == 2) {
					}

				}
			}

		} else if (screen == 2) {
			if (keyCode == Constants.UP_KEY)
			{
				// On the about screen, SelIndex cycles through 1 to 3 in both directions: 1 is the
				// top ad, 2 the privacy link, 3 the bottom ad.
				if (SelIndex <= 1) {
					SelIndex = 3;
				} else {
					SelIndex--;
				}
				if (SelIndex == 1) {
					advertisements.selectAdds(true, false);
				} else if (SelIndex == 3) {
					advertisements.selectAdds(false, true);
				} else {
					advertisements.selectAdds(false, false);
				}

			} else if (keyCode == Constants.DOWN_KEY)
			{
				if (SelIndex >= 3) {
					SelIndex = 1;
				} else {
					SelIndex++;
				}
				if (SelIndex == 1) {
					advertisements.selectAdds(true, false);
				} else if (SelIndex == 3) {
					advertisements.selectAdds(false, true);
				} else {
					advertisements.selectAdds(false, false);
				}
			} else if (keyCode == Constants.OK_KEY) {
				if (SelIndex != 1) {
					if (SelIndex == 2) {
						ApplicationMidlet.midlet.iOpenUrl(Constants.privacy_Policy);
					} else if (SelIndex == 3) {

					}

				}

			}
		}

		// The right soft key returns to the main menu from any screen; SelIndex is left as it was.
		if (keyCode == Constants.RIGHT_SOFT_KEY) {
			screen = 0;
		}

		this.repaint();

		// The ad library sees every key only after this canvas has updated its own state.
		advertisements.keyPressed(keyCode);

	}

	private void startMainApp() {

		// Levels below 10 resume at mmd.canvas.level; any other value starts the game at level 1.
		if ((mmd.canvas.level) < 10)
			mmd.callgame(mmd.canvas.level);
		else
			mmd.callgame(1);

	}

	protected void pointerPressed(int x, int y) {
		isTouchEnable = true;

		if (screen == 2) {
			// This recomputes the centre y of the privacy image with the same formula paint uses.
			int abtYcord = screenHeight / 2
					- 2
					* font.getHeight()
					+ ((4) * (font.getHeight() + space)
							+ privacyPolicy.getHeight() / 2);

			if (x > screenWidth / 2 - privacyPolicy.getWidth() / 2
					&& x < screenWidth / 2 + privacyPolicy.getWidth() / 2
					&& y > abtYcord - privacyPolicy.getHeight() / 2
					&& y < abtYcord + privacyPolicy.getHeight() / 2) {
				ApplicationMidlet.midlet.iOpenUrl(Constants.privacy_Policy);

			}

		}

		if (screen == 0) {
			int Tycord = ycord;
			for (int i = 0; i < Maxmenuitem; i++) {

				// The right edge uses Button[0]'s width while the other bounds use Button[i].
				if (x > (xcord - Button[i].getWidth() / 2)
						&& x < (xcord + Button[0].getWidth() / 2)
						&& y > (Tycord - Button[i].getHeight() / 2)
						&& y < (Tycord + Button[i].getHeight() / 2)) {
					SelIndex = i;
					// A tap on a button sets the selection and reuses the keyboard OK path, so
					// both inputs run the same action.
					keyPressed(Constants.OK_KEY);

				}
				Tycord = Tycord + Gap + Button[i].getHeight();

			}

		}

		// Off the main menu, where the back button shows, a tap in its bottom-right area returns
		// before the ad library sees it.
		if (screen != 0 && y > (screenHeight - backButton.getHeight())
				&& y < screenHeight
				&& x > (screenWidth - backButton.getWidth())
				&& x < screenWidth) {
			keyPressed(Constants.RIGHT_SOFT_KEY);
			advertisements.selectAdds(false, false);
			return;

		}

		repaint();
		this.advertisements.pointerPressed(x, y);
	}

	/**
	 * Release and drag events only mark the device as touch-capable.
	 */
	protected void pointerReleased(int x, int y) {
		isTouchEnable = true;

	}

	protected void pointerDragged(int x, int y) {
		isTouchEnable = true;

	}

	/**
	 * return index of selected menu or if no menu get selected it retuen -1
	 */
	private int getSelectedMenuItem(int x, int y) {
		int yCord = startMenuYcord;
		for (byte i = 0; i < menu.length; i++) {

			if (x > (width / 2 - buttonWidth) && x < (width / 2 + buttonWidth)
					&& y > (yCord - imbutton1.getHeight() / 2)
					&& y < (yCord + imbutton1.getHeight() / 2)) {
				return i;
			}
			yCord += imbutton1.getHeight() + space;

		}
		return (-1);

	}

	private int count = 1;

	/**
	 * When fulladSkipAction is 2, the callback belongs to GameCanvas and is forwarded. Otherwise
	 * skipAction 1, 2 and 3 map to screens 1, 3 and 2; for example, menu item 2 (help) stores 2
	 * and lands on screen 3.
	 */
	public void advertisementsCallBack(int code) {

		if (ApplicationMidlet.midlet.fulladSkipAction == 2) {
			GameCanvas.mainGameCanvas.advertisementsCallBack(code);
			return;
		}
		if (skipAction == 1) {
			screen = 1;
		} else if (skipAction == 2) {
			screen = 3;
		} else if (skipAction == 3) {
			screen = 2;
		}

		// Resetting to -1 means a repeated callback leaves the screen unchanged.
		skipAction = -1;
		repaint();

	}

	/**
	 * This only queues a repaint and returns without waiting, unlike mypaint.
	 */
	public void doRepaint() {
		repaint();
	}

}
