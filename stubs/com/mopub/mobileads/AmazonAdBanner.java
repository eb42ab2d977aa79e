/*
 * Stand-in for MoPub's Amazon banner adapter: only the local-extras key for the banner size.
 */
package com.mopub.mobileads;

public class AmazonAdBanner {
	public static final String STR_ADSIZE = "amazonAdSize";
}
