/*
 * Exercises the game layer through MainActivity with a fresh Game for each test. start() inits
 * with the game's config and waits for the init success, and stop() shuts down the local server.
 * Answers to the game arrive as U8Proxy callbacks in game.heard. game.await idles and sleeps until
 * one matches its start, then takes it off that list. The tests cover login, payment through the
 * pay screen and order checks, the store catalogue, analytics and attribution, rewarded ads,
 * support screens, sharing, device ids and push tokens. Static lists such as XStore.virtualItems
 * are emptied in finally so they do not reach later tests.
 */
package com.pelvovex.u8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentSender;

import cn.thinkingdata.analytics.TDAnalytics;

import com.adjust.sdk.Adjust;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.ironsource.mediationsdk.IronSource;
import com.mk.overseas.sdk.MKOverseasSDK;
import com.mk.overseas.sdk.service.MKPushMessagingService;
import com.mk.overseas.sdk.util.MKSharedPreferencesUtil;
import com.xsolla.android.store.XStore;
import com.xsolla.android.store.entity.response.common.Price;
import com.xsolla.android.store.entity.response.items.VirtualItemsResponse;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.TimeZone;

import net.aihelp.event.EventType;
import net.aihelp.init.AIHelpSupport;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** The game layer's jobs through MainActivity, U8Platform, U8SDK, MKU8OverseasSDK and MK. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private Game game;
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        game = new Game();
        activity = game.activity;
        activity.init(game.config);
        // Awaited here so each test begins after init has answered, with that callback already
        // taken off heard.
        assertEquals("OnInitResultInternal(1, initSuccess)", game.await("OnInitResultInternal"));
    }

    @After
    public void stop() {
        game.server.stop();
    }

    private String login() throws Exception {
        // Returns the first OnAccountLogin callback, success or failure alike.
        activity.login("player-1");
        return game.await("OnAccountLogin");
    }

    @Test
    public void aSecondInitReplaysTheResult() {
        // start() already took the first answer off heard, so heard holds only this call's answer.
        // It is there at once, without any await.
        activity.init(game.config);
        assertEquals("[OnInitResultInternal(1, initSuccess)]", game.heard.toString());
    }

    @Test
    public void loginGivesTheMKAccountAndTheSameAgain() throws Exception {
        String login = login();
        // The uuid stored in shared preferences is both the first and third argument; the second
        // is empty.
        String uuid = (String) MKSharedPreferencesUtil.getParam(activity, "uuid", "");
        assertEquals("OnAccountLoginSuccessInternal(" + uuid + ", , " + uuid + ", false)", login);
        // The same account again logs in with the kept uuid and token.
        assertEquals(login, login());
    }

    @Test
    public void loginFailsWithoutTheServer() throws Exception {
        // Stopped before login, so the login callback is the failure one, carrying 5.
        game.server.stop();
        assertEquals("OnAccountLoginFailedInternal(5)", login());
    }

    @Test
    public void switchingAccountTellsOfTheLogout() throws Exception {
        login();
        // What MK's switch-account screen does with a Google account.
        MKOverseasSDK.getInstance().goThreadLogin(activity, "google-7", "id-token", 1, "");
        // Matching on OnLogout accepts any logout callback, and it must be OnLogoutInternal with
        // no arguments.
        assertEquals("OnLogoutInternal()", game.await("OnLogout"));
    }

    @Test
    public void payWithBadJsonAnswers34() {
        // The JSON is cut short, so parsing fails. heard holds 34 and the exception text at once,
        // with no await.
        activity.pay("{productId");
        assertTrue(game.heard.toString(), game.heard.get(0).startsWith("OnPayResultInternal(34, org.json.JSONException"));
    }

    @Test
    public void payLeftUnpaidIsCancelledAndALaterOnePaidAfterTheStationIsPaid() throws Exception {
        login();
        // The extension ext-1 is what the result callback reports back for this order.
        activity.pay("{\"productId\":\"MK.Gems.60\",\"price\":0.99,\"roleID\":\"r1\",\"serverId\":\"2\",\"extension\":\"ext-1\",\"skuType\":0}");
        // The pay screen is started for result; await polls until it has been started.
        IntentForResult payStation = game.await(() -> shadowOf(activity).getNextStartedActivityForResult());
        assertEquals("com.xsolla.android.payments.PAY", payStation.intent.getAction());
        // The result for ext-1 comes only after the order checks, so it is awaited rather than
        // read.
        shadowOf(activity).receiveResult(payStation.intent, Activity.RESULT_CANCELED, null);
        // The server still has the order unpaid after MK's last check.
        assertEquals("OnPayResultInternal(33, ext-1)", game.await("OnPayResult"));

        // The next order is paid just after its first check: a later check finds it so.
        activity.pay("{\"productId\":\"MK.Gems.60\",\"price\":0.99,\"roleID\":\"r1\",\"serverId\":\"2\",\"extension\":\"ext-2\",\"skuType\":0}");
        payStation = game.await(() -> shadowOf(activity).getNextStartedActivityForResult());
        shadowOf(activity).receiveResult(payStation.intent, Activity.RESULT_CANCELED, null);
        // Waits until the server has counted at least one check of the last order, then marks it
        // paid, so only a later check can find it paid.
        game.await(() -> game.server.lastOrderChecks() > 0 ? true : null);
        game.server.payLastOrder();
        // 10 for the order paid after its first check, against 33 for the one never paid.
        assertEquals("OnPayResultInternal(10, ext-2)", game.await("OnPayResult"));
    }

    @Test
    public void productListIsTheStoresCatalogue() throws Exception {
        login();
        // One catalogue item. Its sku becomes product_id and title, and its currency becomes
        // symbol and priceCurrencyCode.
        XStore.virtualItems.add(new VirtualItemsResponse.Item("mk.gems.60", new Price("0.99", "USD")));
        try {
            activity.getPurchaseInfo("2");
            assertEquals("OnProductListInternal([{\"symbol\":\"USD\",\"priceAmountMicros\":\"0.99\",\"price\":\"0.99\",\"product_id\":\"mk.gems.60\","
                    + "\"title\":\"mk.gems.60\",\"priceCurrencyCode\":\"USD\"}])", game.await("OnProductList"));
        } finally {
            // virtualItems is static, so it is emptied even when an assertion fails.
            XStore.virtualItems.clear();
        }
    }

    @Test
    public void roleLoginGoesToAnalytics() throws Exception {
        login();
        // A zone whose date is not UTC's now: the role's active day starts at its local midnight.
        ZoneId zone = ZoneId.of(ZonedDateTime.now(ZoneOffset.UTC).getHour() < 12 ? "-12:00" : "+14:00");
        TimeZone utc = TimeZone.getDefault();
        // The default zone is swapped only around the event and restored in finally. The expected
        // time below is computed from the zone itself.
        TimeZone.setDefault(TimeZone.getTimeZone(zone));
        try {
            // Role r1 on server 2 gives the account id 2_r1, server and role joined by an
            // underscore. vip "3" is set as the number 3.
            activity.postU8Event("{\"dataType\":3,\"roleID\":\"r1\",\"roleName\":\"Ann\",\"serverID\":2,\"vip\":\"3\"}");
            game.idle();
        } finally {
            TimeZone.setDefault(utc);
        }
        assertTrue(TDAnalytics.calls.contains("login 2_r1 "));
        assertTrue(TDAnalytics.calls.contains("userSet  {\"mj_vip\":3}"));
        assertEquals("2_r1", Adjust.globalCallbackParameters.get("ta_account_id"));
        JSONObject activeDays = new JSONObject((String) MKSharedPreferencesUtil.getParam(activity, "role_active_time", ""));
        assertEquals(LocalDate.now(zone).atStartOfDay(zone).toInstant().toEpochMilli(), activeDays.getLong("r1"));
    }

    @Test
    public void gameEventsAndThePresetComeFromAnalytics() {
        // The event is tracked under its name with its JSON properties once the looper has idled.
        activity.postTKEvent(0, "mj_level_up", "{\"level\":3}");
        game.idle();
        assertTrue(TDAnalytics.calls.contains("track mj_level_up {\"level\":3}"));
        // The preset is a JSON object whose first key, os, is Android.
        assertTrue(activity.getTKPreset(), activity.getTKPreset().startsWith("{\"os\":\"Android\""));
    }

    @Test
    public void rewardedVideoRewardsOnlyWhenOneIsAvailable() throws Exception {
        // Without eventId the answer is 100. With an eventId but no video available, it is 1000.
        activity.getRewardAd("{}");
        assertEquals("OnAdResultInternal(100)", game.await("OnAdResult"));
        activity.getRewardAd("{\"eventId\":\"ad_1\"}");
        assertEquals("OnAdResultInternal(1000)", game.await("OnAdResult"));

        IronSource.rewardedVideoAvailable = true;
        // eventData is itself a JSON string, hence the doubled escaping. Its ads_type reaches the
        // mj_ad_init event.
        activity.getRewardAd("{\"eventId\":\"ad_1\",\"eventData\":\"{\\\"ads_type\\\":\\\"gold\\\"}\"}");
        assertEquals("OnAdResultInternal(3000)", game.await("OnAdResult"));
        assertTrue(TDAnalytics.calls.toString(), TDAnalytics.calls.contains("track mj_ad_init {\"ads_type\":\"gold\"}"));
    }

    @Test
    public void supportOpensFaqAndConversationAndCountsUnread() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // showFAQ uses entrance faq, showConversation uses entrance kf, and showSingleFaq passes
        // its id as faqId. All three start from the application.
        activity.showFAQ();
        activity.showConversation();
        activity.showSingleFaq("42");
        game.idle();
        // The support screens, latest first.
        assertEquals("42", shadowOf(app).getNextStartedActivity().getStringExtra("faqId"));
        assertEquals("kf", shadowOf(app).getNextStartedActivity().getStringExtra("entranceId"));
        assertEquals("faq", shadowOf(app).getNextStartedActivity().getStringExtra("entranceId"));
        // An unread message event with msgCount 2 reaches the game as that count.
        AIHelpSupport.postEvent(EventType.MESSAGE_ARRIVAL, "{\"msgCount\":2}");
        assertEquals("OnFaqPushCountInternal(2)", game.await("OnFaqPushCount"));
    }

    @Test
    public void notificationsOpenTheirScreen() {
        // The notification screen starts once the looper has idled.
        activity.openNotifications();
        game.idle();
        assertEquals("com.mk.overseas.sdk.ui.MKPostNotificationActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareOffersTheImageAndTellsTheChoice() throws Exception {
        // A path to a file that doesn't exist is refused with 1 and a message.
        activity.systemShare(new File(activity.getFilesDir(), "none.png").getPath(), "Look");
        assertEquals("OnShareResultInternal(1, invalid share params)", game.await("OnShareResult"));
        File shot = new File(activity.getFilesDir(), "shot.png");
        Files.write(shot.toPath(), new byte[]{1, 2, 3});
        activity.systemShare(shot.getPath(), "Look");
        game.idle();
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The file is offered through a content URI under the app's share authority, not by its
        // path.
        assertEquals("content://com.pelvovex.u8.u8.share/files/shot.png", send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        // The system's chooser tells which app the player picked.
        IntentSender chosen = chooser.getParcelableExtra(Intent.EXTRA_CHOOSER_RESULT_INTENT_SENDER);
        // Sending through the chooser's result sender with a chosen component reports 0 and the
        // component's flattened package/class name.
        chosen.sendIntent(activity, 0, new Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, new ComponentName("com.example.chat", "com.example.chat.Share")), null, null);
        assertEquals("OnShareResultInternal(0, com.example.chat/com.example.chat.Share)", game.await("OnShareResult"));
    }

    @Test
    public void idsComeFromTheDeviceAndItsServices() throws Exception {
        // The device id Game put in Settings comes back here. The Adjust id and IDFA are empty and
        // the country is US.
        assertEquals("5f2a9c0e7b3d4a61", activity.getAppFlyerID());
        assertEquals("", activity.getAdjustAdid());
        assertEquals(AdvertisingIdClient.getAdvertisingIdInfo(activity).getId(), activity.getGpsAdid());
        assertEquals("", activity.getIdfa());
        assertEquals("US", activity.getCountryCode());
    }

    @Test
    public void pushServiceBindsANewTokenAndTracksMessages() throws Exception {
        login();
        String uuid = (String) MKSharedPreferencesUtil.getParam(activity, "uuid", "");
        // The current token is passed to the game and, polled through await, bound on the server
        // to the logged-in uuid.
        String first = FirebaseMessaging.getInstance().getToken().getResult();
        assertEquals("OnFirebaseTokenInternal(" + first + ")", game.await("OnFirebaseToken"));
        game.await(() -> first.equals(game.server.pushToken(uuid)) ? true : null);

        MKPushMessagingService push = Robolectric.setupService(MKPushMessagingService.class);
        // A new token reaches the game the same way and replaces the first one on the server.
        push.onNewToken("token-2");
        assertEquals("OnFirebaseTokenInternal(token-2)", game.await("OnFirebaseToken"));
        game.await(() -> "token-2".equals(game.server.pushToken(uuid)) ? true : null);

        // The message id and the notification title become the mj_push event's properties.
        push.onMessageReceived(new RemoteMessage("m-1", "push", new RemoteMessage.Notification("Event", "Starts now")));
        game.idle();
        assertTrue(TDAnalytics.calls.contains("track mj_push {\"mj_push_id\":\"m-1\",\"mj_push_name\":\"Event\"}"));
        // The message reaches MainActivity's push listener, which hands the game only tokens.
        assertEquals("[]", game.heard.toString());
    }
}
