package smapps;

import javax.microedition.midlet.MIDlet;

/**
 * Stand-in for the ad library's full-screen ads at start and exit. It has no ad to show, so each
 * call tells the observer at once that its ad has ended.
 */
public class GetFullScreenAdd {

	private FullScreenAdsObserver observer;

	public GetFullScreenAdd(MIDlet midlet, int smId, String statsPath, FullScreenAdsObserver observer) {
		this.observer = observer;
	}

	public void showAtStart() {
		System.out.println("GetFullScreenAdd.showAtStart");
		observer.startMainApp();
	}

	public void showAtEnd() {
		System.out.println("GetFullScreenAdd.showAtEnd");
		observer.ExisMainApp();
	}
}
