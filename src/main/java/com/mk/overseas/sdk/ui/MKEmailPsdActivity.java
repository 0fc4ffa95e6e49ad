/*
 * Collects a new password for an e-mail account whose verification code was obtained on an earlier
 * screen, then registers, binds, logs in or changes the password with it. onCreate reads the
 * account and code from the launching intent. findViews picks one of four modes into titleType
 * from the SDK's activity state and retrieve-password flag. setListeners wires the submit button
 * to the call for that mode: modes 1 and 3 go to goThreadLogin, mode 2 to goThreadBind, and mode 4
 * posts through changeEmailPsd. Only the MD5 digest of the password is handed to those calls, and
 * submit stays disabled until the field holds 6 to 16 characters.
 */
package com.mk.overseas.sdk.ui;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mk.overseas.sdk.MKOverseasSDK;
import com.mk.overseas.sdk.http.MKLoadingHandler;
import com.mk.overseas.sdk.http.api.MKEmailChangePsdMethod;
import com.mk.overseas.sdk.util.MKActivityManager;
import com.mk.overseas.sdk.util.MKCommonUtil;
import com.mk.overseas.sdk.util.MKLogger;
import com.mk.overseas.sdk.util.MKResourceUtil;
import com.mk.overseas.sdk.util.MKSharedPreferencesUtil;
import com.mk.overseas.sdk.util.MKStringUtils;

import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

public class MKEmailPsdActivity extends MKBaseActivity {

	private EditText et_email_code;
	private LinearLayout mk_back_ll;
	private ImageView mk_back_img;
	private Button mk_email_btn;
	private ImageView et_email_psd_show_img;
	private TextView mk_email_other_tv;
	private Context mContext;
	private TextView mk_email_title_tv;
	private String email_account;
	private String email_code;
	/**
	 * Mode set in findViews and read by the submit handler: 1 or 3 when the SDK activity state is
	 * 0, 2 or 4 otherwise, with 3 and 4 chosen when getRetrievePsd() is true. Stays 1 until
	 * findViews runs.
	 */
	private int titleType = 1;
	/**
	 * As the toggle handler uses it, true means the password is shown as plain text; it starts
	 * false to match the masking applied in findViews.
	 */
	private Boolean is_hide_passwd = false;
	// The password last entered, kept in memory only, for the e-mail bind screen to fill in.
	static String email_psd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(MKResourceUtil.getLayout(MKEmailPsdActivity.this, "mk_email_psd_input_activity"));
		mContext = this;
		// getExtras() is null when the intent has no extras, so the launching screen must put
		// extras on the intent; a missing key only yields null here.
		email_account = getIntent().getExtras().getString("email_account");
		email_code = getIntent().getExtras().getString("email_code");
		findViews();
		setListeners();
	}

	private void findViews() {
		et_email_code = (EditText) findViewById(MKResourceUtil.getId(mContext, "et_email_code"));
		et_email_code.setTransformationMethod(PasswordTransformationMethod.getInstance());
		mk_email_btn = (Button) findViewById(MKResourceUtil.getId(mContext, "mk_email_btn"));
		mk_back_ll = (LinearLayout) findViewById(MKResourceUtil.getId(mContext, "mk_back_ll"));
		mk_back_img = (ImageView) findViewById(MKResourceUtil.getId(mContext, "mk_back_img"));
		et_email_psd_show_img = (ImageView) findViewById(MKResourceUtil.getId(mContext, "et_email_psd_show_img"));
		et_email_psd_show_img.setBackgroundResource(MKResourceUtil.getDrawable("mk_email_psd_close_img"));		
		mk_email_other_tv = (TextView) findViewById(MKResourceUtil.getId(mContext, "mk_email_other_tv"));
		mk_email_title_tv = (TextView) findViewById(MKResourceUtil.getId(mContext, "mk_email_title_tv"));
		// Submit starts disabled and grey until the text watcher sees a valid length. A company
		// entity of "3" selects the drawables without the _neorigin suffix, any other value the
		// _neorigin ones.
		mk_email_btn.setEnabled(false);
		if (!MKOverseasSDK.getInstance().getCompany_entity().equals("3")) {
			mk_email_btn.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_grey_btn_shape_neorigin"));
		} else {
			mk_email_btn.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_grey_btn_shape"));
		}
		// Activity state 0 keeps the default button text and only sets the title, while the other
		// branch also relabels the button for confirming a change or a bind. mk_email_other_tv is
		// visible only in the retrieve-password modes 3 and 4.
		if (MKOverseasSDK.getInstance().getActivityState() == 0) {
			if (MKOverseasSDK.getInstance().getRetrievePsd()) {
				mk_email_title_tv.setText(mContext.getResources().getString(MKResourceUtil.getString(mContext, "mk_email_forgot_psd_title_tv")));
				mk_email_other_tv.setVisibility(View.VISIBLE);
				titleType = 3;
			} else {
				mk_email_title_tv.setText(mContext.getResources().getString(MKResourceUtil.getString(mContext, "mk_email_register_title_tv")));
				mk_email_other_tv.setVisibility(View.GONE);
				titleType = 1;
			}
		} else {
			if (MKOverseasSDK.getInstance().getRetrievePsd()) {//修改密码
				mk_email_title_tv.setText(mContext.getResources().getString(MKResourceUtil.getString(mContext, "mk_email_forgot_psd_title_tv")));
				mk_email_btn.setText(mContext.getResources().getString(MKResourceUtil.getString(mContext, "mk_email_confirm_change_tv")));
				mk_email_other_tv.setVisibility(View.VISIBLE);
				titleType = 4;
			} else {//创建密码
				mk_email_title_tv.setText(mContext.getResources().getString(MKResourceUtil.getString(mContext, "mk_email_bind_title_tv")));
				mk_email_other_tv.setVisibility(View.GONE);
				mk_email_btn.setText(mContext.getResources().getString(MKResourceUtil.getString(mContext, "mk_email_confirm_bind_tv")));
				titleType = 2;
			}
		}

		et_email_code.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Enables submit only for 6 to 16 characters: "abc12" (5) keeps it grey, "abc123"
				// (6) enables it, and 17 characters disables it again. The count includes spaces,
				// while the submit handler trims them before use.
				if (s.toString().length() > 5 && s.toString().length() < 17) {
					mk_email_btn.setEnabled(true);
					mk_email_btn.setElevation(0);
					mk_email_btn.setBackgroundColor(Color.TRANSPARENT);
					if (!MKOverseasSDK.getInstance().getCompany_entity().equals("3")) {
						mk_email_btn.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_btn_shape_neorigin"));
					} else {
						mk_email_btn.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_btn_shape"));
					}
				} else {
					mk_email_btn.setEnabled(false);
					if (!MKOverseasSDK.getInstance().getCompany_entity().equals("3")) {
						mk_email_btn.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_grey_btn_shape_neorigin"));
					} else {
						mk_email_btn.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_grey_btn_shape"));
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}

			@Override
			public void afterTextChanged(Editable arg0) {

			}
		});
	}

	private void setListeners() {
		mk_back_ll.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		mk_back_img.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		mk_email_btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// A tap that MKCommonUtil reports as a fast repeat is dropped, so a double tap
				// cannot start two requests.
				if (MKCommonUtil.isFastDoubleClick()) {
					return;
				}
				String email_psd = et_email_code.getText().toString().trim();
				// The static copy is stored before any request is made, so it keeps the entered
				// text even when the request later fails.
				MKEmailPsdActivity.email_psd = email_psd;
				// The account is saved to preferences before the request, whatever its outcome.
				MKSharedPreferencesUtil.setParam(mContext, "email_account", email_account);
				try {
					String md5_passwd = MKStringUtils.md5(email_psd);
					// Modes 1 and 3 make the same login call and differ only in the screen text;
					// the literal 6 is passed unchanged to both SDK calls.
					if (titleType == 1) {
						MKOverseasSDK.getInstance().goThreadLogin(MKEmailPsdActivity.this, email_account, email_code, 6, md5_passwd);
					} else if (titleType == 2) {
						MKOverseasSDK.getInstance().goThreadBind(MKEmailPsdActivity.this, email_account, email_code, 6, md5_passwd);
					} else if (titleType == 3) {
						MKOverseasSDK.getInstance().goThreadLogin(MKEmailPsdActivity.this, email_account, email_code, 6, md5_passwd);
					} else if (titleType == 4) {
						changeEmailPsd(email_account, email_code, md5_passwd);
					}
				} catch (NoSuchAlgorithmException e) {
					e.printStackTrace();
				}
			}
		});

		et_email_psd_show_img.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Each tap flips the flag, then swaps both the eye icon and the transformation
				// method so the two always agree.
				is_hide_passwd = !is_hide_passwd;
				if (is_hide_passwd) {
					et_email_psd_show_img.setBackgroundResource(MKResourceUtil.getDrawable("mk_email_psd_open_img"));
					et_email_code.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
				} else {
					et_email_psd_show_img.setBackgroundResource(MKResourceUtil.getDrawable("mk_email_psd_close_img"));
					et_email_code.setTransformationMethod(PasswordTransformationMethod.getInstance());
				}
				et_email_code.postInvalidate();

				// 切换后将EditText光标置于末尾
				CharSequence charSequence = et_email_code.getText();
				if (charSequence instanceof Spannable) {
					Spannable spanText = (Spannable) charSequence;
					Selection.setSelection(spanText, charSequence.length());
				}
			}
		});
	}

	@Override
	protected void onResume() {
		// On API 26 (O) no orientation is requested at all. Otherwise an SDK orientation of 0
		// gives sensor portrait and any other value sensor landscape, applied before
		// super.onResume().
		if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
			if (MKOverseasSDK.getInstance().getScreenOrientation() == 0) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
			} else {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
			}
		}
		super.onResume();
	}

	/**
	 * Sends the password change with the account as open_id, the e-mail code as token and the
	 * already hashed password. On success it closes this screen and the two earlier e-mail
	 * screens; on any error it only shows a toast.
	 */
	private void changeEmailPsd(String email_account, String email_code, String email_psd) {
		MKEmailChangePsdMethod method = new MKEmailChangePsdMethod();
		method.open_id = email_account;
		method.token = email_code;
		method.password = email_psd;

		method.post(new MKLoadingHandler(MKEmailPsdActivity.this) {
			@Override
			public void onSuccess(String content) {
				super.onSuccess(content);
				MKLogger.i(TAG, "changeEmailPsd:" + content);
				try {
					JSONObject jsonObject = new JSONObject(content);
					// optInt returns 0 when "error" is missing, so a reply without that key counts
					// as success. A non-zero value shows the network-error toast and leaves this
					// screen open.
					if (0 != jsonObject.optInt("error")) {
						MKOverseasSDK.getInstance()
								.mkToast(mContext, mContext.getResources().getString(MKResourceUtil.getString(mContext, "mk_network_error")))
								.show();
						return;
					}
					// Closes this screen, the code screen and the retrieve-password screen through
					// the activity manager, then lets a registered listener refresh the
					// bound-account view. Nothing is refreshed when no listener is set.
					MKActivityManager.getAppManager().finishActivity(MKEmailPsdActivity.class);
					MKActivityManager.getAppManager().finishActivity(MKEmailCodeActivity.class);
					MKActivityManager.getAppManager().finishActivity(MKEmailRetrievePsdActivity.class);
					if (MKOverseasSDK.getInstance().getOnRefreshEmailBindAccountUIListener() != null) {
						MKOverseasSDK.getInstance().getOnRefreshEmailBindAccountUIListener().refreshUI();
					}
				} catch (JSONException e) {
					// A reply that is not valid JSON is treated like a server error: a toast, with
					// no screen closed.
					MKOverseasSDK.getInstance()
							.mkToast(mContext, mContext.getResources().getString(MKResourceUtil.getString(mContext, "mk_network_error"))).show();
				}
			}

			@Override
			public void onFailure(Throwable error) {
				// A transport failure shows the same network-error toast, and the user stays on
				// this screen to retry.
				MKOverseasSDK.getInstance()
						.mkToast(mContext, mContext.getResources().getString(MKResourceUtil.getString(mContext, "mk_network_error"))).show();
			}
		});
	}
}
