/*
 * Robolectric tests of the user center and the screens it opens, using the MKScreens helpers and
 * the server's records. Each test logs in a guest, opens the user center in portrait or landscape
 * and walks one flow by view ids. It then checks screen text, started intents, toasts, listener
 * events and what the server answers to direct requests. The labels helper reads one TextView from
 * each child of a list or grid, so a whole row set can be compared at once.
 */
package com.mk.overseas.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mk.overseas.sdk.util.MKStringUtils;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.DialogHolder;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The user center and what it leads to: bind, switch, account deletion, community, survey. */
public class MKUserCenterScreensTest extends MKScreens {

    /**
     * Covers only the children currently laid out; in a list or grid those are the visible rows.
     */
    private List<String> labels(ViewGroup grid, String id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            out.add(text(grid.getChildAt(i), id));
        }
        return out;
    }

    private MKUserCenterActivity userCenter() throws Exception {
        sdk.goUserCenterActivity();
        return next(MKUserCenterActivity.class);
    }

    @Test
    public void userCenterShowsTheAccountInPortraitAndLandscape() throws Exception {
        // The guest's uuid gets 30 coins before the center opens.
        server.addCoins(login(), 30);
        MKUserCenterActivity center = userCenter();
        assertEquals("MVFN:10000001", text(center, "mk_headimg_tx") + text(center, "mk_user_account_tx"));
        assertEquals(View.VISIBLE, view(center, "mk_user_center_virtual_rl").getVisibility());
        assertEquals("Coin 30", text(center, "user_center_virtual_tv") + " " + text(center, "mk_account_virtual_coin_num_tv"));
        tap(center, "mk_user_account_copy_rl");
        ClipboardManager clipboard = (ClipboardManager) game.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts the bare account id on the clipboard.
        assertEquals("10000001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Account ID copied.", toast());
        tap(center, "mk_user_center_aihelp_faq");
        // Each help entry starts an activity whose entranceId extra names the entry.
        assertEquals("faq", started().getStringExtra("entranceId"));
        tap(center, "mk_user_center_aihelp_kf");
        assertEquals("kf", started().getStringExtra("entranceId"));
        tap(center, "mk_user_center_privacy_rl");
        // The privacy screen shows the policy address init brought from the server.
        assertEquals(server.url() + "/policy/user/EN.html", url(next(MKUserCenterPrivacyActivity.class), "mk_privacy_mv"));

        // Orientation 1 makes goUserCenterActivity open the landscape screen.
        sdk.setScreenOrientation(1);
        sdk.goUserCenterActivity();
        MKUserCenterLandscapeActivity landscape = next(MKUserCenterLandscapeActivity.class);
        assertEquals("MVFN:10000001", text(landscape, "mk_headimg_tx") + text(landscape, "mk_user_account_tx"));
        assertEquals("30", text(landscape, "mk_account_virtual_coin_num_tv"));
        // The landscape center lists its entries in a grid, in this order.
        assertEquals(Arrays.asList("Bind account", "Switch account", "Delete account", "FAQ", "Customer service", "Community",
                "Privacy policy"), labels(view(landscape, "mk_gridview"), "mk_user_center_tiem_tv"));
    }

    @Test
    public void leavingTheUserCenterBeforeTheAccountArrives() throws Exception {
        server.addCoins(login(), 30);
        sdk.setScreenOrientation(1);
        sdk.goUserCenterActivity();
        // The server answers only once the screen is gone.
        synchronized (server) {
            // Runs the screen from the started intent through its whole life while the lock is
            // held.
            Robolectric.buildActivity(MKUserCenterLandscapeActivity.class, started()).setup().pause().stop().destroy();
        }
        // Lets the late answer arrive after the screen is destroyed; the test passes if nothing
        // throws.
        settle();
    }

    @Test
    public void bindEmailFromTheUserCenter() throws Exception {
        String uuid = login();
        tap(userCenter(), "mk_user_center_bind_rl");
        MKBindAccountActivity bind = next(MKBindAccountActivity.class);
        RecyclerView rows = view(bind, "account_bind_rcy");
        // The rows follow the server's login types.
        assertEquals(Arrays.asList("google", "facebook", "email"), labels(rows, "item_account_name"));
        tap(rows.getChildAt(2));
        MKEmailRegisterActivity register = next(MKEmailRegisterActivity.class);
        assertEquals("Bind e-mail", text(register, "mk_email_title_tv"));
        type(register, "et_email", "ann@example.com");
        tap(register, "mk_email_btn");
        // Opening the code screen had the server mail a code.
        MKEmailCodeActivity code = next(MKEmailCodeActivity.class);
        type(code, "et_email_code", server.lastCode("ann@example.com"));
        tap(code, "mk_email_btn");
        MKEmailPsdActivity password = next(MKEmailPsdActivity.class);
        assertEquals("Bind", text(password, "mk_email_btn"));
        type(password, "et_email_code", "secret-1");
        tap(password, "mk_email_btn");
        // The bind listener reports type 0 for the e-mail binding.
        assertEquals("bind:0", event());
        assertEquals("Account bound.", toast());
        assertTrue(password.isFinishing() && code.isFinishing() && register.isFinishing());
        // The row updates to Bound in place after the flow closes.
        assertEquals("Bound", text(rows.getChildAt(2), "item_account_state"));

        // Back in the bind list, the e-mail row shows the bound address.
        tap(userCenter(), "mk_user_center_bind_rl");
        tap(((RecyclerView) view(next(MKBindAccountActivity.class), "account_bind_rcy")).getChildAt(2));
        // Tapping the bound e-mail row opens a tip naming the address instead of a new bind flow.
        assertEquals("Bound e-mail: ann@example.com", text(next(MKEmailTipActivity.class), "mk_email_context_tv"));
        // The server logs the e-mail and its password in to the guest's account.
        assertEquals(uuid, ask("/v1.4.1/login/hwThirdAccount", "open_id", "ann@example.com", "type", "6",
                "psd", MKStringUtils.md5("secret-1")).getJSONObject("data").getString("uuid"));
    }

    @Test
    public void switchFromTheGuestToANewGoogleAccount() throws Exception {
        String guest = login();
        sdk.switchAccount();
        MKSwitchAccountTouristTipActivity warning = next(MKSwitchAccountTouristTipActivity.class);
        tap(warning, "mk_switch_account_confirm");
        assertTrue(warning.isFinishing());
        MKSwitchAccountActivity choose = next(MKSwitchAccountActivity.class);
        // Child 0 is the Google entry; here the generated R id is used rather than a name lookup.
        tap(((GridView) view(choose, "mk_gridview")).getChildAt(0).findViewById(com.mk.overseas.sdk.R.id.mk_switch_account_tiem_img));
        // Completes the sign-in with the given Google account id.
        googleSignIn(choose, "g-100");
        String uuid = pref("uuid");
        assertEquals("switch:" + uuid, event());
        assertTrue(choose.isFinishing() && !uuid.equals(guest));
        MKSwitchAccountTipActivity tip = next(MKSwitchAccountTipActivity.class);
        assertEquals("A new game account was created for this login.", text(tip, "mk_switch_account_text"));
        tap(tip, "mk_switch_account_tip_btn");
        assertTrue(tip.isFinishing());
        // The new account's number follows the guest's 10000001.
        assertEquals("Welcome, GOGL:10000002", toast());
        assertEquals(uuid, ask("/v1.4.1/login/hwThirdAccount", "open_id", "g-100", "type", "1").getJSONObject("data").getString("uuid"));
    }

    @Test
    public void deleteTheAccountThroughToCompleteThenWithdraw() throws Exception {
        login();
        // The game told the server of a role when its player bought something.
        ask("/v1.4.1/order/hw/add", "uuid", pref("uuid"), "token", pref("token"), "role_id", "1001", "role_name", "Knight",
                "product_id", "mk.gems.60");
        MKUserCenterActivity center = userCenter();
        tap(center, "mk_user_center_cancel");
        MKAccountCancelPrivacyActivity policy = next(MKAccountCancelPrivacyActivity.class);
        // The first step shows the server's deletion policy page.
        assertEquals(server.url() + "/policy/delete/EN.html", url(policy, "mk_cancel_mv"));
        tap(policy, "mk_cancel_checkbox_img");
        tap(policy, "btn_confirm");
        MKAccountCancelRoleInfoActivity roles = next(MKAccountCancelRoleInfoActivity.class);
        // The role named in the order is listed in brackets.
        assertEquals("【Knight】", text(((ListView) view(roles, "mk_cancel_account_list")).getChildAt(0), "mk_role_info_tv"));
        tap(roles, "mk_cancel_checkbox_img");
        tap(roles, "btn_confirm");
        tap(next(MKAccountCancelAgainTipActivity.class), "btn_confirm");
        // Opening the last step asks the server to delete the account.
        MKAccountCancelCompleteActivity complete = next(MKAccountCancelCompleteActivity.class);
        assertTrue(text(complete, "mk_account_cancel_complete_tv").startsWith("Deletion was requested on "));
        // Status 1 in the server's record means deletion is pending.
        assertEquals(1, account().getJSONObject("data").getInt("status"));
        tap(complete, "btn_confirm");
        assertTrue(complete.isFinishing());
        // The pattern allows 71 or 72 hours, so the check holds on either side of an hour
        // boundary.
        assertTrue(text(center, "mk_account_cancel_time_tv").matches("Deletion in 7[12]:\\d\\d:\\d\\d"));

        tap(center, "mk_user_center_cancel");
        MKAccountCancelTipActivity pending = next(MKAccountCancelTipActivity.class);
        assertTrue(text(pending, "mk_account_cancel_tip_tv").matches("This account will be deleted in 7[12]:\\d\\d:\\d\\d\\. .*"));
        // Withdrawing from the tip clears the pending deletion.
        tap(pending, "btn_cancel");
        assertEquals("Account deletion withdrawn.", toast());
        assertEquals(View.GONE, view(center, "mk_account_cancel_time_tv").getVisibility());
        // The server's status is back to 0.
        assertEquals(0, account().getJSONObject("data").getInt("status"));
    }

    @Test
    public void gameCommunityGridOpensEachCommunity() throws Exception {
        login();
        tap(userCenter(), "mk_user_center_game_rl");
        GridView grid = view(next(MKGameCommunityActivity.class), "mk_gridview");
        // The grid labels are the community keys init brought.
        assertEquals(Arrays.asList("cafe", "forum"), labels(grid, "item_txt"));
        tap(view(grid.getChildAt(1), "item_img"));
        Intent browser = started();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The forum opens in the browser at the address from init.
        assertEquals(server.url() + "/community/forum", browser.getDataString());
        // The cafe is the Naver community, in its own frame.
        tap(view(grid.getChildAt(0), "item_img"));
        // The cafe opens in a dialog instead, which DialogHolder tracks.
        assertTrue(DialogHolder.INSTANCE.getCurrentDialog().isShowing());
        DialogHolder.INSTANCE.getCurrentDialog().dismiss();

        sdk.goGameCommunityWebActivity("Forum");
        MKGameCommunityWebActivity page = next(MKGameCommunityWebActivity.class);
        // Asked with Forum, the page shows the key forum and its address.
        assertEquals("forum", text(page, "mk_game_community_title"));
        assertEquals(server.url() + "/community/forum", url(page, "mk_privacy_mv"));
    }

    @Test
    public void surveyFromTheUserCenterThenTheCompletedOnes() throws Exception {
        login();
        sdk.isUserSurveyOpen("1001", "s1", "", open -> events.add("survey:" + open));
        // The survey for role 1001 is reported open.
        assertEquals("survey:true", event());
        sdk.goUserCenterActivity(0);
        MKUserCenterActivity center = next(MKUserCenterActivity.class);
        tap(center, "mk_user_surevy_rl");
        MKUserSurveyActivity survey = next(MKUserSurveyActivity.class);
        View row = ((RecyclerView) view(survey, "mk_recyclerView")).getChildAt(0);
        // 167 or 168 hours remain, that is about seven days, depending on elapsed seconds.
        assertTrue(text(row, "mk_user_survey_adapter_tv").matches("Ends in 16[78]:\\d\\d:\\d\\d"));
        assertEquals("x10", text(((GridView) view(row, "mk_gridview")).getChildAt(0), "mk_gift_num_tv"));
        tap(survey, "mk_user_old_survey_tv");
        // Before any answer, the completed-surveys entry opens the empty screen.
        next(MKUserOldNoSurveyActivity.class);

        tap(view(row, "mk_user_survey_adapter_btn"));
        Intent browser = started();
        // The player answers it in the browser.
        new URL(browser.getDataString()).openStream().close();
        tap(survey, "mk_user_old_survey_tv");
        View done = ((ListView) view(next(MKUserOldSurveyActivity.class), "mk_listview")).getChildAt(0);
        // The completed row shows the answer time as date and time.
        assertTrue(text(done, "mk_user_old_survey_time_tv").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals("x10", text(((GridView) view(done, "mk_gridview")).getChildAt(0), "mk_gift_num_tv"));

        // The publisher opens a second survey: the next opening shows its own gifts, and once it
        // is answered the completed list shows each survey's.
        String gift = "{icon_url:'" + server.url() + "/gift.png',gift_num:";
        // Survey 2 lasts 7 days and gives gifts of 25 and 2.
        server.settings.getJSONArray("survey").put(new JSONObject("{id:'2',days:7,gift_content:[" + gift + "'25'}," + gift + "'2'}]}"));
        tap(center, "mk_user_surevy_rl");
        survey = next(MKUserSurveyActivity.class);
        row = ((RecyclerView) view(survey, "mk_recyclerView")).getChildAt(0);
        GridView gifts = view(row, "mk_gridview");
        assertEquals("x25 x2", text(gifts.getChildAt(0), "mk_gift_num_tv") + " " + text(gifts.getChildAt(1), "mk_gift_num_tv"));
        tap(view(row, "mk_user_survey_adapter_btn"));
        new URL(started().getDataString()).openStream().close();
        tap(survey, "mk_user_old_survey_tv");
        // The second row holds survey 2, answered later, showing its first gift.
        done = ((ListView) view(next(MKUserOldSurveyActivity.class), "mk_listview")).getChildAt(1);
        assertEquals("x25", text(((GridView) view(done, "mk_gridview")).getChildAt(0), "mk_gift_num_tv"));
    }
}
