/*
 * Full-screen splash shown during startup. Its constructor records the screen size in the static
 * HH and WW and in Constants, then starts a Timer that runs LoadingAnimation every 500 ms. Once
 * flag is set and more than five paints have happened, it draws a prompt, and any key or touch
 * stops the timer and opens the main menu.
 */
package MelnoVio;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class LoadingCanvas extends Canvas {

	public static int HH;
	public static int WW;
	Timer t;
	Image splash;
	Image iFlashScrn;

	int iState = 0;
	ApplicationMidlet mmd;
	private Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	private int count = 0;
	public boolean flag = false;

	public LoadingCanvas(ApplicationMidlet md, boolean flg) {
		setFullScreenMode(true);
		flag = flg;
		mmd = md;
		HH = getHeight();
		WW = getWidth();

		try {

			splash = Image.createImage("/templateRes/Splash.png");

			// Left unscaled on a 240 by 320 screen and stretched to fill any other size.
			if (HH != 320 || WW != 240) {

				System.out.println("scale image");
				splash = CommonFunctions.scale(splash, WW, HH);
			}

		} catch (Exception e) {
		}
		Constants.CANVAS_WIDTH = WW;
		Constants.CANVAS_HEIGHT = HH;
		startTimer();
	}

	protected void sizeChanged(int w, int h) {
		HH = h;
		WW = w;
		splash = CommonFunctions.scale(splash, w, h);
	}

	void startTimer() {
		// The null check keeps repeated calls from starting a second timer.
		if (t == null) {
			t = new Timer();
			t.schedule(new LoadingAnimation(this), 0, 500);
		}
	}

	void endTimer() {
		System.out.println("call logo");
		if (t != null) {
			t.cancel();
			t = null;
		}
	}

	public void paint(Graphics g) {
		g.setFont(font);
		// Counting paints gives the delay before input is accepted and the prompt appears.
		count++;
		g.setColor(0xFFFFFF);
		g.fillRect(0, 0, WW, HH);

		if (splash != null) {
			g.drawImage(splash, WW / 2, HH / 2, Graphics.HCENTER | Graphics.VCENTER);
		}

		if (flag && count > 5) {
			// Screens 128 pixels wide or narrower get a shorter prompt and band.
			if (WW > 128) {
				g.setColor(0x000000);
				g.fillRect(0, HH - (font.getHeight() + 20), WW, font.getHeight() + 20);
				g.setColor(0xFFFFFF);
				g.drawString("Press Any Key/Touch Screen", WW / 2, HH - (font.getHeight() + 10), Graphics.HCENTER
						| Graphics.TOP);
			} else {
				g.setColor(0x000000);
				g.fillRect(0, HH - (font.getHeight() + 5), WW, font.getHeight() + 5);
				g.setColor(0xFFFFFF);
				g.drawString("Press Any Key", WW / 2, HH - (font.getHeight() + 8), Graphics.HCENTER | Graphics.TOP);
			}
		}
	}

	protected void pointerPressed(int x, int y) {
		if (count > 5) {
			// Touch marks the device as touch-capable even before flag is set; keys do not.
			MainCanvas.isTouchEnable = true;
			if (flag) {
				endTimer();
				mmd.callMainMenu();
			}
		}
	}

	protected void pointerReleased(int x, int y) {
		if (count > 5) {
			MainCanvas.isTouchEnable = true;
			if (flag) {
				endTimer();
				mmd.callMainMenu();
			}
		}
	}

	protected void pointerDragged(int x, int y) {
		if (count > 5) {
			MainCanvas.isTouchEnable = true;
			if (flag) {
				endTimer();
				mmd.callMainMenu();
			}
		}
	}

	protected void keyPressed(int keyCode) {
		if (count > 5) {
			if (flag) {
				endTimer();
				mmd.callMainMenu();
			}
		}
	}

	/**
	 * serviceRepaints makes the paint run before returning, so each call advances count.
	 */
	public void mypaint() {
		repaint();
		serviceRepaints();
	}

}
