// Stand-in for Google Play licensing's callback (com.google.android.vending.licensing.LicenseCheckerCallback).
package com.google.android.vending.licensing;

public interface LicenseCheckerCallback {
    void dontAllow(int reason);
}
