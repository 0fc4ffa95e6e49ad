/*
 * Static helpers shared by the SDK. Three click throttles each keep their own static last-accepted
 * time in milliseconds. Two readers return the app's manifest meta-data, and further routines work
 * on a file's trailing bytes and on strings. Because throttle state is shared by every caller in
 * the process, an accepted call anywhere starts the window for all callers of the same method.
 */
package com.mk.overseas.sdk.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.io.File;
import java.io.FileInputStream;

public class MKCommonUtil {

	private static long lastClickTime;
	private static long lastPayClickTime;
	private static long lastRecoverClickTime;
	
	/**
	 * A call within 500 ms of the last accepted call is rejected, and rejection does not move the
	 * timestamp. With calls at 1000, 1300 and 1600 ms: 1000 passes, 1300 is rejected (a gap of
	 * 300), and 1600 passes (a gap of 600). The first call always passes because the stored time
	 * starts at 0.
	 */
	public static boolean isFastDoubleClick() {
		long time = System.currentTimeMillis();
		long timeD = time - lastClickTime;
		if (timeD < 500) {
			return true;
		}
		lastClickTime = time;
		return false;
	}

	/**
	 * 防止支付连点用
	 */
	public static boolean isFastDoublePayClick() {
		// This uses the same scheme as isFastDoubleClick, with a 2000 ms window.
		long time = System.currentTimeMillis();
		long timeD = time - lastPayClickTime;
		if (timeD < 2000) {
			return true;
		}
		lastPayClickTime = time;
		return false;
	}

	/**
	 * This uses the same scheme with a 30000 ms window, so a second recover action is accepted
	 * only 30 seconds after the last one.
	 */
	public static boolean isFastDoubleRecoverClick() {
		long time = System.currentTimeMillis();
		long timeD = time - lastRecoverClickTime;
		if (timeD < 30000) {
			return true;
		}
		lastRecoverClickTime = time;
		return false;
	}

	public static String getMetaValue(final Context context, final String name) {
		// Returns null, never throwing, for a null argument, a missing package, absent meta-data,
		// or a value that is not a String. Bundle.getString yields null for other types, so
		// numeric meta-data comes back null here.
		if (context == null || name == null) {
			return null;
		}
		try {
			PackageManager packageManager = context.getPackageManager();
			ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			Bundle metaData = applicationInfo != null ? applicationInfo.metaData : null;
			return metaData != null ? metaData.getString(name) : null;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return null;
	}

	/**
	 * 获取META DATA中的数据，没有该项时返回默认值
	 */
	public static String getMetaDataValue(Context context, String key,
			String defaultV) {
		// defaultV is used only when the value is absent or empty; a value of spaces is returned
		// unchanged.
		String v = getMetaDataValue(context, key);
		// The two-argument form gives "" for a missing key.
		return v.isEmpty() ? defaultV : v;
	}

	public static String getMetaDataValue(Context context, String key) {
		PackageManager pm = context.getPackageManager();
		try {
			ApplicationInfo ai = pm.getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			// Using get plus toString turns non-string meta-data into text, so an integer 123
			// becomes "123", unlike getMetaValue.
			Object value = ai != null && ai.metaData != null ? ai.metaData
					.get(key) : null;
			if (value == null) {
				value = "";
			}
			return value.toString();
		} catch (PackageManager.NameNotFoundException e) {
			// Unlike getMetaValue, a failed package lookup surfaces here as an unchecked
			// exception.
			throw new RuntimeException(
					"Could not read the name in the manifest file.", e);
		}
	}
	
	public static String extractZipComment(File file) {
		String ret = null;

		try {
			// At most the last 65536 bytes are read. A 100000-byte file skips 34464 bytes and
			// reads 65536, while a smaller file is read whole.
			int fileSize = (int) file.length();
			FileInputStream fileStream = new FileInputStream(file);
			int readAmount = Math.min(fileSize, 65536);
			byte[] buf = new byte[readAmount];
			fileStream.skip(fileSize - readAmount);
			int readCount = fileStream.read(buf);
			// The result is null for an empty file or for any exception, which is printed and
			// swallowed.
			if (readCount > 0) {
				ret = getZipCommentFromBuffer(buf, readCount);
			}
			fileStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	private static String getZipCommentFromBuffer(byte[] buf, int length) {
		byte[] magicDirEnd = {};

		int buffLen = Math.min(buf.length, length);
		for (int i = buffLen - 4 - 22; i >= 0; i--) {
			boolean isMagicStart = true;
			for (int k = 0; k < 4; k++) {
				if (buf[i + k] != magicDirEnd[k]) {
					isMagicStart = false;
					break;
				}
			}
			if (isMagicStart) {
				int lowByte = buf[i + 20];
				int commentLen = lowByte < 0 ? lowByte & buf[i + 21] * 256 + 255 : lowByte;
				int realLen = buffLen - i - 22;
				return new String(buf, i + 22, Math.min(commentLen, realLen));
			}
		}
		return null;
	}
	
	public static String encrypt(String content){
		byte[] bytes = content.getBytes(); 
		byte[] key_bytes = "".getBytes();
		int i = 0;
		int j = 0;
		while(i < content.length()){
			bytes[i] ^= key_bytes[j];
		    j = ++j;
		    if (j == key_bytes.length) {
		    	j = 0; 
		    }
		    i = ++i;
		}
		return new String(bytes);
	}
}
