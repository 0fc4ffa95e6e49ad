// Stand-in for ApsAdActivity of Amazon's publisher ads SDK (APS/DTB): the ad network isn't rebuilt; only what the ad-quality bridges use.
package com.amazon.aps.ads.activity;

public class ApsAdActivity {
}
