/*
 * Drives the game activity's platform jobs under Robolectric and reads what Unity would receive.
 * UnityPlayer.messages gathers each UnitySendMessage call, and unityGot() idles the main looper,
 * formats the calls as method(message) and empties the list. The billing tests fill the static
 * BillingClient.products or BillingClient.owned lists and clear them in finally, so later tests
 * start empty. Other tests feed cancelled results back to the sign-in and pay screens, restart the
 * app, fetch the OBB with real service binding, apply a hot patch and read the store page, meta
 * data and ad id.
 */
package com.pelvovex.gamelib.hxbb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.pelvovex.gamecenter.util.UnityCppBoot;
import com.pelvovex.u8.MainActivity;
import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

/** The game activity's own jobs, from the launcher MainActivity, answered to Unity through UnitySendMessage. */
@RunWith(RobolectricTestRunner.class)
public class GameCustomActivityTest {

    /**
     * Assigned a MainActivity in start(), so MainActivity is a GameCustomActivity. The billing
     * tests build their own GameCustomActivity instead.
     */
    private GameCustomActivity activity;

    @Before
    public void start() {
        // The list is static, so it is emptied before each test to drop messages left from earlier
        // ones.
        UnityPlayer.messages.clear();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** "method(message)" of each message Unity got since the last call. */
    private List<String> unityGot() {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> got = new ArrayList<>();
        for (String[] m : UnityPlayer.messages) {
            // Index 1 of each message is the method and index 2 the message. Index 0 is left out
            // of the text.
            got.add(m[1] + "(" + m[2] + ")");
        }
        // Emptied so the next call returns only what arrived after this one.
        UnityPlayer.messages.clear();
        return got;
    }

    @Test
    public void billingAnswersUnpaidAndListsTheStoresPrices() throws Exception {
        // MainActivity's initForUnity only names the game object: Google billing is the game
        // activity's own, set up by its initForUnity.
        GameCustomActivity activity = Robolectric.buildActivity(GameCustomActivity.class).setup().get();
        // Bridge names the game object. The first read then holds just the billing init answer.
        activity.initForUnity("Bridge");
        assertEquals("[OnGoogleBillingInited({\"success\":true,\"message\":\"\"})]", unityGot().toString());

        // One in-app product, gem, priced at 990000 micros. The inventory query reports that
        // micros value as price and the price string as price_text.
        BillingClient.products.add(new SkuDetails(
                "{\"productId\":\"gem\",\"type\":\"inapp\",\"price\":\"$0.99\",\"price_amount_micros\":990000}"));
        try {
            // The purchase does not complete here, so Unity hears a failure with an empty message.
            activity.googlePurchaseInApp("gem", "order-1");
            assertEquals("[OnGooglePurchaseFailure()]", unityGot().toString());

            // Of the two ids split by |, only gem is in the store list, so price_list has one
            // entry. Purchase is empty because nothing is owned.
            activity.googleQueryInventory(true, "gem|gold", null);
            assertEquals("[OnGoogleQueryInventoryFinished({\"success\":true,\"message\":\"\",\"price_list\":"
                    + "[{\"id\":\"gem\",\"price\":990000,\"price_text\":\"$0.99\"}],\"purchase\":[]})]", unityGot().toString());
        } finally {
            // Products is static, so it is emptied even when an assertion fails.
            BillingClient.products.clear();
        }
    }

    @Test
    public void googleSignInWithoutAnAccountFails() {
        activity.googleSignIn();
        Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
        // RESULT_CANCELED with no data from the sign-in screen reaches Unity as the sign-in
        // failure.
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_CANCELED, null);
        assertEquals("[OnGoogleSiginFailure()]", unityGot().toString());
    }

    @Test
    public void xsollaPayLeftUnpaidIsCancelled() {
        activity.requestXscollaPay("order-token", true);
        Intent pay = shadowOf(activity).getNextStartedActivityForResult().intent;
        // RESULT_CANCELED with no data from the pay screen reaches Unity as CANCELLED.
        shadowOf(activity).receiveResult(pay, Activity.RESULT_CANCELED, null);
        assertEquals("[OnXscollaPayResult(CANCELLED)]", unityGot().toString());
    }

    @Test
    public void restartFinishesAndRelaunchesTheApp() throws Exception {
        activity.restartApplication();
        assertTrue(activity.isFinishing());
        Intent relaunch = null;
        // Polls up to 100 times with 50 ms sleeps, without idling the looper, until a started
        // activity shows up. If none does, relaunch stays null and the next assertion fails.
        for (int i = 0; i < 100 && relaunch == null; i++) {
            Thread.sleep(50);
            relaunch = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals("com.pelvovex.u8.MainActivity", relaunch.getComponent().getClassName());
        // The app is both finished, relaunched and has its own process killed.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void obbDownloadIsRefusedByTheLicenceCheck() {
        // Set before FetchOBB so Robolectric binds real services. It is cleared in finally so
        // later tests bind as usual.
        System.setProperty("robolectric.bindRealServices", "true");
        try {
            activity.FetchOBB();
            // 3: connecting to the download service; 15: failed, unlicensed.
            assertEquals("[OnObbInfoChange(3), OnObbInfoChange(15)]", unityGot().toString());
        } finally {
            System.clearProperty("robolectric.bindRealServices");
        }
    }

    @Test
    public void hotPatchRaisesTheVersionOnlyAboveTheApps() throws Exception {
        File zip = File.createTempFile("patch", ".zip");
        Files.write(zip.toPath(), new byte[]{1, 2, 3});
        // With the version at 1.0, a patch to 1.0 is refused and the version stays. 1.0.1 is above
        // it, so that patch is taken and becomes the version.
        assertFalse(UnityCppBoot.doPatch("1.0", zip.getPath(), null));
        assertEquals("1.0", UnityCppBoot.getVersion());
        assertTrue(UnityCppBoot.doPatch("1.0.1", zip.getPath(), null));
        assertEquals("1.0.1", UnityCppBoot.getVersion());
    }

    @Test
    public void restoreHandsBackTheStoresPurchaseUntilItIsConsumed() throws Exception {
        GameCustomActivity activity = Robolectric.buildActivity(GameCustomActivity.class).setup().get();
        activity.initForUnity("Bridge");
        // Drops the init answer so the next read holds only the restore result.
        unityGot();
        // The player paid for a gem the game never delivered.
        BillingClient.owned.put(BillingClient.SkuType.INAPP, new ArrayList<>(Arrays.asList(
                new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\"gem\",\"purchaseToken\":\"tok-1\"}", "sig-1"))));
        try {
            // Reports owned in-app purchases. The one purchase is counted, and its signature
            // travels inside the JSON string under purchase.
            activity.googleBuDan();
            List<String> got = unityGot();
            assertEquals(1, got.size());
            // Strips the OnGoogleBuDan( prefix and the closing bracket so the rest parses as JSON.
            JSONObject budan = new JSONObject(got.get(0).substring("OnGoogleBuDan(".length(), got.get(0).length() - 1));
            JSONObject purchase = new JSONObject(budan.getJSONArray("purchase_list").getJSONObject(0).getString("purchase"));
            assertEquals("1 sig-1", budan.getInt("count") + " " + purchase.getString("signature"));

            // Delivered, the game consumes it: Unity hears so, and the store holds it no more.
            activity.googleConsume(purchase.getString("originalJson"), purchase.getString("signature"));
            // Consuming with the purchase's original JSON and signature removes it from the owned
            // list, so a second restore sends nothing.
            assertEquals("[OnGoogleConsumeSuccess(" + purchase + ")]", unityGot().toString());
            activity.googleBuDan();
            assertEquals("[]", unityGot().toString());
            assertTrue(BillingClient.owned.get(BillingClient.SkuType.INAPP).isEmpty());
        } finally {
            // Owned is static, so it is emptied even on failure.
            BillingClient.owned.clear();
        }
    }

    @Test
    public void storePageMetaDataAndAdId() throws Exception {
        // The market intent shows up among the application's started activities, not the
        // activity's.
        activity.launchAppDetail(activity.getPackageName());
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A market details URI for the package, aimed at the store app's package.
        assertEquals("market://details?id=" + activity.getPackageName() + " com.android.vending", store.getDataString() + " " + store.getPackage());
        // Meta data is looked up by key in the application's manifest entries.
        assertEquals("com.pelvovex.u8.HxbbU8ApplicationBridge", activity.getApplicationMetaData("U8_APPLICATION_LISTENER"));
        assertEquals(AdvertisingIdClient.getAdvertisingIdInfo(activity).getId(), activity.getADID());
    }
}
