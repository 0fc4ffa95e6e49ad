// Stand-in for Ogury of Ogury's (Presage) SDK: the ad network isn't rebuilt; only what the ad-quality bridges use.
package com.ogury.sdk;

public class Ogury {
}
