// Stand-in for AdActivity of Five's ads SDK: the ad network isn't rebuilt; only what the ad-quality bridges use.
package com.five_corp.ad;

public class AdActivity {
}
