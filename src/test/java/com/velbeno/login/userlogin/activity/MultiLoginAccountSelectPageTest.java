/*
 * Follows a phone sign-in whose number two seeded accounts share, against a BackendServer. The
 * phone page starts the account picker for a result, the test picks the second row, and that
 * account is signed in. The picker's OK result is handed back to the phone page by hand, which
 * then finishes with OK too. Last, the captcha reset page is launched with the same code and sets
 * the signed-in account's password, stored as its SHA-512 hex. Setup signs out and clears the
 * saved country code; teardown closes the opened pages before it signs out and stops the backend.
 */
package com.velbeno.login.userlogin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.context.AppContextHolder;
import app.login.LoginAccountPlugin;
import app.login.LoginState;
import app.login.page.CaptchaCodeExtraWriter;

import backend.BackendServer;

import com.airbnb.lottie.LottieCompositionFactory;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.kling.R;
import com.velbeno.login.util.LoginPageLauncher;
import com.velbeno.login.LoginTestSupport.OpenPages;


import static com.velbeno.login.LoginTestSupport.waitFor;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import prefs.AccountPrefs;

@RunWith(RobolectricTestRunner.class)
public class MultiLoginAccountSelectPageTest {

    /**
     * Holds the activities the test opens, so the teardown can close them all.
     */
    private final OpenPages pages = new OpenPages();

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        backend = new BackendServer().start();
        backend.pointApp();
        // Lottie keeps a fetch by its URL: one that failed on an earlier test's stopped backend (same port) stays failed
        LottieCompositionFactory.clearCache(RuntimeEnvironment.getApplication());
        new LoginAccountPlugin().clearLoginState(null);
        // a country code saved by an earlier sign-in (a later one of another type) keeps the page from filling it in
        AccountPrefs.setCountryCode("");
    }

    @After
    public void tearDown() throws Exception {
        pages.closeAll();
        new LoginAccountPlugin().clearLoginState(null);
        backend.shutdown();
    }


    @Test
    public void aPhoneWithTwoAccountsSignsInToTheOneThePersonPicks() throws Exception {
        Activity host = pages.open(Activity.class, null);
        LoginPageLauncher.Companion.create(LoginPageLauncher.LoginType.PHONE_LOGIN).setContext(host).launch();
        PhoneLoginActivity page = pages.open(PhoneLoginActivity.class,
                Shadows.shadowOf(host).getNextStartedActivity());
        TextView countryCode = page.findViewById(R.id.country_code);
        // Waits for the page's own country code before overwriting it.
        waitFor(() -> countryCode.length() > 0);
        countryCode.setText("+86");
        View box = page.findViewById(R.id.protocol_checkbox);
        // Ends selected whichever state the box starts in: the second click only runs if the first
        // one deselected it.
        box.performClick();
        if (!box.isSelected()) {
            box.performClick();
        }
        // the seeded creators Chen and Dana share this number
        ((TextView) page.findViewById(R.id.phone_et)).setText("13800000003");
        page.findViewById(R.id.fetch_code_btn).performClick();
        // The store keys sent codes by country code, a space, then the number.
        waitFor(() -> backend.store.sentCodes.containsKey("+86 13800000003"));
        ((TextView) page.findViewById(R.id.captcha_code_et)).setText("000003");

        ShadowActivity shadow = Shadows.shadowOf(page);
        // A lambda can only capture effectively final locals, so the match is stored in this
        // one-slot array.
        ShadowActivity.IntentForResult[] picker = new ShadowActivity.IntentForResult[1];
        waitFor(() -> {
            // Each poll takes the next recorded start off the queue; a start for another page is
            // dropped and the wait goes on, until the picker's start appears.
            ShadowActivity.IntentForResult next = shadow.getNextStartedActivityForResult();
            if (next != null && next.intent.getComponent().getClassName().equals(MultiLoginAccountSelectActivity.class.getName())) {
                picker[0] = next;
            }
            return picker[0] != null;
        });
        MultiLoginAccountSelectActivity accounts = pages.open(MultiLoginAccountSelectActivity.class,
                picker[0].intent);
        // The row order is the order the backend returns the two accounts in.
        assertEquals("Chen", ((TextView) accounts.findViewById(R.id.user_name_one)).getText().toString());
        assertEquals("Dana", ((TextView) accounts.findViewById(R.id.user_name_two)).getText().toString());

        // Picks the second row, then confirms that choice.
        accounts.findViewById(R.id.avatar_layout_two).performClick();
        accounts.findViewById(R.id.valmedex_user_choose_confirm).performClick();
        waitFor(accounts::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(accounts).getResultCode());
        assertTrue(QCurrentUser.me().isLogined());
        assertEquals("Dana", QCurrentUser.me().getName());

        // Robolectric does not route results back, so the picker's code and intent are given to
        // the phone page here.
        shadow.receiveResult(picker[0].intent, Activity.RESULT_OK, Shadows.shadowOf(accounts).getResultIntent());
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());

        // the captcha reset after such a sign-in sets the picked account's password with that code
        LoginState form = new LoginState();
        form.mVerifyCode = "000003";
        // No request code is set here, so the start is read with getNextStartedActivity.
        LoginPageLauncher.Companion.create(LoginPageLauncher.LoginType.CAPTCHA_RESET_PASSWORD).setContext(host)
                .setIntentCallback(new CaptchaCodeExtraWriter(form)).launch();
        CaptchaResetPasswordActivity reset = pages.open(CaptchaResetPasswordActivity.class, Shadows.shadowOf(host).getNextStartedActivity());
        ((TextView) reset.findViewById(R.id.login_psd_et)).setText("abcd1234");
        reset.findViewById(R.id.reset_psw_finish).performClick();
        waitFor(reset::isFinishing);
        // Looked up under the current user's id, which after the pick is the second account's.
        assertEquals(DigestUtils.sha512Hex("abcd1234"), backend.store.passwords.get(Long.valueOf(QCurrentUser.me().getId())));
    }
}
