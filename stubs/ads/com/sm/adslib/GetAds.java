package com.sm.adslib;

/**
 * Stand-in for the ad library's ad fetcher; the MIDlet only names it as a field's type.
 */
public class GetAds {
}
