// Stand-in for Google Sign-In (com.google.android.gms.auth.api.signin.GoogleSignIn), which can't
// be had here. Nobody is signed in: the sign-in screen (GoogleSignInClient.getSignInIntent) is only
// an intent, and an account exists only when the result handed back to the caller's
// onActivityResult carries one in EXTRA_ACCOUNT_ID, EXTRA_ID_TOKEN and EXTRA_EMAIL (a test's own
// reply). Any other result is a cancelled sign-in.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public class GoogleSignIn {

    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.api.signin.SIGN_IN";
    public static final String EXTRA_ACCOUNT_ID = "account_id";
    public static final String EXTRA_ID_TOKEN = "id_token";
    public static final String EXTRA_EMAIL = "email";
    /** Status code of a sign-in that ended without an account. */
    public static final int SIGN_IN_CANCELLED = 12501;

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || data.getStringExtra(EXTRA_ACCOUNT_ID) == null) {
            return new Task<>(null, new ApiException(SIGN_IN_CANCELLED, "Sign-in cancelled"));
        }
        return new Task<>(new GoogleSignInAccount(data.getStringExtra(EXTRA_ACCOUNT_ID),
                data.getStringExtra(EXTRA_ID_TOKEN), data.getStringExtra(EXTRA_EMAIL)), null);
    }
}
