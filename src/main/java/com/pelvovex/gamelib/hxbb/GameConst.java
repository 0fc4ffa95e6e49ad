package com.pelvovex.gamelib.hxbb;

/**
 * ClientChannel is a compile-time constant, copied into each class that reads it.
 */
public class GameConst {
	/**
	 * The store channel this build is made for: "huawei" leaves out Google sign-in and billing,
	 * "xscolla" takes Xsolla pay results (request code 1234567).
	 */
	public static final String ClientChannel = "xscolla";
}
