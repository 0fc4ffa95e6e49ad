/*
 * Shows an email and password login screen with optional Google and Facebook sign-in, and hands
 * every successful credential to MKOverseasSDK.goThreadLogin with a numeric login type. onCreate
 * builds the Google client and the Facebook callback only when the SDK reports each provider as
 * open (state 1), then creates the loading dialog, loads the saved email list, wires the views in
 * findViews and attaches the click handlers in setListeners. Two text watchers share the
 * isAccountInput and isPasswordInput flags, so the login button is enabled only while both fields
 * hold text. Results from the social providers come back through onActivityResult, and the loading
 * dialog shown on each social click is dismissed there.
 */
package com.mk.overseas.sdk.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.mk.overseas.sdk.MKOverseasSDK;
import com.mk.overseas.sdk.adapter.MKEmailAccountListAdapter;
import com.mk.overseas.sdk.util.MKCommonUtil;
import com.mk.overseas.sdk.util.MKResourceUtil;
import com.mk.overseas.sdk.util.MKSharedPreferencesUtil;
import com.mk.overseas.sdk.util.MKStringUtils;

import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MKEmailLoginActivity extends MKBaseActivity {

    private ImageView mk_back_img;
    private ImageView mk_email_account_img;
    private ImageView mk_google_img;
    private ImageView mk_facebook_img;
    private ListView mk_email_account_listview;
    private TextView mk_email_reg_tv;
    private TextView mk_email_get_psd_tv;
    CallbackManager callbackManager;
    /**
     * Both text watchers read and write these flags. Each watcher knows its own field's current
     * text but needs the other field's state to decide whether the login button may be enabled.
     */
    private Boolean isPasswordInput =false;
    private Boolean isAccountInput =false;
    private MKLoadingDialog mkLoadingDialog;
    private GoogleSignInClient mGoogleSignInClient;
    /**
     * Saved email accounts from the SDK. Index 0 pre-fills the email field, and the dropdown arrow
     * stays visible only when the list has more than one entry.
     */
    private List<String>accountInfoList;
    /**
     * 输入邮箱
     */
    private EditText et_email;
    /**
     * 输入密码
     */
    private EditText et_email_psd;
    private Button mk_email_btn;
    /**
     * Request code for the Google sign-in intent. onActivityResult compares against it to tell the
     * Google result apart from other results, such as those the Facebook callback manager handles.
     */
    private static final int RC_SIGN_IN = 9001;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MKResourceUtil.getLayout(this, "mk_email_account_psd_input_login_activity"));
        mContext=this;

        // The Google client is built only when Google login is open. googleEvent uses it without a
        // null check, which holds because findViews hides the Google button in every other case.
        if (MKOverseasSDK.getInstance().getGoogleOpenState() == 1) {
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().requestIdToken(getString(MKResourceUtil.getString(mContext,"server_client_id"))).build();
            mGoogleSignInClient = GoogleSignIn.getClient(mContext, gso);
        }


        if (MKOverseasSDK.getInstance().getFacebookOpenState() == 1) {

            callbackManager = CallbackManager.Factory.create();
            // The callback is registered once per activity. onActivityResult forwards results to
            // callbackManager, and that is how these methods get called after
            // logInWithReadPermissions.
            LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    // Facebook success logs in with type 2: the access token's user id and token
                    // string, plus an empty password argument.
                    MKOverseasSDK.getInstance().goThreadLogin(MKEmailLoginActivity.this, loginResult.getAccessToken().getUserId(), loginResult.getAccessToken().getToken(), 2,"");
                    mkLoadingDialog.dismiss();
                }

                @Override
                public void onCancel() {
                    mkLoadingDialog.dismiss();
                }

                @Override
                public void onError(FacebookException exception) {
                    mkLoadingDialog.dismiss();
                    MKOverseasSDK.getInstance().mkToast(mContext, mContext.getResources().getString(MKResourceUtil.getString("mk_switch_account_fail_facebook"))).show();
                }
            });
        }

        // The dialog is created after the Facebook callback is registered. That order still works
        // because the callbacks only fire after a Facebook click, and by then the dialog exists.
        mkLoadingDialog = new MKLoadingDialog(mContext);
        // This must run before findViews, which reads accountInfoList to pre-fill the email field
        // and decide whether to show the dropdown arrow.
        accountInfoList= MKOverseasSDK.getInstance().getEmailAccountList();
        findViews();
        setListeners();
    }



    /**
     * 查找视图
     */
    private void findViews() {
        et_email= findViewById(MKResourceUtil.getId(mContext,"et_email"));
        et_email_psd=findViewById(MKResourceUtil.getId(mContext,"et_email_psd"));
        // Masks the password characters regardless of the input type set in the layout.
        et_email_psd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        mk_email_btn=findViewById(MKResourceUtil.getId(mContext,"mk_email_btn"));

        //登录失效进入时隐藏返回按钮
        mk_back_img=findViewById(MKResourceUtil.getId(mContext,"mk_back_img"));
        // When the screen is entered because a login became invalid, there is no back button.
        // onKeyDown also turns the back key into moveTaskToBack for the same case.
        if(MKOverseasSDK.getInstance().getLoginInvaildIn()){
            mk_back_img.setVisibility(View.GONE);
        }

        mk_email_account_img=findViewById(MKResourceUtil.getId(mContext,"mk_email_account_img"));
        mk_google_img=findViewById(MKResourceUtil.getId(mContext,"mk_google_img"));
        mk_facebook_img=findViewById(MKResourceUtil.getId(mContext,"mk_facebook_img"));
        mk_email_reg_tv=findViewById(MKResourceUtil.getId(mContext,"mk_email_reg_tv"));
        mk_email_get_psd_tv=findViewById(MKResourceUtil.getId(mContext,"mk_email_get_psd_tv"));
        mk_email_account_listview=findViewById(MKResourceUtil.getId(mContext,"mk_email_account_listview"));

        // The button starts disabled and grey. Whether the "_neorigin" drawable or the plain
        // drawable is used depends on whether the company entity equals "3", and the watchers
        // below repeat the same choice.
        mk_email_btn.setEnabled(false);
        if (!MKOverseasSDK.getInstance().getCompany_entity().equals("3")) {
            mk_email_btn.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_grey_btn_shape_neorigin"));
        } else {
            mk_email_btn.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_grey_btn_shape"));
        }
        /**
         * google 未开启时隐藏 google button
         */
        if (MKOverseasSDK.getInstance().getGoogleOpenState() != 1)
        {
            mk_google_img.setVisibility(View.GONE);
        }

        /**
         * facebook 未开启时隐藏 facebook button
         */
        if (MKOverseasSDK.getInstance().getFacebookOpenState() != 1) {
            mk_facebook_img.setVisibility(View.GONE);
        }


        // A null or empty list leaves the email field blank and hides the dropdown arrow. A single
        // saved account fills the field but also hides the arrow, since there is nothing to pick
        // from.
        if(accountInfoList!=null&&accountInfoList.size()>0) {
            et_email.setText(accountInfoList.get(0));
            if(accountInfoList.size()<=1){
                mk_email_account_img.setVisibility(View.GONE);
                mk_email_account_img.setClickable(false);
            }
        }else {
            mk_email_account_img.setVisibility(View.GONE);
            mk_email_account_img.setClickable(false);
        }

    // The field may already be filled by setText above, and that happened before the watcher was
    // attached, so no callback fired for it. Without this line, typing a password after a
    // pre-filled email would leave the button disabled.
    if(et_email.getText().toString().trim().length()>0){
         isAccountInput =true;
    }
        et_email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // The watcher uses the raw length, while the initial check above trims. An email
                // field holding only spaces therefore still counts as filled here.
                if (s.toString().length()>0){
                    isAccountInput =true;
                }else {
                    isAccountInput =false;
                }
                // The button is enabled only when this field is non-empty and the password flag is
                // already set. For example, typing "a" with an empty password leaves it grey, and
                // typing the first password character then enables it through the password
                // watcher.
                if (s.toString().length()>0&&isPasswordInput){
                    mk_email_btn.setEnabled(true);
                    mk_email_btn.setElevation(0f);
                    mk_email_btn.setBackgroundColor(Color.TRANSPARENT);
                    if (!MKOverseasSDK.getInstance().getCompany_entity().equals("3")) {
                        mk_email_btn.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_btn_shape_neorigin"));
                    } else {
                        mk_email_btn.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_btn_shape"));
                    }
                }else {
                    mk_email_btn.setEnabled(false);
                    if (!MKOverseasSDK.getInstance().getCompany_entity().equals("3")) {
                        mk_email_btn.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_grey_btn_shape_neorigin"));
                    } else {
                        mk_email_btn.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_grey_btn_shape"));
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        et_email_psd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Mirror of the email watcher: it updates the password flag and enables the button
                // only if the account flag is already true.
                if (s.toString().length()>0){
                    isPasswordInput =true;
                }else {
                    isPasswordInput =false;
                }
                if (s.toString().length()>0&&isAccountInput){
                    mk_email_btn.setEnabled(true);
                    mk_email_btn.setElevation(0f);
                    mk_email_btn.setBackgroundColor(Color.TRANSPARENT);
                    if (!MKOverseasSDK.getInstance().getCompany_entity().equals("3")) {
                        mk_email_btn.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_btn_shape_neorigin"));
                    } else {
                        mk_email_btn.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_btn_shape"));
                    }
                }else {
                    mk_email_btn.setEnabled(false);
                    if (!MKOverseasSDK.getInstance().getCompany_entity().equals("3")) {
                        mk_email_btn.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_grey_btn_shape_neorigin"));
                    } else {
                        mk_email_btn.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_grey_btn_shape"));
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 设置邮箱列表适配器及其可用高度
     */
    private void listViewAdapter() {
        // A new adapter is built on every arrow click. The email field, the arrow image and the
        // list view are handed over through its public fields, and bottom_height is assigned
        // before setHeight() is called.
        MKEmailAccountListAdapter mkEmailAccountListAdapter =new MKEmailAccountListAdapter(MKEmailLoginActivity.this,accountInfoList);
        mk_email_account_listview.setAdapter(mkEmailAccountListAdapter);
        mkEmailAccountListAdapter.et_email=et_email;
        mkEmailAccountListAdapter.mk_email_account_img=mk_email_account_img;
        mkEmailAccountListAdapter.listView=mk_email_account_listview;
        // bottom_height is the screen height minus the field's top edge and minus its own height,
        // which is the space below the email field. For example, a 1920 px screen with the field
        // at y=600 and 120 px tall gives 1920 - 600 - 120 = 1200.
        int[] location = new int[2];
        et_email.getLocationOnScreen(location);
        DisplayMetrics dm2 = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm2);
        mkEmailAccountListAdapter.bottom_height=dm2.heightPixels-location[1]-et_email.getHeight();
        mkEmailAccountListAdapter.setHeight();
    }


    /**
     * 设置监听
     */
    private void setListeners() {
        mk_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mk_email_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that MKCommonUtil reports as fast double clicks are ignored, so one tap
                // cannot start two logins.
                if (!MKCommonUtil.isFastDoubleClick()) {
                    String regex = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
                    Pattern p = Pattern.compile(regex);
                    Matcher m = p.matcher(et_email.getText().toString().trim());
                    if (!m.matches()) {
                        MKOverseasSDK.getInstance().mkToast(mContext, mContext.getResources().getString(MKResourceUtil.getString(mContext, "mk_email_enter_correct_account_tv"))).show();
                    } else {
                        String email = et_email.getText().toString().trim();
                        // The password is trimmed and then MD5-hashed, so leading and trailing
                        // spaces are never part of it. The hash goes as the last argument, with an
                        // empty token and login type 6.
                        String emailpsd = et_email_psd.getText().toString().trim();
                        try {
                            String pwdStr = MKStringUtils.md5(emailpsd);
                            MKOverseasSDK.getInstance().goThreadLogin(MKEmailLoginActivity.this, email, "", 6,pwdStr);
                        } catch (NoSuchAlgorithmException e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        });
        /**
         *   显示邮箱列表
         */
        mk_email_account_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter is rebuilt on both opening and closing. The arrow image and the list
                // visibility then flip together, from up/visible to down/gone and back.
                listViewAdapter();
                if(mk_email_account_listview.getVisibility()== View.VISIBLE){
                    mk_email_account_img.setImageResource(MKResourceUtil.getDrawable("mk_email_down_img"));
                    mk_email_account_listview.setVisibility(View.GONE);
                }else {
                    mk_email_account_img.setImageResource(MKResourceUtil.getDrawable("mk_email_up_img"));
                    mk_email_account_listview.setVisibility(View.VISIBLE);

                }
            }
        });

        mk_google_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MKCommonUtil.isFastDoubleClick()) {
                    return;
                }
                // The dialog stays up until the provider result arrives: the Facebook callbacks or
                // handleSignInResult dismiss it.
                mkLoadingDialog.show();
                googleEvent();
            }
        });

        mk_facebook_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MKCommonUtil.isFastDoubleClick()) {
                    return;
                }
                mkLoadingDialog.show();
                facebookEvent();
            }
        });


        mk_email_reg_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MKCommonUtil.isFastDoubleClick()) {
                    return;
                }
                hide();
                MKOverseasSDK.getInstance().goEmailAccountRegisterActivity();
            }
        });

        mk_email_get_psd_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MKCommonUtil.isFastDoubleClick()) {
                    return;
                }
                hide();
                MKOverseasSDK.getInstance().goEmailRetrievePsdActivity();
            }
        });
    }


    private void facebookEvent() {
        // Stores switch type 2 before starting. Logging out first clears any current Facebook
        // session, so the login starts fresh with the public_profile, user_friends and email
        // permissions.
        MKSharedPreferencesUtil.setParam(mContext, "switch_type", 2);
        LoginManager.getInstance().logOut();
        LoginManager.getInstance().logInWithReadPermissions(MKEmailLoginActivity.this, Arrays.asList("public_profile", "user_friends", "email"));
    }

    private void googleEvent() {
        // Signs out the cached Google account first, so the sign-in intent asks for an account
        // again. Switch type 1 is stored after the intent is launched.
        mGoogleSignInClient.signOut();
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
        MKSharedPreferencesUtil.setParam(mContext, "switch_type", 1);
    }

    @SuppressLint("NewApi")
    @Override
    protected void onResume() {
        // The orientation is requested before super.onResume. It is skipped only when the device
        // runs exactly API level 26, and otherwise follows the SDK's screen orientation setting,
        // where 0 means sensor portrait and anything else sensor landscape.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            if (MKOverseasSDK.getInstance().getScreenOrientation() == 0) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
        }
        super.onResume();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When Facebook is open, every result, including the Google one, is passed to the Facebook
        // callback manager first. callbackManager is non-null exactly when this check passes,
        // because onCreate creates it under the same condition.
        if (MKOverseasSDK.getInstance().getFacebookOpenState() == 1) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying RC_SIGN_IN are read as Google sign-in, and they are handled after
        // the super call.
        if (requestCode == RC_SIGN_IN) {

            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }

    }

    private void handleSignInResult(Task<GoogleSignInAccount> task) {
        try {
            // getResult throws ApiException when sign-in failed or was cancelled. On success, the
            // account id and ID token are sent with login type 1; on failure, the SDK's
            // switchLoginFail is called. The dialog is dismissed in both cases.
            GoogleSignInAccount account = task.getResult(ApiException.class);
            MKOverseasSDK.getInstance().goThreadLogin(MKEmailLoginActivity.this, account.getId(), account.getIdToken(), 1,"");
            mkLoadingDialog.dismiss();
        } catch (ApiException e) {
            mkLoadingDialog.dismiss();
            MKOverseasSDK.getInstance().switchLoginFail();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When the screen was entered after an invalid login, back sends the whole task to the
            // background instead of finishing. Otherwise the key falls through to the default
            // handling.
            if (MKOverseasSDK.getInstance().getLoginInvaildIn()) {
                moveTaskToBack(true);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
