// Stand-in for Google Play licensing's check (com.google.android.vending.licensing.LicenseChecker):
// there is no Play Store here to vouch for a licence, so the check always refuses.
package com.google.android.vending.licensing;

import android.content.Context;

public class LicenseChecker {
    public static final int NOT_LICENSED = 0x0231;

    public LicenseChecker(Context context, String publicKey) {
    }

    public void checkAccess(LicenseCheckerCallback callback) {
        // Synchronous, unlike the library.
        callback.dontAllow(NOT_LICENSED);
    }
}
