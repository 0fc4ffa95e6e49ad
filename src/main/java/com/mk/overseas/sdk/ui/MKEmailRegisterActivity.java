/*
 * Runs the email-entry screen that starts email registration, password recovery or account
 * binding, depending on SDK state. The layout, views and strings are looked up by name through
 * MKResourceUtil, and findViews must run before setListeners because the listeners use the fields
 * it fills. A typed address is checked against a pattern, then sent to the server by
 * checkEmailAccount. Only a zero status in the reply opens the verification-code screen for that
 * address; every other outcome shows a toast and leaves the user here.
 */
package com.mk.overseas.sdk.ui;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mk.overseas.sdk.MKOverseasSDK;
import com.mk.overseas.sdk.http.MKLoadingHandler;
import com.mk.overseas.sdk.http.api.MKEmailAccountCheckMethod;
import com.mk.overseas.sdk.util.MKCommonUtil;
import com.mk.overseas.sdk.util.MKLogger;
import com.mk.overseas.sdk.util.MKResourceUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class MKEmailRegisterActivity extends MKBaseActivity {

	private EditText et_email;
	private LinearLayout mk_back_ll;
	private ImageView mk_back_img;
	private Button mk_email_btn;
	private Context mContext;
	private TextView mk_email_account_have_tv;
	private TextView mk_email_title_tv;
	private LinearLayout mk_email_privacy_ll;
	private TextView mk_email_privacy_tv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(MKResourceUtil.getLayout(MKEmailRegisterActivity.this, "mk_email_account_input_activity"));
		mContext = this;
		findViews();
		setListeners();
	}

	private void findViews() {
		et_email = (EditText) findViewById(MKResourceUtil.getId(mContext, "et_email"));
		mk_email_btn = (Button) findViewById(MKResourceUtil.getId(mContext, "mk_email_btn"));
		mk_back_ll = (LinearLayout) findViewById(MKResourceUtil.getId(mContext, "mk_back_ll"));
		mk_email_privacy_ll = (LinearLayout)findViewById(MKResourceUtil.getId(mContext, "mk_email_privacy_ll"));
		mk_back_img = (ImageView) findViewById(MKResourceUtil.getId(mContext, "mk_back_img"));
		mk_email_privacy_tv = (TextView)findViewById(MKResourceUtil.getId(mContext, "mk_email_privacy_tv"));
		mk_email_title_tv = (TextView) findViewById(MKResourceUtil.getId(mContext, "mk_email_title_tv"));
		mk_email_account_have_tv = (TextView) findViewById(MKResourceUtil.getId(mContext, "mk_email_account_have_tv"));
		// The button starts disabled until the watcher below sees at least one character, and the
		// grey shape picked next matches that disabled look.
		mk_email_btn.setEnabled(false);
		// When the company entity is not "3", the "_neorigin" drawables and the first text colour
		// are used, and the watcher repeats the same split.
		if (!MKOverseasSDK.getInstance().getCompany_entity().equals("3")) {
			mk_email_btn.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_grey_btn_shape_neorigin"));
			int color = Color.parseColor("#ED7F45");
			mk_email_privacy_tv.setTextColor(color);
		} else {
			mk_email_btn.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_grey_btn_shape"));
			int color = Color.parseColor("#E55353");
			mk_email_privacy_tv.setTextColor(color);
		}
		// An activity state of 0 picks a forgot-password or register title from getRetrievePsd();
		// any other state shows the bind title and the "already have an account" link.
		if (MKOverseasSDK.getInstance().getActivityState() == 0) {
			if (MKOverseasSDK.getInstance().getRetrievePsd()) {
				mk_email_title_tv.setText(mContext.getResources().getString(MKResourceUtil.getString(mContext, "mk_email_forgot_psd_title_tv")));
			} else {
				mk_email_title_tv.setText(mContext.getResources().getString(MKResourceUtil.getString(mContext, "mk_email_register_title_tv")));
			}
		} else {
			mk_email_account_have_tv.setVisibility(View.VISIBLE);
			// setFlags replaces every paint flag with the underline flag alone, so anti-aliasing
			// has to be turned back on in the next line.
			mk_email_account_have_tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
			mk_email_account_have_tv.getPaint().setAntiAlias(true);
			mk_email_title_tv.setText(mContext.getResources().getString(MKResourceUtil.getString(mContext, "mk_email_bind_title_tv")));
		}

		mk_email_btn.setEnabled(false);
		et_email.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Only the raw length is tested, so input of only spaces enables the button, and
				// the trimmed check in the click handler rejects it.
				if (s.toString().length() > 0) {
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
				// When MKCommonUtil.isFastDoubleClick() reports true, the click is dropped, so a
				// quick second tap sends no second request.
				if (MKCommonUtil.isFastDoubleClick()) {
					return;
				}
				Pattern p = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");
				Matcher m = p.matcher(et_email.getText().toString().trim());
				if (m.matches()) {
					String account = et_email.getText().toString().trim();
					checkEmailAccount(account);
				} else {
					MKOverseasSDK.getInstance()
							.mkToast(mContext, mContext.getResources().getString(MKResourceUtil.getString(mContext, "mk_email_enter_correct_account_tv")))
							.show();
				}
			}
		});
		mk_email_privacy_tv.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (MKCommonUtil.isFastDoubleClick()) {
					return;
				}
				MKOverseasSDK.getInstance().goUserCenterPrivacyActivity();
			}
		});
		mk_email_privacy_ll.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (MKCommonUtil.isFastDoubleClick()) {
					return;
				}
				MKOverseasSDK.getInstance().goUserCenterPrivacyActivity();
			}
		});
		mk_email_account_have_tv.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (MKCommonUtil.isFastDoubleClick()) {
					return;
				}
				// The screen closes first, then the bound flag is set before the bind screen
				// opens, so that screen can read the flag.
				finish();
				MKOverseasSDK.getInstance().setEmailAccountBinded(true);
				MKOverseasSDK.getInstance().goEmailAccountBindActivity();
			}
		});
	}

	@Override
	protected void onResume() {
		// On API level 26 the orientation request is skipped; otherwise a screen orientation of 0
		// locks to sensor portrait and any other value to sensor landscape, before
		// super.onResume() runs.
		if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
			if (MKOverseasSDK.getInstance().getScreenOrientation() == 0) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
			} else {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
			}
		}
		super.onResume();
	}

	private void checkEmailAccount(final String email) {
		MKEmailAccountCheckMethod method = new MKEmailAccountCheckMethod();
		// The trimmed address travels in the request's device_id field, the only field set here.
		method.device_id = email;

		method.post(new MKLoadingHandler(MKEmailRegisterActivity.this) {
			@Override
			public void onSuccess(String content) {
				super.onSuccess(content);
				MKLogger.i(TAG, "checkEmailAccount:" + content);
				try {
					JSONObject jsonObject = new JSONObject(content);
					// A missing "error" key gives 0 from optInt, so only an explicit non-zero
					// error code counts as a failure here.
					if (0 != jsonObject.optInt("error")) {
						MKOverseasSDK.getInstance()
								.mkToast(mContext, mContext.getResources().getString(MKResourceUtil.getString(mContext, "mk_network_error"))).show();
						return;
					}
					JSONObject data = jsonObject.optJSONObject("data");
					if (data==null){
						MKOverseasSDK.getInstance()
								.mkToast(mContext, mContext.getResources().getString(MKResourceUtil.getString(mContext, "mk_network_error"))).show();
						return;
					}
					// getInt throws JSONException when "status" is absent or not a number, and the
					// catch below turns that into the network-error toast.
					int status = data.getInt("status");
					if (status == 0) {
						// hide() runs only on this success path, right before the code screen is
						// opened with the same address that was checked.
						hide();
						MKOverseasSDK.getInstance().goEmailCodeActivity(email);
					} else {
						// Any non-zero status is treated as the address being already bound, and
						// the user stays on this screen.
						MKOverseasSDK.getInstance().mkToast(mContext, mContext.getResources().getString(MKResourceUtil.getString(mContext, "mk_bind_account_binded_email"))).show();
					}
				} catch (JSONException e) {
					MKOverseasSDK.getInstance()
							.mkToast(mContext, mContext.getResources().getString(MKResourceUtil.getString(mContext, "mk_network_error"))).show();
				}
			}

			@Override
			public void onFailure(Throwable error) {
				MKOverseasSDK.getInstance()
						.mkToast(mContext, mContext.getResources().getString(MKResourceUtil.getString(mContext, "mk_network_error"))).show();
			}
		});

	}
}
