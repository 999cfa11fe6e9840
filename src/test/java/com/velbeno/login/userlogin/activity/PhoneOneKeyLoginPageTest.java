/*
 * Tests the one-key phone login page: it clears any sign-in, opens a plain host activity, lets the
 * launcher start the one-key page and builds that page from the intent the host started. It then
 * checks that the protocol box writes the agreement preference, and that a one-key tap with no
 * operator token ends in a failure toast, a closed page and no signed-in user. All setup is inline
 * in the single test, with no @Before or @After.
 */
package com.velbeno.login.userlogin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.account.AccountPreferences;
import app.context.AppContextHolder;
import app.login.LoginAccountPlugin;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.kling.R;
import com.velbeno.login.util.LoginPageLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class PhoneOneKeyLoginPageTest {

    @Test
    public void theOneKeyButtonAsksTheOperatorAndWithoutItsTokenNoOneLogsIn() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        new LoginAccountPlugin().clearLoginState(null);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LoginPageLauncher.Companion.create(LoginPageLauncher.LoginType.PHONE_ONE_KEY_V4_LOGIN).setContext(host).launch();
        Intent started = Shadows.shadowOf(host).getNextStartedActivity();
        PhoneOneKeyLoginV4Activity page = Robolectric.buildActivity(PhoneOneKeyLoginV4Activity.class, started).setup().get();

        // The preference is turned off first so the single tap below is known to turn it on,
        // whatever an earlier run left saved.
        AccountPreferences.setAcceptLoginAgreement(false);
        page.findViewById(R.id.protocol_checkbox).performClick();
        assertTrue(AccountPreferences.isAcceptLoginAgreement());

        View oneKey = page.findViewById(R.id.btn_onekey_login);
        oneKey.performClick();
        // Running the main looper's pending tasks lets the failed token request finish its
        // handling before anything is checked.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // no SIM and no operator gateway here: the token request fails, the page closes unsigned
        assertTrue(oneKey.isEnabled());
        assertEquals(page.getString(R.string.account_one_key_login_failed), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
        // The page reports RESULT_OK even though nobody is signed in; this pins the result code it
        // sets when it closes after the failure.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(page).getResultCode());
        assertFalse(QCurrentUser.me().isLogined());
    }
}
