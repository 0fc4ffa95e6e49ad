// Stand-in for Google Sign-In's GoogleSignInClient, which can't be had here; see GoogleSignIn.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {

    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    /** The sign-in screen; its answer comes back to the caller's onActivityResult. */
    public Intent getSignInIntent() {
        return new Intent(GoogleSignIn.ACTION_SIGN_IN)
                .putExtra("request_email", options.isRequestEmail())
                .putExtra("server_client_id", options.getServerClientId());
    }

    /** Nobody stays signed in here, so this completes at once. */
    public Task<Void> signOut() {
        return new Task<>(null, null);
    }
}
