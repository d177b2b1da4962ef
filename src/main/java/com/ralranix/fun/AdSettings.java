/*
 * A single static flag, true unless some code sets it to false.
 */
package com.ralranix.fun;

/**
 * The switch for the ad banners of Home, Media and Presentation.
 */
public class AdSettings {
    public static boolean showAds = true;
}
