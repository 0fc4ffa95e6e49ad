/*
 * Hashes a string's UTF-8 bytes with MessageDigest and returns the digest as lowercase hex, or
 * null on blank input or any failure.
 */
package com.u8.sdk.utils;

import java.security.MessageDigest;

public class EncryptUtils {
	//本类提供的加密方法，都是加密一次。返回加密后的小写字符串。
	// 多次加密过程前后要有序，交给开发者自己控制
	public static String md5(String source) {
		return encrypt(source, "md5");
	}
	
	public static String sha(String source) {
		// The name "sha" is passed as-is to MessageDigest.getInstance; if no provider accepts it,
		// the result is null.
		return encrypt(source, "sha");
	}
	
	private static String encrypt(String source, String algorithm){
		if(source == null ||source.trim().length() == 0){
			return null;
		}
		if(algorithm == null || algorithm.trim().length() == 0){
			algorithm = "MD5";
		}
		try {
			MessageDigest instance = MessageDigest.getInstance(algorithm);
			instance.reset();
			instance.update(source.getBytes("UTF-8"));
			return  hex( instance.digest() );
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	 private static String hex(byte[] array){
	        StringBuilder sb = new StringBuilder();
	        for(int i=0; i<array.length; i++){
	            // OR-ing 0x100 forces three hex digits, so byte 0x0A gives "10a" and
	            // substring(1,3) keeps "0a".
	            sb.append(Integer.toHexString((array[i] & 0xFF) | 0x100).substring(1,3));
	        }
	 
	        return sb.toString();
	 }
}
