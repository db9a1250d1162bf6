package smapps;

/**
 * Stand-in for the ad library's listener, told the code of what was done with an ad.
 */
public interface AdvertisementsListner {

	void advertisementsCallBack(int code);
}
