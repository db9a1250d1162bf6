package MelnoVio;

import java.util.TimerTask;

/**
 * Repaints the splash on each tick; its paint count brings up the prompt.
 */
class LoadingAnimation extends TimerTask {

	private LoadingCanvas canvas;

	public LoadingAnimation(LoadingCanvas canvas) {
		this.canvas = canvas;
	}

	public void run() {
		canvas.mypaint();
	}
}
