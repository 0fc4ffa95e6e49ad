// Stand-in for DTBRenderer of Amazon's publisher ads SDK (APS/DTB): the ad network isn't rebuilt; only what the ad-quality bridges use.
package com.amazon.device.ads;

public class DTBRenderer {
}
