// Stand-in for the Xsolla Payments SDK (com.xsolla.android.payments.XPayments), which can't be
// had here. The pay station is only an intent started for a result; nothing is paid unless the
// result handed back to onActivityResult carries EXTRA_STATUS "COMPLETED" (a test's own reply).
// A result without a status, or no result data, is CANCELLED.
package com.xsolla.android.payments;

import android.content.Context;
import android.content.Intent;

import com.xsolla.android.payments.data.AccessToken;

public class XPayments {

    public static final String ACTION_PAY = "com.xsolla.android.payments.PAY";
    public static final String EXTRA_STATUS = "status";

    public enum Status {
        COMPLETED,
        CANCELLED,
        ERROR
    }

    public static IntentBuilder createIntentBuilder(Context context) {
        return new IntentBuilder();
    }

    public static class IntentBuilder {

        private AccessToken accessToken;
        private boolean sandbox;

        public IntentBuilder accessToken(AccessToken accessToken) {
            this.accessToken = accessToken;
            return this;
        }

        public IntentBuilder isSandbox(boolean sandbox) {
            this.sandbox = sandbox;
            return this;
        }

        public Intent build() {
            return new Intent(ACTION_PAY).putExtra("token", accessToken.getToken()).putExtra("sandbox", sandbox);
        }
    }

    public static class Result {

        private final Status status;

        private Result(Status status) {
            this.status = status;
        }

        public static Result fromResultIntent(Intent intent) {
            String status = intent == null ? null : intent.getStringExtra(EXTRA_STATUS);
            return new Result(status == null ? Status.CANCELLED : Status.valueOf(status));
        }

        public Status getStatus() {
            return status;
        }
    }
}
