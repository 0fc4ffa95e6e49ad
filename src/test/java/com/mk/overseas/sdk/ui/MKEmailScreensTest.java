/*
 * Robolectric tests of the SDK's e-mail screens, built on MKScreens helpers such as tap, type,
 * next, text and toast. Each test starts from a logged-in guest, walks the screens by their view
 * ids and reads the code the server mailed. It then checks both what the screens show and what the
 * server now answers to direct requests made with ask. Accounts meant to exist already are created
 * through ask calls, without any screen.
 */
package com.mk.overseas.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.mk.overseas.sdk.http.web.MKJsCodeVerifyWrapperApp;
import com.mk.overseas.sdk.util.MKStringUtils;

import org.json.JSONObject;
import org.junit.Test;

/** The e-mail account screens: register (with the captcha), log in, reset the password. */
public class MKEmailScreensTest extends MKScreens {

    /** The guest switches account and picks e-mail. */
    private MKEmailLoginActivity emailLogin() throws Exception {
        // A guest is warned first. Confirming opens the provider grid.
        sdk.switchAccount();
        tap(next(MKSwitchAccountTouristTipActivity.class), "mk_switch_account_confirm");
        GridView providers = view(next(MKSwitchAccountActivity.class), "mk_gridview");
        // Child 2 is the e-mail entry, third in the server's login types google, facebook, email.
        tap(view(providers.getChildAt(2), "mk_switch_account_tiem_img"));
        return next(MKEmailLoginActivity.class);
    }

    /** An e-mail account registered earlier on another phone; returns its uuid. */
    private String registered(String email, String password) throws Exception {
        // Asks the server to mail a code directly, as another phone would have done.
        ask("/v1.4.1/login/hwThirdAccountVerifyCode", "open_id", email);
        // login sends that code, so this request creates the account with its password.
        return login(email, password).getJSONObject("data").getString("uuid");
    }

    private JSONObject login(String email, String password) throws Exception {
        // lastCode is null when no code was sent. An empty token then goes out, as for a plain
        // password login.
        String code = server.lastCode(email);
        return ask("/v1.4.1/login/hwThirdAccount", "open_id", email, "type", "6", "token", code == null ? "" : code,
                "psd", MKStringUtils.md5(password));
    }

    @Test
    public void registerWithTheCodeTheServerMailedAfterTheCaptcha() throws Exception {
        // Turning on pic_code_open makes the code screen go through the captcha page first.
        server.settings.getJSONObject("game_other_cfg").put("pic_code_open", 1);
        String guest = login();
        MKEmailLoginActivity start = emailLogin();
        tap(start, "mk_email_reg_tv");
        MKEmailRegisterActivity register = next(MKEmailRegisterActivity.class);
        assertEquals("Register with e-mail", text(register, "mk_email_title_tv"));
        type(register, "et_email", "bob@example.com");
        tap(register, "mk_email_btn");
        // The code screen asks for a code through the captcha page first.
        MKEmailCodeActivity code = next(MKEmailCodeActivity.class);
        MKCodeVerifyWeb captcha = next(MKCodeVerifyWeb.class);
        WebView page = view(captcha, "mk_wv");
        // The captcha page comes from the server, with its callback names in the query.
        assertEquals(server.url() + "/captcha/show?platform_id=1&game_id=0&callback=getData&cancelcallback=closewindow&agent=1",
                shadowOf(page).getLastLoadedUrl());
        ((MKJsCodeVerifyWrapperApp) shadowOf(page).getJavascriptInterface(MKJsCodeVerifyWrapperApp.jsClassName)).getData("ticket", "rand");
        // Lets the code request and the captcha screen's closing run.
        settle();
        assertTrue(captcha.isFinishing());
        // The resend countdown shows that a code was sent.
        assertTrue(text(code, "mk_email_get_code").endsWith("s until resend"));
        type(code, "et_email_code", server.lastCode("bob@example.com"));
        tap(code, "mk_email_btn");
        MKEmailPsdActivity password = next(MKEmailPsdActivity.class);
        type(password, "et_email_code", "secret-1");
        tap(password, "mk_email_btn");
        String uuid = pref("uuid");
        assertEquals("switch:" + uuid, event());
        // The e-mail login made a new account, not the guest's.
        assertNotEquals(guest, uuid);
        MKSwitchAccountTipActivity tip = next(MKSwitchAccountTipActivity.class);
        assertEquals("A new game account was created for this login.", text(tip, "mk_switch_account_text"));
        tap(tip, "mk_switch_account_tip_btn");
        // Confirming the tip closes every screen of the e-mail flow.
        assertTrue(start.isFinishing() && register.isFinishing() && code.isFinishing() && password.isFinishing());
        // The server maps the address and the chosen password to the same uuid.
        assertEquals(uuid, login("bob@example.com", "secret-1").getJSONObject("data").getString("uuid"));
    }

    @Test
    public void loginWithAWrongThenTheRightPassword() throws Exception {
        String account = registered("cat@example.com", "secret-1");
        login();
        MKEmailLoginActivity screen = emailLogin();
        type(screen, "et_email", "cat@example.com");
        type(screen, "et_email_psd", "secret-2");
        tap(screen, "mk_email_btn");
        // A wrong password leaves the login screen open for another try.
        assertEquals("Wrong password.", toast());
        assertFalse(screen.isFinishing());
        type(screen, "et_email_psd", "secret-1");
        tap(screen, "mk_email_btn");
        assertEquals("switch:" + account, event());
        assertEquals(account, pref("uuid"));
        assertTrue(screen.isFinishing());
        // The greeting names the account the e-mail logged in to.
        assertEquals("Welcome, Email:10000001", toast());
        // The session the screen got is the server's.
        assertEquals(0, account().getInt("error"));
    }

    @Test
    public void resetThePasswordOfAnEmailToBind() throws Exception {
        registered("dan@example.com", "secret-1");
        login();
        sdk.bindAccount();
        // Row 2 of the bind list is e-mail.
        tap(((RecyclerView) view(next(MKBindAccountActivity.class), "account_bind_rcy")).getChildAt(2));
        // The address already has an account, so the flow goes through the existing-account link
        // to the bind screen.
        tap(next(MKEmailRegisterActivity.class), "mk_email_account_have_tv");
        MKEmailBindActivity bind = next(MKEmailBindActivity.class);
        tap(bind, "mk_email_get_psd_tv");
        MKEmailRetrievePsdActivity retrieve = next(MKEmailRetrievePsdActivity.class);
        type(retrieve, "et_email", "dan@example.com");
        tap(retrieve, "mk_email_btn");
        MKEmailCodeActivity code = next(MKEmailCodeActivity.class);
        // The shared code screen is titled by flow; here it reads Reset password.
        assertEquals("Reset password", text(code, "mk_email_title_tv"));
        type(code, "et_email_code", server.lastCode("dan@example.com"));
        tap(code, "mk_email_btn");
        MKEmailPsdActivity password = next(MKEmailPsdActivity.class);
        // The shared password screen labels its button by flow: Change password here, Bind when
        // binding.
        assertEquals("Change password", text(password, "mk_email_btn"));
        type(password, "et_email_code", "secret-2");
        tap(password, "mk_email_btn");
        assertTrue(password.isFinishing() && code.isFinishing() && retrieve.isFinishing());
        assertEquals("dan@example.com", text(bind, "et_email"));
        // The new password is filled in, but it is not stored on the device.
        assertEquals("secret-2", text(bind, "et_email_psd"));
        // pref returns an empty string for an absent key, so nothing was saved under email_psd.
        assertEquals("", pref("email_psd"));
        // Error 5 for the old password: the reset took effect on the server.
        assertEquals(5, login("dan@example.com", "secret-1").getInt("error"));
        assertEquals(0, login("dan@example.com", "secret-2").getInt("error"));
        // The address belongs to the other phone's account, so this guest can't take it.
        tap(bind, "mk_email_btn");
        // The bind is refused, and the screen stays open.
        assertEquals("This e-mail is already bound to another game account.", toast());
        assertFalse(bind.isFinishing());
    }
}
