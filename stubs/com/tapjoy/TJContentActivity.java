// Stand-in for TJContentActivity of Tapjoy's SDK: the ad network isn't rebuilt; only what the ad-quality bridges use.
package com.tapjoy;

public class TJContentActivity {
}
