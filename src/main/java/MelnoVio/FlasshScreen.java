package MelnoVio;

import java.util.TimerTask;

/**
 * Repaints the menu canvas on each tick of MainCanvas.startTimer.
 */
class FlasshScreen extends TimerTask {

	private MainCanvas canvas;

	public FlasshScreen(MainCanvas canvas) {
		this.canvas = canvas;
	}

	public void run() {
		canvas.mypaint();
	}
}
