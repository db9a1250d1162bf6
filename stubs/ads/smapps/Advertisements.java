package smapps;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

/**
 * Stand-in for the ad library's banner and full-screen ads on a canvas. It has no ads: it draws
 * nothing, answers that no full-screen ad was drawn and only keeps which banner is selected.
 */
public class Advertisements {

	public static final int skipAddCode = 1;

	public boolean topSelected;
	public boolean bottomSelected;

	public static Advertisements getInstanse(MIDlet midlet, int width, int height, Canvas canvas,
			AdvertisementsListner listner, String adFlag) {
		return new Advertisements();
	}

	public void setAddSelectedColor(int color) {
	}

	public void setShowFullScreenAdd(boolean show) {
	}

	public boolean drawFullScreenAdd(Graphics g) {
		return false;
	}

	public void drawAdds(Graphics g, int x, int y) {
	}

	public void selectAdds(boolean top, boolean bottom) {
		topSelected = top;
		bottomSelected = bottom;
	}

	public void keyPressed(int keyCode) {
	}

	public void pointerPressed(int x, int y) {
	}
}
