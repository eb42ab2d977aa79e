/*
 * Stand-in for the Amazon ad SDK's banner sizes.
 */
package com.amazon.device.ads;

public class AdSize {
	public static final AdSize SIZE_300x50 = new AdSize(300, 50);
	public static final AdSize SIZE_600x90 = new AdSize(600, 90);

	public final int width, height;

	private AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
