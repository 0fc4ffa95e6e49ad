package com.pelvovex.gamelib.hxbb;

import android.app.Application;

/**
 * The game's own Application; the U8 application proxy drives it through
 * HxbbU8ApplicationBridge.
 */
public class GameCustomApplication extends Application {
}
