/*
 * Sets the SDK's app language and registers each instance with MKActivityManager on creation,
 * removing it again on destroy. The root content view can be hidden with hide(), and onResume
 * brings it back through show(), so a screen hidden before opening another screen reappears when
 * the user returns.
 */
package com.mk.overseas.sdk.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.mk.overseas.sdk.MKOverseasSDK;
import com.mk.overseas.sdk.util.MKActivityManager;

public class MKBaseActivity extends AppCompatActivity {
    protected static String TAG = "MKOverseasSDK";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the language is set before any subclass calls
        // setContentView.
        MKOverseasSDK.getInstance().setAppLanguage(this);
        super.onCreate(savedInstanceState);
        MKActivityManager.getAppManager().addActivity(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MKActivityManager.getAppManager().removeActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        show();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        close();
        super.onBackPressed();
    }

    protected void close() {
        finish();
    }

    protected void hide() {
        // Child 0 of android.R.id.content is the root view passed to setContentView, so a content
        // view must be set before this is called; INVISIBLE keeps the view's layout space.
        if (((ViewGroup) findViewById(android.R.id.content)).getChildAt(0).getVisibility() == View.VISIBLE) {
            ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0).setVisibility(View.INVISIBLE);
        }
    }

    protected void show() {
        // Only an INVISIBLE root is made visible, so a GONE root is left as it is.
        if (((ViewGroup) findViewById(android.R.id.content)).getChildAt(0).getVisibility() == View.INVISIBLE) {
            ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0).setVisibility(View.VISIBLE);
        }
    }
}
