package com.mk.overseas.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.mk.overseas.sdk.MKOverseasSDK;
import com.mk.overseas.sdk.entity.MKGoogleOrderInfo;
import com.mk.overseas.sdk.entity.MKGoogleRecoverInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/** Coin history, paying with coins, the web pay sheet and a restored purchase. */
public class MKPayScreensTest extends MKScreens {

    private MKGoogleOrderInfo order() {
        MKGoogleOrderInfo order = new MKGoogleOrderInfo();
        order.setGame_order_id("g-1");
        order.setProduct_id("mk.gems.60");
        order.setPrice(0.99);
        order.setRole_id("1001");
        order.setRole_name("Knight");
        order.setServer_id("s1");
        order.setIsOpenCharge(true);
        return order;
    }

    private String row(RecyclerView list, int i) {
        View row = list.getChildAt(i);
        // Label and amount are joined by a space, for example "Official gift +15".
        return text(row, "mk_user_virtual_item_tv") + " " + text(row, "mk_user_virtual_item_num_tv");
    }

    /** The user pulls the list down from its top. */
    private void pull(View v) throws Exception {
        long t = SystemClock.uptimeMillis();
        // The touch starts near the top, moves down in 30 px steps to 1200, and lifts at 1300 ms;
        // each event's time grows with its y.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 30; y <= 1200; y += 30) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 1300, MotionEvent.ACTION_UP, 100, 1200, 0));
        // The spinner's animation ends the refresh; Robolectric draws no frames, so it is ended as
        // the frame after its last one would.
        ReflectionHelpers.callInstanceMethod(View.class, ReflectionHelpers.getField(v, "mCircleView"), "onAnimationEnd");
        // Waits for the refresh request and the handling of its answer.
        settle();
    }

    @Test
    public void coinHistoryPagesAtTheBottomAndRefreshesOnPull() throws Exception {
        String uuid = login();
        for (int i = 1; i <= 15; i++) {
            // Grants of 1 to 15 coins add up to 15 × 16 / 2 = 120, the balance asserted below.
            server.addCoins(uuid, i);
        }
        sdk.goUserCenterActivity();
        tap(next(MKUserCenterActivity.class), "mk_user_center_virtual_rl");
        MKUserVirtualCoinActivity history = next(MKUserVirtualCoinActivity.class);
        assertEquals("Coin:120", text(history, "mk_user_center_virtual_coin_tv") + text(history, "mk_user_center_virtual_coin_num_tv"));
        RecyclerView list = view(history, "mk_recyclerView");
        assertEquals(12, list.getAdapter().getItemCount());
        // The newest grant (+15) comes first.
        assertEquals("Official gift +15", row(list, 0));
        list.scrollBy(0, 5000);
        settle();
        // Scrolling to the bottom loads more rows, taking the count from 12 to 16; a further
        // scroll shows the "No more records" footer as the last child.
        assertEquals(16, list.getAdapter().getItemCount());
        list.scrollBy(0, 5000);
        settle();
        assertEquals("No more records", text(list.getChildAt(list.getChildCount() - 1), "mk_user_center_virtual_coin_below_tv"));

        server.addCoins(uuid, 100);
        list.scrollBy(0, -10000);
        pull(view(history, "mk_swipeRefreshLayout"));
        // After the pull, the list is back to its first-page size with the new +100 grant on top.
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals("Official gift +100", row(list, 0));

        tap(history, "mk_user_center_virtual_coin_explain_img");
        assertEquals("Coins pay for items.", text(next(MKUserVirtualCoinDescActivity.class), "mk_user_virtual_coin_explain_tv"));
    }

    @Test
    public void payWithCoins() throws Exception {
        server.addCoins(login(), 100);
        sdk.payGoogle(game, order(), "inapp");
        MKUserPayActivity pay = next(MKUserPayActivity.class);
        assertEquals("60 Coin", text(pay, "mk_user_pay_price_tv"));
        assertEquals("Coin:100", text(pay, "mk_user_pay_balance_tv"));
        tap(pay, "mk_user_pay_btn");
        assertEquals("pay:1:mk.gems.60", event());
        assertEquals("Paid with coins.", toast());
        assertTrue(pay.isFinishing());
        // The server's balance drops from 100 to 40 after the 60-coin item is paid.
        assertEquals(40, account().getJSONObject("data").getInt("virtual_coin_num"));
    }

    @Test
    public void webPaySheetChoices() throws Exception {
        // org.json accepts unquoted keys and single quotes, so this turns the web sheet on with a
        // single channel, "9".
        server.settings.put("web_zf", new JSONObject("{is_open_web_zf:1,banner_url:'',pay_channel_detail:{'9':'card'}}"));
        login();
        // The first round closes the sheet and the second picks channel 9. aWhileLater runs before
        // each purchase so the second one is not dropped as a fast repeat.
        for (String choice : new String[]{"close", "9"}) {
            aWhileLater();
            sdk.payGoogle(game, order(), "inapp");
            MKWebZFContainerActivity sheet = next(MKWebZFContainerActivity.class);
            WebView page = view(sheet, "mk_privacy_mv");
            assertEquals(server.url() + "/webzf", shadowOf(page).getLastLoadedUrl());
            // The page's script reports the player's choice, and the game hands the sheet's result on.
            ReflectionHelpers.callInstanceMethod(shadowOf(page).getJavascriptInterface("AndroidJsBridge"), "onThirdPartyPaySelect",
                    ReflectionHelpers.ClassParameter.from(String.class, "{\"action\":\"" + choice + "\"}"));
            assertTrue(sheet.isFinishing());
            // The game forwards the sheet's result code and intent, as a real activity result
            // would be passed back.
            sdk.onActivityResult(MKOverseasSDK.RC_WEB_ZF_CHANNEL, shadowOf(sheet).getResultCode(), shadowOf(sheet).getResultIntent());
            settle();
        }
        // The first pay event heard is code 3 for the ordered product.
        assertEquals("pay:3:mk.gems.60", event());
        // Channel 9: an order on the server and its checkout page.
        Intent checkout = started();
        assertTrue(checkout.getDataString().startsWith(server.url() + "/checkout?token="));
        JSONObject order = ask("/v1.4.1/order/hw/check", "uuid", pref("uuid"), "token", pref("token"),
                "order_id", pref("pay_channel_order_id"));
        assertEquals("mk.gems.60 1", order.getJSONObject("data").getJSONObject("order_info").getString("product_id") + " "
                + order.getJSONObject("data").getJSONObject("order_info").getInt("charge_status"));
    }

    @Test
    public void restoredPurchaseIsConfirmed() throws Exception {
        login();
        // Clears the click-time throttles left by login, so the restore call is not dropped.
        aWhileLater();
        sdk.payGoogleRecover(game, new MKGoogleRecoverInfo(), code -> events.add("restored:" + code));
        // The store reports the purchase it found.
        sdk.mkGooglePayRecoverOrder("receipt-1");
        // The restore callback gets code 0 before the success tip is shown.
        assertEquals("restored:0", event());
        MKRecoverSuccessTipActivity tip = next(MKRecoverSuccessTipActivity.class);
        tap(tip, "mk_recover_success_tip_btn");
        assertTrue(tip.isFinishing());
    }
}
