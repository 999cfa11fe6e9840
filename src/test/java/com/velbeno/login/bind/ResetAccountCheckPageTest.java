/*
 * Launches the reset-account check through LoginPageLauncher from a plain host activity, with the
 * PHONE_MAIL_LOGIN from-page. It then builds ResetAccountCheckActivity from the started intent.
 * Right after setup the page must show ResetAccountLoadingFragment. That fragment's arguments must
 * carry the caller's from-page under "key_login_from_page", showing that the launcher's extra
 * passes through the activity into the fragment.
 */
package com.velbeno.login.bind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.context.AppContextHolder;

import com.velbeno.login.userlogin.fragment.ResetAccountLoadingFragment;
import com.velbeno.login.util.LoginPageLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ResetAccountCheckPageTest {

    @Test
    public void theResetCheckWaitsOnItsLoadingPageWithTheCallersExtras() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LoginPageLauncher.Companion.create(LoginPageLauncher.LoginType.RESET_ACCOUNT_CHECKING)
                .setContext(host).setFromPage(LoginPageLauncher.FromPage.PHONE_MAIL_LOGIN).launch();
        Intent started = Shadows.shadowOf(host).getNextStartedActivity();

        ResetAccountCheckActivity page = Robolectric.buildActivity(ResetAccountCheckActivity.class, started).setup().get();

        // The main looper is not idled after setup, so the loading fragment is what the page shows
        // as soon as it is created.
        Fragment shown = page.getCurrentFragment();
        assertTrue(shown instanceof ResetAccountLoadingFragment);
        assertEquals(LoginPageLauncher.FromPage.PHONE_MAIL_LOGIN, shown.getArguments().getSerializable("key_login_from_page"));
    }
}
