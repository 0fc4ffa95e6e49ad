/*
 * Builds signed request parameters. Each builder merges caller values with fixed device and app
 * fields: device id, model, OS level, game id, Unix time in seconds, channel, MAC, SDK version,
 * language, app name and server id "0". It then concatenates the values in ascending key order,
 * appends game_key, and stores the MD5 of that string under "sign". makeRquest returns a
 * URL-encoded query string, while the two post builders return the map. The builders differ in
 * which side wins on a key clash and in whether empty values count toward the signature.
 */
package com.mk.overseas.sdk.util;

import com.mk.overseas.sdk.MKOverseasSDK;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * url拼装成get请求
 */
public class MKHttpUtil {

    /**
     * 组装请求构造
     */
    public static String makeRquest(HashMap<String, String> map, String game_key) {
        // The caller's map is copied first, so each fixed field below overwrites a caller value
        // with the same key. Language goes under "language" here but under "lang_code" in the post
        // builders.
        HashMap<String, String> zMap = new HashMap<String, String>();
        for (String key : map.keySet()) {
            zMap.put(key, map.get(key));
        }

        zMap.put("device", MKMobileUtil.getAndroidId());
        zMap.put("device_type", MKMobileUtil.getProductType());
        zMap.put("system_version", MKMobileUtil.getSystemSdk() + "");
        zMap.put("game_id", MKOverseasSDK.getParamsMap().get(MKConstants.MK_GAME_ID));
        // The time is in seconds, not milliseconds; for example, 12345678 ms becomes "12345".
        zMap.put("time", new Date().getTime() / 1000 + "");
        zMap.put("channel", MKConstants.MK_CHANNEL);
        zMap.put("mac", MKMobileUtil.getMac());
        zMap.put("sdk_version", MKConstants.MK_SDK_VERSION);
        zMap.put("language", MKOverseasSDK.getInstance().getPhoneLanguage());
        zMap.put("sdk_game_name", MKMobileUtil.getAppName());
        zMap.put("server_id", "0");

        // The signature input is the values in ascending key order, with no key names or
        // separators. Only null values are skipped, so an empty value still counts here, unlike in
        // ascendingKey. For example, {a=1, b=2} with game_key K signs "12K".
        List keyList = Arrays.asList(zMap.keySet().toArray());
        Collections.sort(keyList);
        String data = "";
        Iterator it = keyList.iterator();
        while (it.hasNext()) {
            Object key = it.next();
            if (zMap.get(key) == null) {
                continue;
            }
            data += zMap.get(key);
        }
        String before = data + game_key;
        String $sign = "";
        try {
            // If MD5 is unavailable, the sign stays "" and the request is still built.
            $sign = MKStringUtils.md5(before);
            MKLogger.i("", $sign);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        zMap.put("sign", $sign);
        String requestData = "";
        // The query follows HashMap iteration order, not the sorted signing order. Only the values
        // are URL-encoded as UTF-8; keys are added as they are.
        for (Map.Entry<String, String> entry : zMap.entrySet()) {
            if (entry.getValue() == null) continue;
            try {
                requestData += entry.getKey() + "=" + URLEncoder.encode(entry.getValue(), "utf-8") + "&";
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        //去掉最后一个&
        requestData = requestData.substring(0, requestData.length() - 1);
        // zMap always contains at least server_id and sign, so the string ends in '&' and trimming
        // one character leaves a non-empty query.
        return requestData;
    }

    /**
     * 组装请求构造
     */
    public static HashMap<String, String> makePostData(HashMap<String, String> map, String game_key) {
        // Fixed fields are put first and the caller map second, so here a caller value overrides a
        // fixed field with the same key, the opposite of makeRquest. A null map adds nothing.
        HashMap<String, String> zMap = new HashMap<String, String>();
        zMap.put("device", MKMobileUtil.getAndroidId());
        zMap.put("device_type", MKMobileUtil.getProductType());
        zMap.put("system_version", MKMobileUtil.getSystemSdk() + "");
        zMap.put("game_id", MKOverseasSDK.getParamsMap().get(MKConstants.MK_GAME_ID));
        zMap.put("time", new Date().getTime() / 1000 + "");
        zMap.put("channel", MKConstants.MK_CHANNEL);
        zMap.put("mac", MKMobileUtil.getMac());
        zMap.put("sdk_version", MKConstants.MK_SDK_VERSION);
        zMap.put("lang_code", MKOverseasSDK.getInstance().getPhoneLanguage());
        zMap.put("sdk_game_name", MKMobileUtil.getAppName());
        zMap.put("server_id", "0");

        if (map != null) {
            for (String key : map.keySet()) {
                zMap.put(key, map.get(key));
            }
        }
        // 签名
        String sign = signMD5(ascendingKey(zMap) + game_key);
        // The sign is added after the signature is computed, so it never signs itself. Because
        // ascendingKey skips empty values, {a="", b=2, c=3} with key K signs "23K" while "a" is
        // still sent.
        zMap.put("sign", sign);
        return zMap;
    }
	
	/**
	 * 组装请求构造
	 */
	public static HashMap<String, String> makePostGoogleData(HashMap<String, String> map, HashMap<String, String> extra, String game_key) {
		// Values are layered in three steps: extra first, then the fixed fields overwrite it, then
		// map overwrites both. A key in extra survives only if it is neither a fixed field nor
		// present in map.
		HashMap<String, String> zMap = new HashMap<String, String>();
		if (extra != null) {
			for (String key : extra.keySet()) {
				zMap.put(key, extra.get(key));
			}
		}
		
		zMap.put("device", MKMobileUtil.getAndroidId());
		zMap.put("device_type", MKMobileUtil.getProductType());
		zMap.put("system_version", MKMobileUtil.getSystemSdk() + "");
		zMap.put("game_id", MKOverseasSDK.getParamsMap().get(MKConstants.MK_GAME_ID));
		zMap.put("time", new Date().getTime() / 1000 + "");
		zMap.put("channel", MKConstants.MK_CHANNEL);
		zMap.put("sdk_version", MKConstants.MK_SDK_VERSION);
		zMap.put("mac", MKMobileUtil.getMac());
        zMap.put("server_id", "0");
		zMap.put("lang_code", MKOverseasSDK.getInstance().getPhoneLanguage());
		zMap.put("sdk_game_name", MKMobileUtil.getAppName());
		if(map!=null){
			for (String key : map.keySet()) {
				zMap.put(key, map.get(key));
			}
	    }
		// 签名
		String sign = signMD5(ascendingKey(zMap) + game_key);
		zMap.put("sign", sign);
		return zMap;
	}

    /**
     * 跳过值为空或空字符串的项，按 key 升序拼接值
     */
    public static String ascendingKey(HashMap<String, String> map) {
        List keyList = Arrays.asList(map.keySet().toArray());
        // Keys sort in String natural order, which compares UTF-16 code units, so uppercase sorts
        // before lowercase: "Z" comes before "a".
        Collections.sort(keyList);
        String data = "";
        Iterator it = keyList.iterator();
        while (it.hasNext()) {
            Object key = it.next();
            if (map.get(key) == null || map.get(key).length() == 0) continue;
            data += map.get(key);
        }
        return data;
    }

    /**
     * MD5加密
     */
    public static String signMD5(String text) {
        String $sign = "";
        try {
            // On NoSuchAlgorithmException the method prints the trace and returns "" instead of
            // throwing, so callers then send an empty sign.
            $sign = MKStringUtils.md5(text);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return $sign;
    }

}
