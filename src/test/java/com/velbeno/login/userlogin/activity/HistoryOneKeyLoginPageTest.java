/*
 * Checks the one-tap history login against a BackendServer. Each test records a past sign-in by
 * passing a hand-built LoginResponse to LoginClient.applyLoginResponse and then signs out. That
 * leaves a last account for the page to offer. In the first test, the token set on that store user
 * is also the one in the history, and the tap signs in and finishes with OK. In the second, the
 * history carries a token that the test never sets on the store, and the page stays while the user
 * stays signed out.
 */
package com.velbeno.login.userlogin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.context.AppContextHolder;
import app.login.LoginAccountPlugin;

import backend.BackendServer;
import backend.Store;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.kling.R;
import com.velbeno.login.util.LoginPageLauncher;

import accountmodel.LoginResponse;
import com.kwai.framework.model.user.UserInfo;
import loginclient.LoginClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class HistoryOneKeyLoginPageTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        backend = new BackendServer().start();
        backend.pointApp();
    }

    @After
    public void tearDown() throws Exception {
        new LoginAccountPlugin().clearLoginState(null);
        backend.shutdown();
    }

    /**
     * Called only after the history is seeded, so the page is created with the last account
     * already recorded.
     */
    private HistoryOneKeyLoginActivity openHistoryPage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LoginPageLauncher.Companion.create(LoginPageLauncher.LoginType.HISTORY_ONE_KEY_LOGIN).setContext(host).launch();
        Intent started = Shadows.shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(HistoryOneKeyLoginActivity.class, started).setup().get();
    }

    @Test
    public void theLastAccountOfThePhoneLogsInAgainWithOneTap() throws Exception {
        // Bruno signed in on this phone, then signed out
        Store.User bruno = backend.store.users.values().stream().filter(u -> u.name.equals("Bruno")).findFirst().get();
        bruno.token = "st-bruno";
        LoginResponse last = new LoginResponse();
        last.mUserId = String.valueOf(bruno.id);
        // Chained assignment: the pass token and the API service token get the same string.
        last.mPassToken = last.mApiServiceToken = "st-bruno";
        last.mUserInfo = new UserInfo();
        last.mUserInfo.mName = "Bruno";
        LoginClient.applyLoginResponse(last);
        // Signing out clears the current user but leaves the entry the page names on its button.
        new LoginAccountPlugin().clearLoginState(null);

        HistoryOneKeyLoginActivity page = openHistoryPage();
        TextView login = page.findViewById(R.id.history_login_btn);
        assertEquals("Log in as Bruno", login.getText().toString());

        // the operator gives no number here, so the history account's own token signs it in
        login.performClick();
        // Up to 400 rounds of 25 ms, about 10 s, ending once the page finishes.
        for (int i = 0; i < 400 && !page.isFinishing(); i++) {
            Thread.sleep(25);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(page).getResultCode());
        assertTrue(QCurrentUser.me().isLogined());
        // QCurrentUser gives ids as strings, while store ids are numeric, hence String.valueOf.
        assertEquals(String.valueOf(bruno.id), QCurrentUser.me().getId());
    }

    @Test
    public void anExpiredTokenIsRefusedAndThePageStays() throws Exception {
        Store.User chen = backend.store.users.values().stream().filter(u -> u.name.equals("Chen")).findFirst().get();
        LoginResponse last = new LoginResponse();
        last.mUserId = String.valueOf(chen.id);
        last.mPassToken = last.mApiServiceToken = "st-old";
        last.mUserInfo = new UserInfo();
        last.mUserInfo.mName = "Chen";
        LoginClient.applyLoginResponse(last);
        new LoginAccountPlugin().clearLoginState(null);

        HistoryOneKeyLoginActivity page = openHistoryPage();
        page.findViewById(R.id.history_login_btn).performClick();
        // A fixed 40 rounds of 25 ms, about 1 s, with no early exit, since nothing is expected to
        // change; the asserts then read the state after that second.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(page.isFinishing());
        assertFalse(QCurrentUser.me().isLogined());
    }
}
