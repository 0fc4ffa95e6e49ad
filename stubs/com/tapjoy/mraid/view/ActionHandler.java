// Stand-in for ActionHandler of Tapjoy's SDK: the ad network isn't rebuilt; only what the ad-quality bridges use.
package com.tapjoy.mraid.view;

public class ActionHandler {
}
