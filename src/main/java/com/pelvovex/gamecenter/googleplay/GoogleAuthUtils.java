/*
 * Wraps Google Sign-In in static methods. Init builds the shared client. doLogin checks the
 * network and Play services, then starts the sign-in activity. The host activity must pass its
 * onActivityResult to handleActivityResult, which reports success or failure to the listener saved
 * by doLogin. Init must run before doLogin, because only Init sets the client field. All state is
 * static, so only the listener from the latest doLogin hears a result.
 */
package com.pelvovex.gamecenter.googleplay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public final class GoogleAuthUtils {
    /**
     * Marks the sign-in activity result; handleActivityResult ignores any other request code.
     */
    static final int RC_SIGN_IN = 9001;
    private static String TAG = "GoogleAuthUtils";
    private static GoogleSignInClient mGoogleSignInClient;
    /**
     * Replaced on each doLogin call; it may be null, and every callback site checks for that.
     */
    private static ILoginListener _listener;

    public static void Init(Activity activity) {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(activity, gso);
    }

    public static void doLogin(Activity activity, final ILoginListener listener) {
        _listener = listener;
        if (!isDeviceOnline(activity)) {
            Toast.makeText(activity,"No network connection available", Toast.LENGTH_SHORT).show();
            if (null != _listener) {
                _listener.onLoginFailure();
            }
            return;
        }

        final int googleServiceCode =
                GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity /* context */);
        if (googleServiceCode == ConnectionResult.SUCCESS) {
            // Signing out first means a previously chosen account is not reused without the
            // account picker.
            mGoogleSignInClient.signOut();
            Intent signInIntent = mGoogleSignInClient.getSignInIntent();
            activity.startActivityForResult(signInIntent, RC_SIGN_IN);
        } else if (GoogleApiAvailability.getInstance().isUserResolvableError(googleServiceCode)) {
            GoogleApiAvailability.getInstance().getErrorDialog(activity, googleServiceCode, 0).show();
            if (null != _listener) {
                _listener.onLoginFailure();
            }
        } else {
            Toast.makeText(activity, "R.string.unrecoverable_error", Toast.LENGTH_SHORT).show();
            if (null != _listener) {
                _listener.onLoginFailure();
            }
        }
    }

    /**
     * Returns true only for the sign-in request code, so the caller can pass other results on.
     */
    public static boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RC_SIGN_IN) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            Log.d(TAG, "handleActivityResult(" + requestCode + "," + resultCode + "," + data);
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
            return true;
        }
        return false;
    }

    private static void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when sign-in failed or was cancelled, and that path
            // reports onLoginFailure.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            if (null != _listener) {
                _listener.onLoginSuccess(account);
            }
        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            // Please refer to the GoogleSignInStatusCodes class reference for more information.
            Log.w(TAG, "signInResult:failed code=" + e.getStatusCode() + ", msg:" + e.getMessage() + ", stackTrace:" + e.getStackTrace());
            e.printStackTrace();
            if (null != _listener) {
                _listener.onLoginFailure();
            }
        }
    }

    public interface ILoginListener {
        void onLoginSuccess(GoogleSignInAccount account);
        void onLoginFailure();
    }

    private static boolean isDeviceOnline(Activity activity) {
        ConnectivityManager connMgr = (ConnectivityManager)
                activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // The device counts as offline when there is no active network or it is not connected.
        return (networkInfo != null && networkInfo.isConnected());
    }
}
