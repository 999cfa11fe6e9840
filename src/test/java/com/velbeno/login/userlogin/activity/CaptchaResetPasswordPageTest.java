/*
 * Drives the captcha password-reset page under Robolectric against a local BackendServer. Setup
 * first signs a phone number in through the phone login page. It then launches the reset page with
 * the same verify code written into its intent, so each test starts with a signed-in account and
 * the reset page open. One test checks the password rule and its prompt; the other submits a
 * password and reads the backend store for its SHA-512 hex under the current user's id. Teardown
 * closes the pages opened through OpenPages before it signs out and stops the backend.
 */
package com.velbeno.login.userlogin.activity;

import static com.velbeno.login.LoginTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import java.time.Duration;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import prefs.AccountPrefs;

@RunWith(RobolectricTestRunner.class)
public class CaptchaResetPasswordPageTest {

    /**
     * Holds the activities this class opens, so the teardown can close them all with closeAll.
     */
    private final OpenPages pages = new OpenPages();

    private BackendServer backend;
    private CaptchaResetPasswordActivity page;

    /** Signs the number in with its code on the phone login page; the reset page then opens with that code, as after a captcha login. */
    @Before
    public void openTheResetPageAfterACaptchaLogin() throws Exception {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        // A fresh backend per test; the waits below poll its store (sentCodes), so the app's
        // requests have to reach this instance.
        backend = new BackendServer().start();
        backend.pointApp();
        // Lottie keeps a fetch by its URL: one that failed on an earlier test's stopped backend (same port) stays failed
        LottieCompositionFactory.clearCache(RuntimeEnvironment.getApplication());
        // Starts signed out, so the sign-in below is what sets the current user.
        new LoginAccountPlugin().clearLoginState(null);
        // a country code saved by an earlier sign-in (a later one of another type) keeps the page from filling it in
        AccountPrefs.setCountryCode("");
        // Robolectric does not start launched activities by itself: this bare host's shadow
        // records each intent, and the test builds the page from it by hand.
        Activity host = pages.open(Activity.class, null);
        LoginPageLauncher.Companion.create(LoginPageLauncher.LoginType.PHONE_LOGIN).setContext(host).launch();
        PhoneLoginActivity login = pages.open(PhoneLoginActivity.class, Shadows.shadowOf(host).getNextStartedActivity());
        // Waits for the page to fill in its own country code first, so the value typed next is not
        // replaced by it.
        waitFor(() -> ((TextView) login.findViewById(R.id.country_code)).length() > 0);
        ((TextView) login.findViewById(R.id.country_code)).setText("+86");
        View box = login.findViewById(R.id.protocol_checkbox);
        // One click may deselect a box that starts selected; the second click only runs in that
        // case, so the box ends selected either way.
        box.performClick();
        if (!box.isSelected()) {
            box.performClick();
        }
        ((TextView) login.findViewById(R.id.phone_et)).setText("13900139001");
        login.findViewById(R.id.fetch_code_btn).performClick();
        // The code request runs off the main thread; the store keys it by country code, a space,
        // then the number.
        waitFor(() -> backend.store.sentCodes.containsKey("+86 13900139001"));
        ((TextView) login.findViewById(R.id.captcha_code_et)).setText("139001");
        // Typing the code is enough to sign in, and the page ends itself on success; waiting here
        // means the current user is set before the reset page opens.
        waitFor(login::isFinishing);

        // LoginState carries the verify code, and CaptchaCodeExtraWriter writes it into the reset
        // page's intent through the launcher's intent callback.
        LoginState form = new LoginState();
        form.mVerifyCode = "139001";
        LoginPageLauncher.Companion.create(LoginPageLauncher.LoginType.CAPTCHA_RESET_PASSWORD).setContext(host)
                .setIntentCallback(new CaptchaCodeExtraWriter(form)).setRequestCode(8197).launch();
        // Given a request code, the launch is recorded as a start for a result, so it is read from
        // that queue and not with getNextStartedActivity.
        Intent started = Shadows.shadowOf(host).getNextStartedActivityForResult().intent;
        page = pages.open(CaptchaResetPasswordActivity.class, started);
    }

    @After
    public void stopTheBackend() throws Exception {
        pages.closeAll();
        new LoginAccountPlugin().clearLoginState(null);
        backend.shutdown();
    }

    /**
     * The finish button follows the length and content of the field. A 4-character value is too
     * short, so finish is off and the prompt shows. Eight letters with no digit stay off. Eight
     * letters and digits turn it on.
     */
    @Test
    public void finishIsOfferedOnlyForEightToTwentyCharactersWithLettersAndDigits() {
        TextView password = page.findViewById(R.id.login_psd_et);
        View finish = page.findViewById(R.id.reset_psw_finish);
        View prompt = page.findViewById(R.id.psd_prompt);

        password.setText("abc1");
        assertFalse(finish.isEnabled());
        assertEquals(View.VISIBLE, prompt.getVisibility());
        password.setText("abcdefgh");
        assertFalse(finish.isEnabled());
        password.setText("abcd1234");
        assertTrue(finish.isEnabled());
        // the prompt fades out
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.INVISIBLE, prompt.getVisibility());
    }

    @Test
    public void theNewPasswordIsSetForTheSignedInAccountWithItsCode() throws Exception {
        ((TextView) page.findViewById(R.id.login_psd_et)).setText("abcd1234");
        page.findViewById(R.id.reset_psw_finish).performClick();

        waitFor(page::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(page).getResultCode());
        // The store keeps the SHA-512 hex of the password under the numeric user id, while
        // QCurrentUser gives the id as a string, hence Long.valueOf.
        assertEquals(DigestUtils.sha512Hex("abcd1234"), backend.store.passwords.get(Long.valueOf(QCurrentUser.me().getId())));
    }
}
