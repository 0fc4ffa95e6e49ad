/*
 * Shows a login-suspension notice built from four intent string extras and gives one way out: its
 * button asks the SDK's init listener to exit the app. onCreate inflates the layout and stores the
 * context, then findViews binds the views, fills them and wires the button. The back key only
 * sends the task to the background, and onResume reapplies the orientation configured in the SDK.
 */
package com.mk.overseas.sdk.ui;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.mk.overseas.sdk.MKOverseasSDK;
import com.mk.overseas.sdk.util.MKResourceUtil;

public class MKLoginSuspendActivity extends MKBaseActivity {
    private TextView mk_login_suspend_reason_tv;
    private TextView mk_login_suspend_account_tv;
    private TextView mk_login_suspend_time_tv;
    private TextView mk_login_suspend_note_tv;
    private Button mk_login_suspend_btn; //关闭
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MKResourceUtil.getLayout(this, "mk_login_suspend_activity"));
		// mContext must be set before findViews, which passes it to every MKResourceUtil.getId
		// call.
		mContext = this;
        findViews();
    }

	private void findViews() {

        // The local names do not match their keys: reason holds "suspendTime" and time holds
        // "suspendReason". The setText calls below cross them again, so the reason view shows
        // "suspendReason" and the time view shows "suspendTime". A missing extra gives null, which
        // TextView shows as empty text.
        String reason = getIntent().getStringExtra("suspendTime");
        String account = getIntent().getStringExtra("suspendAccount");
        String time = getIntent().getStringExtra("suspendReason");
        String note = getIntent().getStringExtra("note");

        mk_login_suspend_reason_tv = (TextView) findViewById(MKResourceUtil.getId(mContext, "mk_login_suspend_reason_tv"));
        mk_login_suspend_account_tv = (TextView)findViewById(MKResourceUtil.getId(mContext, "mk_login_suspend_account_tv"));
        mk_login_suspend_time_tv = (TextView)findViewById(MKResourceUtil.getId(mContext, "mk_login_suspend_time_tv"));
        mk_login_suspend_note_tv = (TextView)findViewById(MKResourceUtil.getId(mContext, "mk_login_suspend_note_tv"));
		
		mk_login_suspend_btn = (Button) findViewById(MKResourceUtil.getId(mContext, "mk_login_suspend_btn"));
        mk_login_suspend_btn.setEnabled(false);
		mk_login_suspend_btn.setEnabled(true);
        mk_login_suspend_btn.setElevation(0.0f);
		mk_login_suspend_btn.setBackgroundColor(Color.TRANSPARENT);
		// Only a company entity of "3" gets the mk_editor_btn_shape background; any other value
		// gets the neorigin variant. Either shape replaces the transparent colour set just above.
		if(!MKOverseasSDK.getInstance().getCompany_entity().equals("3")) {
			mk_login_suspend_btn.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_btn_shape_neorigin"));
		}else {
			mk_login_suspend_btn.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_btn_shape"));
		}
		mk_login_suspend_reason_tv.setText(time);
        mk_login_suspend_account_tv.setText(account);
        mk_login_suspend_time_tv.setText(reason);
        mk_login_suspend_note_tv.setText(note);

		mk_login_suspend_btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
                // With no init listener registered, a click does nothing, and this activity is
                // never finished here.
                if (MKOverseasSDK.getInstance().getOnInitListener() != null) {
                    // The exit callback runs 500 ms later on the looper of the thread that built
                    // the Handler, which is the UI thread here. The listener is fetched again at
                    // that point.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            MKOverseasSDK.getInstance().getOnInitListener().exitAppCallBack();
                        }
                    }, 500);
                }
            }
		});
	}

    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 拦截返回键
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back moves the whole task to the background instead of finishing, so back cannot
			// dismiss the notice. Returning true consumes the key.
			moveTaskToBack(true);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		// The orientation request comes before super.onResume and is skipped entirely on API 26. A
		// configured value of 0 gives sensor portrait; any other value gives sensor landscape.
		if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
			if (0 == MKOverseasSDK.getInstance().getScreenOrientation()) {
				this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
			} else {
				this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
			}
		}
		super.onResume();
	}
}
