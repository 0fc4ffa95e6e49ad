// Stand-in for TJVideoListener of Tapjoy's SDK: the ad network isn't rebuilt; only what the ad-quality bridges use.
package com.tapjoy;

public interface TJVideoListener {
}
