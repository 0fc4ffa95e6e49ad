package com.pelvovex.gamecenter.util;

import android.app.Activity;

/**
 * Screen notches of makers' systems and the status bar height.
 */
public class ScreenUtils {
	/** Oppo marks notched screens with a system feature. */
	public static boolean hasOppoNotch(Activity activity) {
		return activity.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
	}

	/** Vivo answers through its FtFeature class; 0x20 asks for the notch. */
	public static boolean hasVivoNotch() {
		try {
			Class<?> c = Class.forName("android.util.FtFeature");
			// A missing class or method, or a null answer when unboxed, throws, and the answer is
			// then false.
			return (Boolean) c.getMethod("isFeatureSupport", int.class).invoke(null, 0x20);
		} catch (Exception e) {
			return false;
		}
	}

	public static int getStatusBarHeight(Activity activity) {
		int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
		// An id of 0 means the system has no such dimension, and the height is then 0.
		return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
	}
}
