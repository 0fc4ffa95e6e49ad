package com.mk.overseas.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.provider.Settings;

import org.junit.Test;

/** Screens around init and login: privacy, suspended and expired logins, the notification prompt. */
public class MKLoginScreensTest extends MKScreens {

    private void privacyFirst() throws Exception {
        // Turning user_policy_open on makes init show MKPrivacyActivity before reporting init.
        server.settings.getJSONObject("game_other_cfg").put("user_policy_open", 1);
    }

    @Test
    public void privacyAgreedOnThePolicyIsNotAskedAgain() throws Exception {
        privacyFirst();
        init();
        MKPrivacyActivity policy = next(MKPrivacyActivity.class);
        assertEquals(server.url() + "/policy/user/EN.html", url(policy, "mk_privacy_mv"));
        // Nothing is reported to the game while the policy screen waits for an answer.
        assertTrue(events.isEmpty());
        tap(policy, "btn_confirm");
        assertEquals("init", event());
        assertTrue(policy.isFinishing());

        newStart();
        init();
        assertEquals("init", event());
        // After a restart, init succeeds without the policy screen, and next(null) asserts that no
        // screen was started.
        next(null);
    }

    @Test
    public void privacyRefusedEndsTheGameAndIsAskedAtTheNextStart() throws Exception {
        privacyFirst();
        init();
        tap(next(MKPrivacyActivity.class), "mk_close_img");
        tap(next(MKPrivacyTipActivity.class), "btn_exit_game");
        // Closing the policy leads to a tip screen whose exit button reports exit to the game.
        assertEquals("exit", event());

        newStart();
        init();
        // A refusal is not remembered: the next start shows the policy again.
        tap(next(MKPrivacyActivity.class), "mk_close_img");
        MKPrivacyTipActivity tip = next(MKPrivacyTipActivity.class);
        tap(tip, "btn_agree_privacy");
        assertEquals("init", event());
        assertTrue(tip.isFinishing());
    }

    @Test
    public void suspendedAccountIsToldWhyAndCanOnlyLeave() throws Exception {
        String uuid = login();
        // The suspension's end time, reason and note set here are the texts the suspend screen
        // must show.
        server.suspend(uuid, "2030-01-01 00:00:00", "Cheating", "Write to support.");
        sdk.goLogin(game);
        MKLoginSuspendActivity screen = next(MKLoginSuspendActivity.class);
        assertEquals("Cheating", text(screen, "mk_login_suspend_reason_tv"));
        assertEquals("10000001", text(screen, "mk_login_suspend_account_tv"));
        assertEquals("2030-01-01 00:00:00", text(screen, "mk_login_suspend_time_tv"));
        assertEquals("Write to support.", text(screen, "mk_login_suspend_note_tv"));
        // A suspended login reports neither login nor loginFail; the only way out is the button,
        // which reports exit.
        assertTrue(events.isEmpty());
        tap(screen, "mk_login_suspend_btn");
        assertEquals("exit", event());
    }

    @Test
    public void googleLoginTakenOverElsewhereSignsInAgain() throws Exception {
        login();
        sdk.goThreadLogin(game, "g-7", "id-g-7", 1, "");
        // Binding Google account g-7 switches to a new account, whose uuid follows the "switch:"
        // prefix.
        String uuid = event().substring("switch:".length());
        next(MKSwitchAccountTipActivity.class);
        // The same Google account logs in on another phone: this phone's session ends.
        ask("/v1.4.1/login/hwThirdAccount", "open_id", "g-7", "type", "1");
        sdk.goLogin(game);
        MKLoginInvalidActivity screen = next(MKLoginInvalidActivity.class);
        assertEquals("Your Google login has expired. Please log in again.", text(screen, "mk_login_invalid_text"));
        tap(screen, "btn_gologin");
        googleSignIn(screen, "g-7");
        // Signing in again with g-7 logs back into the same uuid the switch gave.
        assertEquals("login:" + uuid, event());
        assertTrue(screen.isFinishing());
        assertEquals("Welcome, GOGL:10000002", toast());
        // The server reports error 0 for the stored uuid and token, so the new session is
        // accepted.
        assertEquals(0, account().getInt("error"));
    }

    @Test
    public void notificationPromptOpensTheAppsSettingsOnceADay() throws Exception {
        init();
        assertEquals("init", event());
        sdk.goPostNotifications();
        MKPostNotificationActivity prompt = next(MKPostNotificationActivity.class);
        tap(prompt, "btn_confirm");
        assertTrue(prompt.isFinishing());
        Intent settings = started();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        // The settings intent names the game's own package.
        assertEquals(game.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        sdk.goPostNotifications();
        // A second prompt on the same day starts no screen.
        next(null);
    }
}
