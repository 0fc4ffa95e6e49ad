/*
 * Shows one row per third-party login provider and lets the user bind the current account to
 * Facebook, Google, QooApp or email. findViews builds the rows from the SDK's third-login list,
 * with each row's state taken from the SDK's stored bind values. A row click records a bind-type
 * code through setBindType (1 Google, 2 Facebook, 6 email, 8 QooApp) and starts that provider's
 * sign-in. A successful sign-in passes the provider's id and token to goThreadBind, and the
 * refreshUI listener registered here then marks the row that matches the current bind type as
 * bound. Each provider click except email shows a loading dialog, and every sign-in callback
 * dismisses it.
 */
package com.mk.overseas.sdk.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.mk.overseas.sdk.R;
import com.mk.overseas.sdk.adapter.MKBindAccountRCVAdapter;
import com.mk.overseas.sdk.api.OnQooLoginListener;
import com.mk.overseas.sdk.api.OnRefreshBindAccountUIListener;
import com.mk.overseas.sdk.entity.MKThirdAppModel;
import com.mk.overseas.sdk.util.MKCommonUtil;
import com.mk.overseas.sdk.util.MKLogger;
import com.mk.overseas.sdk.util.MKResourceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class MKBindAccountActivity extends MKBaseActivity {

    private Context mContext;
    private GoogleSignInClient mGoogleSignInClient;
    CallbackManager callbackManager;
    /**
     * Request code that matches the Google sign-in intent to its result in onActivityResult.
     */
    private static final int RC_SIGN_IN = 9001;
    /**
     * Row models in the same order as the third-login list, so one adapter position indexes both
     * lists.
     */
    private List<MKThirdAppModel> data = new ArrayList<MKThirdAppModel>();
    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private MKBindAccountRCVAdapter adapter;
    private MKLoadingDialog mkLoadingDialog;
    private Boolean isGoogleImgFirst = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MKResourceUtil.getLayout(this, "mk_bind_account_activity_recyclerview"));
        mContext = this;

        // The Google client is built only when the SDK reports open state 1; it asks for the email
        // and an ID token for the server client id held in resources.
        if (MKOverseasSDK.getInstance().getGoogleOpenState() == 1) {//Google
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .requestIdToken(getString(MKResourceUtil.getString(mContext, "server_client_id")))
                    .build();
            mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
        }

        // Results reach this callback because onActivityResult forwards them to callbackManager.
        if (MKOverseasSDK.getInstance().getFacebookOpenState() == 1) {//FaceBook
            callbackManager = CallbackManager.Factory.create();
            LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    MKLogger.i(TAG, "==onSuccess=" + loginResult.getAccessToken().getUserId());
                    // false marks this bind as not coming from Google; code 2 and the Facebook
                    // user id and access token go to goThreadBind.
                    MKOverseasSDK.getInstance().setBindGoogleBtn(false);
                    MKOverseasSDK.getInstance().goThreadBind(MKBindAccountActivity.this, loginResult.getAccessToken().getUserId(), loginResult.getAccessToken().getToken(), 2, "");
                    // mkLoadingDialog is assigned at the end of onCreate, before any row click can
                    // start a login.
                    mkLoadingDialog.dismiss();
                }

                @Override
                public void onCancel() {
                    MKLogger.i(TAG, "==onCancel=");
                    mkLoadingDialog.dismiss();
                }

                @Override
                public void onError(FacebookException error) {
                    mkLoadingDialog.dismiss();
                    MKOverseasSDK.getInstance().mkToast(mContext, mContext.getResources().getString(MKResourceUtil.getString("mk_bind_account_fail_facebook"))).show();
                }
            });
        }

        findViews();

        // For each row, only the one whose name matches the current bind type (facebook 2, google
        // 1, QooApp 8, email 6) is set to state 1 and redrawn with the "update" payload; e.g. when
        // getBindType() returns 8, only the QooApp row changes.
        MKOverseasSDK.getInstance().setOnRefreshBindAccountUIListener(new OnRefreshBindAccountUIListener() {
            @Override
            public void refreshUI() {
                for (int i = 0; i < data.size(); i++) {
                    String accountName;
                    accountName = data.get(i).getAccountName();

                    // Row names use "QooApp" here because findViews rewrites the raw "qoo"
                    // provider.
                    switch(accountName) {
                        case "facebook":
                            if (MKOverseasSDK.getInstance().getBindType() == 2) {
                                data.get(i).setState(1);
                                adapter.notifyItemChanged(i, "update");
                            }
                            break;
                        case "google":
                            if (  MKOverseasSDK.getInstance().getBindType() == 1) {
                                data.get(i).setState(1);
                                adapter.notifyItemChanged(i, "update");
                            }
                            break;
                        case "QooApp":
                            if (MKOverseasSDK.getInstance().getBindType() == 8) {
                                data.get(i).setState(1);
                                adapter.notifyItemChanged(i, "update");
                            }
                            break;
                        case "email":
                            if (MKOverseasSDK.getInstance().getBindType() == 6) {
                                data.get(i).setState(1);
                                adapter.notifyItemChanged(i, "update");
                            }
                            break;
                    }
                }
            }
        });
        mkLoadingDialog = new MKLoadingDialog(this.mContext);
    }

    private void findViews() {

        // Both close controls finish the activity without starting a bind.
        findViewById(MKResourceUtil.getId(mContext, "mk_close_img")).setOnClickListener(v -> finish());
        findViewById(MKResourceUtil.getId(mContext, "mk_close_ll")).setOnClickListener(v -> finish());

        ArrayList<JSONObject> thirdLoginList = MKOverseasSDK.getInstance().getThirdLoginList();

        for (int i = 0; i < thirdLoginList.size(); i++) {
            // The image key keeps the raw provider value, while the display name turns "qoo" into
            // "QooApp".
            String provider = thirdLoginList.get(i).optString("provider");
            MKThirdAppModel appModel = new MKThirdAppModel();
            appModel.setAccountImage(provider);
            if (provider.equals("qoo")) {
                provider = "QooApp";
            }
            appModel.setAccountName(provider);

            // A provider outside these four keeps bindType 0.
            int bindType = 0;
            switch(provider) {
                case "facebook":
                    bindType = MKOverseasSDK.getInstance().getBindFacebook();
                    break;
                case "google":
                    bindType = MKOverseasSDK.getInstance().getBindGoogle();
                    break;
                case "QooApp":
                    bindType = MKOverseasSDK.getInstance().getBindQoo();
                    break;
                case "email":
                    bindType = MKOverseasSDK.getInstance().getBindEmail();
                    break;
            }

            // bindType 0 gives state 0, 6 gives state 2, and any other value gives state 1, the
            // state refreshUI sets after a bind; e.g. getBindEmail() returning 6 gives state 2,
            // and getBindGoogle() returning 1 gives state 1.
            if (bindType == 0) {
                appModel.setState(0);
            } else if (bindType == 6) {
                appModel.setState(2);
            } else {
                appModel.setState(1);
            }
            data.add(appModel);
        }

        recyclerView = (RecyclerView) findViewById(R.id.account_bind_rcy);

        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new MKBindAccountRCVAdapter(data, this);
        recyclerView.setAdapter(adapter);

        adapter.setRecyclerItemClickListener(new MKBindAccountRCVAdapter.OnRecyclerItemClickListener() {

            @Override
            public void onRecyclerItemClick(int position) {

                // position indexes thirdLoginList directly, which works because data was filled
                // with one row per entry in the same order; the switch uses the raw "qoo" value,
                // not "QooApp".
                Log.i("recyclerView", "click" + thirdLoginList.get(position));
                String provider = thirdLoginList.get(position).optString("provider");

                switch (provider) {
                    case "facebook":
                        // isFastDoubleClick drops repeated taps before the dialog or a second
                        // sign-in can start.
                        if (MKCommonUtil.isFastDoubleClick())
                            return;
                        mkLoadingDialog.show();
                        facebookEvent();
                        break;
                    case "google":
                        if (MKCommonUtil.isFastDoubleClick())
                            return;
                        mkLoadingDialog.show();
                        googleEvent();
                        break;
                    case "qoo":
                        if (MKCommonUtil.isFastDoubleClick())
                            return;
                        mkLoadingDialog.show();
                        qooEvent();
                        break;
                    case "email":
                        if (MKCommonUtil.isFastDoubleClick())
                            return;
                        // A stored email bind value of 6 opens the email tip screen with 1 instead
                        // of registration; the email path never shows the loading dialog.
                        if (MKOverseasSDK.getInstance().getBindEmail() == 6) {
                            MKOverseasSDK.getInstance().goEmailTipActivity(1);
                        } else {
                            emailEvent();
                            break;
                        }
                }
            }
        });
    }

    private void facebookEvent() {
        // The bind type is recorded before login so refreshUI can find the matching row; logOut
        // clears any current Facebook session first.
        MKOverseasSDK.getInstance().setBindType(2);
        LoginManager.getInstance().logOut();
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "user_friends", "email"));
    }

    private void emailEvent() {
        // Sets bind type 6 and activity state 1 and clears the email-bound flag, then hides this
        // screen's content until onResume calls show() on return.
        MKOverseasSDK.getInstance().setBindType(6);
        MKOverseasSDK.getInstance().setActivityState(1);
        MKOverseasSDK.getInstance().setEmailAccountBinded(false);
        hide();
        MKOverseasSDK.getInstance().goEmailAccountRegisterActivity();
    }

    private void googleEvent () {
        MKOverseasSDK.getInstance().setBindType(1);
        // Clears the previously signed-in Google account before launching the sign-in intent,
        // whose result comes back under RC_SIGN_IN.
        mGoogleSignInClient.signOut();
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    private void qooEvent() {
        MKOverseasSDK.getInstance().setBindType(8);
        // On success the QooApp data and signature go to goThreadBind with code 8; on failure a
        // QooApp-specific toast is shown.
        MKOverseasSDK.getInstance().goQooAccountLoginActivity(new OnQooLoginListener() {
            @Override
            public void loginSuccess(String data, String signature) {
                MKLogger.i(TAG, "qooEvent=data:" + data);
                MKOverseasSDK.getInstance().setBindGoogleBtn(false);
                MKOverseasSDK.getInstance().goThreadBind(MKBindAccountActivity.this, data, signature, 8, "");
                mkLoadingDialog.dismiss();
            }

            @Override
            public void loginFail() {
                mkLoadingDialog.dismiss();
                MKOverseasSDK.getInstance().mkToast(mContext, mContext.getResources().getString(MKResourceUtil.getString("mk_bind_account_fail_qoo"))).show();
            }
        });
    }

    @Override
    protected void onResume() {
        // Runs before super.onResume, which calls show(); it is skipped only on API level 26, and
        // SDK orientation 0 selects sensor portrait while any other value selects sensor
        // landscape.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            if (MKOverseasSDK.getInstance().getScreenOrientation() == 0)
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            else
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Uses the same open-state check as the creation of callbackManager, so callbackManager is
        // set whenever this line runs.
        if (MKOverseasSDK.getInstance().getFacebookOpenState() == 1) {//FaceBook
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when sign-in fails or is cancelled; the catch logs it,
            // dismisses the dialog and shows a Google-specific toast.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            // true marks Google as the bind source; the account id and ID token go to goThreadBind
            // with code 1.
            MKOverseasSDK.getInstance().setBindGoogleBtn(true);
            MKOverseasSDK.getInstance().goThreadBind(this, account.getId(), account.getIdToken(), 1, "");
            mkLoadingDialog.dismiss();
        } catch (ApiException e) {
            MKLogger.i(TAG, "signInResult:failed code=" + e.getStatusCode());
            MKLogger.i(TAG, "message=" + e.getStatusMessage());
            mkLoadingDialog.dismiss();
            MKOverseasSDK.getInstance().mkToast(mContext, mContext.getResources().getString(MKResourceUtil.getString("mk_bind_account_fail_google"))).show();
        }
    }
}
