// Stand-in for the Facebook SDK's LoginManager, which can't be had here. Nobody is logged in: the
// login screen is only an intent started for a result, and a login succeeds only when the result
// handed back to the activity's onActivityResult (and on to the CallbackManager) is RESULT_OK
// with EXTRA_USER_ID and EXTRA_TOKEN (a test's own reply). RESULT_CANCELED is a cancel, anything
// else an error.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.ArrayList;
import java.util.Collection;

public class LoginManager {

    public static final String ACTION_LOGIN = "com.facebook.login.LOGIN";
    public static final String EXTRA_USER_ID = "user_id";
    public static final String EXTRA_TOKEN = "token";
    public static final int LOGIN_REQUEST_CODE = 0xFB01;

    private static LoginManager instance;
    private AccessToken currentAccessToken;

    public static LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        callbackManager.registerCallback(LOGIN_REQUEST_CODE, (resultCode, data) -> {
            if (resultCode == Activity.RESULT_OK && data != null && data.getStringExtra(EXTRA_USER_ID) != null) {
                currentAccessToken = new AccessToken(data.getStringExtra(EXTRA_TOKEN), data.getStringExtra(EXTRA_USER_ID));
                callback.onSuccess(new LoginResult(currentAccessToken));
            } else if (resultCode == Activity.RESULT_CANCELED) {
                callback.onCancel();
            } else {
                callback.onError(new FacebookException("Login failed"));
            }
        });
    }

    /**
     * Clears only this stub's token; the SDK's logOut also clears the current AccessToken and
     * Profile.
     */
    public void logOut() {
        currentAccessToken = null;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent(ACTION_LOGIN).putStringArrayListExtra("permissions", new ArrayList<>(permissions));
        activity.startActivityForResult(intent, LOGIN_REQUEST_CODE);
    }
}
