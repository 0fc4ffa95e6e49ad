// Stand-in for AdShowListener of Moloco's SDK: the ad network isn't rebuilt; only what the ad-quality bridges use.
package com.moloco.sdk.publisher;

public interface AdShowListener {
}
