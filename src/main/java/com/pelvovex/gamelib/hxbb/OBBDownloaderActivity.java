package com.pelvovex.gamelib.hxbb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opened once the expansion files are downloaded: it starts the game's launch activity again,
 * now with the files in place, and closes.
 */
public class OBBDownloaderActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
		// CLEAR_TOP closes the activities above a launch activity already in the task instead of
		// stacking a new copy on them.
		launch.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(launch);
		// Finishing after the start keeps this screen from staying behind the game.
		finish();
	}
}
