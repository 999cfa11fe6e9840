/*
 * Checks that launching the phone-login type opens the phone-login activity with the from-page
 * value as an extra. It also checks that the opened page shows the phone-login fragment with its
 * agreement checkbox not selected. The launcher's context and from-page are set as fields rather
 * than through builder calls. The started intent is then inspected and rebuilt into a live page.
 */
package com.velbeno.login.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.account.AccountPreferences;
import app.context.AppContextHolder;

import com.kwai.kling.R;

import com.velbeno.login.userlogin.activity.PhoneLoginActivity;
import com.velbeno.login.userlogin.fragment.ValmedexPhoneLoginFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class LoginPageLauncherTest {

    @Test
    public void phoneLoginOpensThePhoneLoginPageWithItsFromPage() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        // a first sign-in: the static prefs object keeps an earlier test's accepted agreement
        AccountPreferences.setAcceptLoginAgreement(false);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        // create only takes the type; the context must be set before launch, because the started
        // intent is read back from that host.
        LoginPageLauncher launcher = LoginPageLauncher.Companion.create(LoginPageLauncher.LoginType.PHONE_LOGIN);
        launcher.context = host;
        launcher.fromPage = LoginPageLauncher.FromPage.PHONE_MAIL_LOGIN;
        launcher.launch();

        Intent started = Shadows.shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(PhoneLoginActivity.class.getName(), started.getComponent().getClassName());
        // The from-page enum travels as a serializable extra under this key.
        assertEquals(LoginPageLauncher.FromPage.PHONE_MAIL_LOGIN, started.getSerializableExtra("key_login_from_page"));

        FragmentActivity page = Robolectric.buildActivity(PhoneLoginActivity.class, started).setup().get();
        boolean shown = false;
        // Any one attached fragment of the phone-login type is enough to pass.
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            shown |= f instanceof ValmedexPhoneLoginFragment;
        }
        assertTrue(shown);
        // The agreement checkbox starts unchecked.
        assertFalse(page.findViewById(R.id.protocol_checkbox).isSelected());
    }
}
