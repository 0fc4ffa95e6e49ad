// Stand-in for MyTargetManager of myTarget's SDK: the ad network isn't rebuilt; only what the ad-quality bridges use.
package com.my.target.common;

public class MyTargetManager {
}
