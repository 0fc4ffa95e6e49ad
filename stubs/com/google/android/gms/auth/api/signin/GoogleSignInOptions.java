// Stand-in for Google Sign-In's GoogleSignInOptions, which can't be had here: what a sign-in asks
// for.
package com.google.android.gms.auth.api.signin;

/**
 * Keeps only two settings: whether e-mail is asked for, and the server client id for an ID token,
 * which the stub client puts into its sign-in intent. The public class also holds scopes, which
 * this stub drops.
 */
public class GoogleSignInOptions {

    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(false, null);

    private final boolean requestEmail;
    private final String serverClientId;

    private GoogleSignInOptions(boolean requestEmail, String serverClientId) {
        this.requestEmail = requestEmail;
        this.serverClientId = serverClientId;
    }

    boolean isRequestEmail() {
        return requestEmail;
    }

    String getServerClientId() {
        return serverClientId;
    }

    public static class Builder {

        private boolean requestEmail;
        private String serverClientId;

        public Builder(GoogleSignInOptions options) {
            requestEmail = options.requestEmail;
            serverClientId = options.serverClientId;
        }

        public Builder requestEmail() {
            requestEmail = true;
            return this;
        }

        public Builder requestIdToken(String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(requestEmail, serverClientId);
        }
    }
}
