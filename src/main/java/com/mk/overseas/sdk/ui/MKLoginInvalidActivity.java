/*
 * Offers a fresh login when a previous third-party login is no longer valid, through Google,
 * Facebook or email. Each provider's button is shown only when the SDK reports that provider's
 * open state as 1. The stored third_login_type picks the message and what the main button repeats:
 * 1 starts Google sign-in, 2 starts Facebook login and 6 opens the email login screen. Google
 * results return through onActivityResult under RC_SIGN_IN and Facebook results through the
 * registered CallbackManager. Both paths either pass the provider's user id and token to
 * goThreadLogin or call loginFail, and both dismiss the loading dialog shown on click.
 */
package com.mk.overseas.sdk.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.mk.overseas.sdk.util.MKCommonUtil;
import com.mk.overseas.sdk.util.MKResourceUtil;
import com.mk.overseas.sdk.util.MKSharedPreferencesUtil;

import java.util.Arrays;

public class MKLoginInvalidActivity extends MKBaseActivity {
    private Context mContext;
    private TextView mk_login_invalid_text;
    private Button btn_gologin;
    /**
     * Created at the end of onCreate; shown on each Google or Facebook click and dismissed by
     * every Google and Facebook result path.
     */
    private MKLoadingDialog mkLoadingDialog;
    private LinearLayout mk_google_ll;
    private LinearLayout mk_facebook_ll;
    private ImageView mk_google_img;
    private ImageView mk_facebook_img;


    /**
     * Built only when the Google open state is 1, and null otherwise.
     */
    private GoogleSignInClient mGoogleSignInClient;
    /**
     * Request code that ties googleEvent's startActivityForResult to the Google branch in
     * onActivityResult.
     */
    private static final int RC_SIGN_IN = 9001;
    /**
     * Third-party type read from shared preferences in findViews, defaulting to 0: 1 means Google,
     * 2 Facebook and 6 email.
     */
    private int logintype;

    /**
     * Created only when the Facebook open state is 1; onActivityResult checks the same state
     * before using it.
     */
    CallbackManager callbackManager;
    private LinearLayout mk_email_ll;
    private ImageView mk_email_img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Screen orientation 0 selects the portrait layout, and any other value the landscape one.
        if(MKOverseasSDK.getInstance().getScreenOrientation() == 0){
            setContentView(MKResourceUtil.getLayout(this,"mk_login_invalid_activity"));
        }else{
            setContentView(MKResourceUtil.getLayout(this,"mk_login_invalid_activity_landscape"));
        }

        mContext = this;
        if(MKOverseasSDK.getInstance().getGoogleOpenState()==1){
            // Requests the email and an ID token for the server_client_id string resource, so
            // handleSignInResult can pass getIdToken to the SDK login.
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .requestIdToken(getString(MKResourceUtil.getString(mContext,"server_client_id")))
                    .build();
            mGoogleSignInClient = GoogleSignIn.getClient(mContext, gso);

        }
        if(MKOverseasSDK.getInstance().getFacebookOpenState()==1){
            callbackManager = CallbackManager.Factory.create();
            LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    // Forwards the Facebook user id and access token with login type 2 and an
                    // empty last argument. The callback runs after onCreate has finished, so
                    // mkLoadingDialog is already set.
                    MKOverseasSDK.getInstance().goThreadLogin(MKLoginInvalidActivity.this,loginResult.getAccessToken().getUserId(),loginResult.getAccessToken().getToken(),2,"");
                    mkLoadingDialog.dismiss();
                }

                @Override
                public void onCancel() {
                    MKOverseasSDK.getInstance().loginFail();
                    mkLoadingDialog.dismiss();

                }

                @Override
                public void onError(FacebookException exception) {
                    mkLoadingDialog.dismiss();
                    MKOverseasSDK.getInstance().loginFail();

                }
            });
        }
        findViews();
        // Sets the SDK's login-invalid flag to true.
        MKOverseasSDK.getInstance().setLoginInvaildIn(true);
        mkLoadingDialog = new MKLoadingDialog(mContext);
    }


    private void findViews() {
        mk_login_invalid_text= (TextView) findViewById(MKResourceUtil.getId(mContext, "mk_login_invalid_text"));
        btn_gologin= (Button) findViewById(MKResourceUtil.getId(mContext, "btn_gologin"));
        mk_google_ll= (LinearLayout) findViewById(MKResourceUtil.getId(mContext, "mk_google_ll"));
        mk_facebook_ll= (LinearLayout) findViewById(MKResourceUtil.getId(mContext, "mk_facebook_ll"));

        mk_google_img= (ImageView) findViewById(MKResourceUtil.getId(mContext, "mk_google_img"));
        mk_facebook_img= (ImageView) findViewById(MKResourceUtil.getId(mContext, "mk_facebook_img"));

        mk_email_ll= (LinearLayout) findViewById(MKResourceUtil.getId(mContext, "mk_email_ll"));
        mk_email_img= (ImageView) findViewById(MKResourceUtil.getId(mContext, "mk_email_img"));

        // The disabled state is replaced by enabled at once, so the button is clickable with the
        // coloured drawable. Company entity "3" picks the drawable here the same way as in the
        // other screens.
        btn_gologin.setEnabled(false);
        btn_gologin.setEnabled(true);
        btn_gologin.setElevation(0);
        btn_gologin.setBackgroundColor(Color.TRANSPARENT);
        if(!MKOverseasSDK.getInstance().getCompany_entity().equals("3")){
            btn_gologin.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_btn_shape_neorigin"));
        }else{
            btn_gologin.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_btn_shape"));
        }

        if(MKOverseasSDK.getInstance().getGoogleOpenState()!=1){
            mk_google_ll.setVisibility(View.GONE);
        }
        if(MKOverseasSDK.getInstance().getFacebookOpenState()!=1){
            mk_facebook_ll.setVisibility(View.GONE);
        }
        if(MKOverseasSDK.getInstance().getEmailOpenState()!=1){
            mk_email_ll.setVisibility(View.GONE);
        }

        // A stored type other than 1, 2 or 6 leaves the layout's default message.
        logintype = (int) MKSharedPreferencesUtil.getParam(mContext, "third_login_type", 0);
        if(logintype==1){
            mk_login_invalid_text.setText(getResources().getString(MKResourceUtil.getString(mContext,"mk_login_invalid_text_google")));

        }else if(logintype==2){
            mk_login_invalid_text.setText(getResources().getString(MKResourceUtil.getString(mContext,"mk_login_invalid_text_facebook")));

        }else if(logintype==6){
            mk_login_invalid_text.setText(getResources().getString(MKResourceUtil.getString(mContext,"mk_login_invalid_text_email")));

        }
        btn_gologin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MKCommonUtil.isFastDoubleClick()) {
                    return;
                }
                // Shows the loading dialog, then repeats the stored provider's login. Google and
                // Facebook wait for a result callback, while type 6 finishes this screen and opens
                // email login.
                mkLoadingDialog.show();
                if(logintype==1){
                    googleEvent();
                }else if(logintype==2){
                    facebookEvent();
                }else if(logintype==6){
                    finish();
                    MKOverseasSDK.getInstance().goEmailAccountLoginActivity();
                }
            }
        });
        mk_google_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MKCommonUtil.isFastDoubleClick()) {
                    return;
                }
                mkLoadingDialog.show();

                googleEvent();
            }
        });
        mk_google_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MKCommonUtil.isFastDoubleClick()) {
                    return;
                }
                mkLoadingDialog.show();

               googleEvent();
            }
        });
        mk_facebook_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MKCommonUtil.isFastDoubleClick()) {
                    return;
                }
                mkLoadingDialog.show();

                facebookEvent();
            }
        });
        mk_facebook_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MKCommonUtil.isFastDoubleClick()) {
                    return;
                }
                mkLoadingDialog.show();

                facebookEvent();
            }
        });
        mk_email_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MKCommonUtil.isFastDoubleClick()) {
                    return;
                }
                // Email login shows no loading dialog: this screen finishes and the SDK opens the
                // email account login screen.
                finish();
                MKOverseasSDK.getInstance().goEmailAccountLoginActivity();
            }
        });
        mk_email_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MKCommonUtil.isFastDoubleClick()) {
                    return;
                }
                finish();
                MKOverseasSDK.getInstance().goEmailAccountLoginActivity();
            }
        });

    }
    private void facebookEvent() {
        // Logging out first drops any current Facebook session, so the login starts fresh with the
        // public_profile, user_friends and email read permissions. The result arrives through
        // callbackManager.
        LoginManager.getInstance().logOut();
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "user_friends","email"));
    }

    private void googleEvent() {
        // Signing out first clears the cached Google account, so the sign-in intent asks for an
        // account instead of reusing the last one. The result comes back to onActivityResult under
        // RC_SIGN_IN.
        mGoogleSignInClient.signOut();
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }
    @Override
    protected void onResume() {
        // API level O keeps the current orientation; elsewhere orientation 0 requests sensor
        // portrait and other values sensor landscape, before super.onResume.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            if(MKOverseasSDK.getInstance().getScreenOrientation() == 0){
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            }else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

            }
        }
        super.onResume();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When callbackManager exists, every result is handed to it whatever the request code,
        // before the Google check.
        if(MKOverseasSDK.getInstance().getFacebookOpenState()==1){
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }

        super.onActivityResult(requestCode, resultCode, data);


        // Only the Google request code is parsed as a sign-in account.
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when sign-in failed or was cancelled; the catch then
            // dismisses the dialog and calls loginFail. On success the Google account id and ID
            // token go to goThreadLogin with login type 1.
            GoogleSignInAccount acct = completedTask.getResult(ApiException.class);
            MKOverseasSDK.getInstance().goThreadLogin(MKLoginInvalidActivity.this,acct.getId(),acct.getIdToken(),1,"");
            mkLoadingDialog.dismiss();
        } catch (ApiException e) {
            mkLoadingDialog.dismiss();

            MKOverseasSDK.getInstance().loginFail();
        }
    }
}
