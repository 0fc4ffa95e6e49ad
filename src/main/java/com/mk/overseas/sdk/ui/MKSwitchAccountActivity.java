/*
 * Shows a grid of third-party sign-in providers and runs a switch-account login through the one
 * the user picks. onCreate builds the Google client and registers the Facebook callback only when
 * the SDK reports each provider's state as 1, then findViews fills the grid from the SDK's
 * third-party list. The public facebookEvent, googleEvent and qooEvent methods each start one
 * provider's flow and store a numeric "switch_type" preference that the tip screen reads later.
 * Every successful login passes an id and a token to goThreadLogin with a provider code (1 Google,
 * 2 Facebook, 8 Qoo), and every success or failure dismisses the shared loading dialog.
 */
package com.mk.overseas.sdk.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import com.mk.overseas.sdk.adapter.MKSwitchAccountAdapter;
import com.mk.overseas.sdk.api.OnQooLoginListener;
import com.mk.overseas.sdk.util.MKLogger;
import com.mk.overseas.sdk.util.MKResourceUtil;
import com.mk.overseas.sdk.util.MKSharedPreferencesUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MKSwitchAccountActivity extends MKBaseActivity {

    private LinearLayout mk_close_ll;
    private ImageView mk_close_img;
    private GridView mk_gridview;

    /**
     * Request code that links startActivityForResult in googleEvent to the check in
     * onActivityResult; Facebook results come back through the same onActivityResult.
     */
    private final static int RC_SIGN_IN = 9001;
    /**
     * Set only when Google's state was 1 in onCreate, so googleEvent must only be reached when
     * Google is enabled.
     */
    private GoogleSignInClient mGoogleSignInClient;
    /**
     * Set only when Facebook's state is 1; onActivityResult forwards to it under the same check,
     * so both conditions must stay identical or the forward hits null.
     */
    CallbackManager callbackManager;

    /**
     * Built at the end of onCreate, after the Facebook callback that uses it is registered; the
     * callback reads the field only when a login result arrives, which is after onCreate has
     * returned.
     */
    private MKLoadingDialog mkLoadingDialog;

    private Context mContext;

    private MKSwitchAccountAdapter mkAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MKResourceUtil.getLayout(this, "mk_switch_account_activity_landscape"));
        mContext = MKSwitchAccountActivity.this;

        // Requesting the email and an ID token for the server_client_id resource is what makes
        // account.getIdToken() non-empty in handleSignInResult.
        if (MKOverseasSDK.getInstance().getGoogleOpenState() == 1) {
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .requestIdToken(getString(MKResourceUtil.getString(mContext, "server_client_id")))
                    .build();

            mGoogleSignInClient = GoogleSignIn.getClient(mContext, gso);
        }
        if (MKOverseasSDK.getInstance().getFacebookOpenState() == 1) {
            //1.callbackManager
            callbackManager = CallbackManager.Factory.create();
            //2.registerCallback
            LoginManager.getInstance().registerCallback(callbackManager,
                    new FacebookCallback<LoginResult>() {
                        @Override
                        public void onSuccess(LoginResult loginResult) {
                            // Provider code 2 matches the switch_type that facebookEvent stores;
                            // Facebook's user id and access token take the id and token slots.
                            MKOverseasSDK.getInstance().goThreadLogin(MKSwitchAccountActivity.this, loginResult.getAccessToken().getUserId(), loginResult.getAccessToken().getToken(), 2, "");
                            mkLoadingDialog.dismiss();
                        }

                        @Override
                        public void onCancel() {
                            // Cancel only hides the dialog, while onError below also shows a
                            // toast.
                            mkLoadingDialog.dismiss();
                        }

                        @Override
                        public void onError(FacebookException exception) {
                            mkLoadingDialog.dismiss();
                            MKOverseasSDK.getInstance().mkToast(mContext, mContext.getResources().getString(MKResourceUtil.getString("mk_switch_account_fail_facebook"))).show();
                        }
                    });
        }

        // findViews must run before setListeners because the listeners attach to the views it
        // looks up.
        findViews();
        setListeners();

        mkLoadingDialog = new MKLoadingDialog(mContext);
    }

    private void findViews() {
        mk_close_ll = findViewById(MKResourceUtil.getId(mContext, "mk_close_ll"));
        mk_close_img = findViewById(MKResourceUtil.getId(mContext, "mk_close_img"));
        mk_gridview = findViewById(MKResourceUtil.getId(mContext, "mk_gridview"));

        // Each provider name maps to a drawable named "mk_switch_" plus the name, e.g. "google" to
        // "mk_switch_google". A repeated provider overwrites its map entry with the same value but
        // is added to stringList twice, so it shows twice; an empty list gives an empty grid.
        Map<String, String> map = new HashMap<String, String>();
        ArrayList<String> stringList = new ArrayList<String>();
        ArrayList<JSONObject> thirdList = MKOverseasSDK.getInstance().getThirdLoginList();
        for (int i = 0; i < thirdList.size(); i++) {
            String provider = thirdList.get(i).optString("provider");
            map.put(provider, "mk_switch_" + provider);
            stringList.add(provider);
        }
        // logoImg is indexed like stringList, so grid cell i pairs logo i with provider name i.
        int logoImg[] = new int[stringList.size()];
        for (int i = 0; i < stringList.size(); i++) {
            MKLogger.i(TAG, stringList.get(i));
            logoImg[i] = MKResourceUtil.getDrawable(map.get(stringList.get(i)));
        }

        mkAdapter = new MKSwitchAccountAdapter(MKSwitchAccountActivity.this, logoImg,
                stringList);
        mk_gridview.setAdapter(mkAdapter);
    }

    private void setListeners() {
        mk_close_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mk_close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Stores switch_type 2 and logs out of Facebook first so the login starts from no current
     * session. The result comes back through onActivityResult, callbackManager and the callback
     * registered in onCreate.
     */
    public void facebookEvent() {
        MKSharedPreferencesUtil.setParam(mContext, "switch_type", 2);
        LoginManager.getInstance().logOut();
        LoginManager.getInstance()
                .logInWithReadPermissions(
                        MKSwitchAccountActivity.this,
                        Arrays.asList("public_profile", "user_friends",
                                "email"));
    }

    /**
     * Signing out first clears the cached Google account so the chooser can offer a different one.
     * The result returns to onActivityResult under RC_SIGN_IN, after the switch_type 1 write below
     * has run on this thread.
     */
    public void googleEvent() {
        mGoogleSignInClient.signOut();
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
        MKSharedPreferencesUtil.setParam(mContext, "switch_type", 1);

    }

    /**
     * Stores switch_type 8; on success the SDK's bind-Google button flag is cleared before the
     * login call.
     */
    public void qooEvent() {
        MKSharedPreferencesUtil.setParam(mContext, "switch_type", 8);
        MKOverseasSDK.getInstance().goQooAccountLoginActivity(new OnQooLoginListener() {
            @Override
            public void loginSuccess(String data, String signature) {
                MKLogger.i(TAG, "qooEvent=data:" + data + ",signature:" + signature);
                MKOverseasSDK.getInstance().setBindGoogleBtn(false);
                MKOverseasSDK.getInstance().goThreadLogin(MKSwitchAccountActivity.this, data, signature, 8, "");
                mkLoadingDialog.dismiss();
            }

            @Override
            public void loginFail() {
                mkLoadingDialog.dismiss();
                MKOverseasSDK.getInstance().mkToast(mContext, mContext.getResources().getString(MKResourceUtil.getString("mk_switch_account_fail_qoo"))).show();
            }
        });
    }

    @Override
    protected void onResume() {
        // On API 26 exactly no orientation is requested; otherwise SDK orientation 0 gives sensor
        // portrait and any other value sensor landscape.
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
        // Every result, including Google's, is offered to the Facebook callback manager first.
        if (MKOverseasSDK.getInstance().getFacebookOpenState() == 1) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RC_SIGN_IN) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when sign-in failed or was cancelled; on success the
            // Google account id and ID token go to goThreadLogin with provider code 1.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            MKOverseasSDK.getInstance().goThreadLogin(MKSwitchAccountActivity.this, account.getId(), account.getIdToken(), 1, "");
            mkLoadingDialog.dismiss();
        } catch (ApiException e) {
            mkLoadingDialog.dismiss();
            MKOverseasSDK.getInstance().switchLoginFail();//切换登录失败回调给CP
        }
    }


    /**
     * Public wrapper around the inherited hide(), for code that holds a reference to this
     * activity.
     */
    public void hideActivity() {
        this.hide();
    }


}
