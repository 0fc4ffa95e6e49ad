// Stand-in for ironSource's integration check (com.ironsource.mediationsdk.integration.IntegrationHelper):
// there are no ad network adapters to check here.
package com.ironsource.mediationsdk.integration;

import android.app.Activity;

public class IntegrationHelper {
    public static void validateIntegration(Activity activity) {
        System.out.println("IronSource integration: no ad network adapters");
    }
}
