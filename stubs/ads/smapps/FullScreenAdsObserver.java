package smapps;

/**
 * Stand-in for the ad library's observer of its full-screen ads: told when the start ad ends and
 * when the closing ad ends.
 */
public interface FullScreenAdsObserver {

	void startMainApp();

	void ExisMainApp();
}
