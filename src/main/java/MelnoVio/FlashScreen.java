package MelnoVio;

import java.util.TimerTask;

/**
 * Repaints the menu canvas on each tick of MainCanvas.startTimer.
 */
class FlashScreen extends TimerTask {

	private MainCanvas canvas;

	public FlashScreen(MainCanvas canvas) {
		this.canvas = canvas;
	}

	public void run() {
		canvas.mypaint();
	}
}
