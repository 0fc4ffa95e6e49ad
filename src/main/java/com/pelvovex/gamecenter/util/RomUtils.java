package com.pelvovex.gamecenter.util;

import android.os.Build;

/**
 * Which maker's system the device runs.
 */
public class RomUtils {
	public static boolean isOppo() {
		// The constant comes first, so a null manufacturer gives false instead of throwing.
		return "oppo".equalsIgnoreCase(Build.MANUFACTURER);
	}

	public static boolean isVivo() {
		return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
	}
}
