/*
 * Opens the Google login page from GOOGLE_LOGIN over a bare host, with no backend running. One
 * test taps the Google sign-in, which fails here, and expects a failure toast, the LOGIN_TYPE key
 * written and the page kept. The other taps the email choice, checks the email page it starts,
 * then feeds an OK result back to see this page finish with that result.
 */
package com.velbeno.login.userlogin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.context.AppContextHolder;

import com.kwai.kling.R;
import com.velbeno.login.util.LoginPageLauncher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import storage.KeyValueStore;

@RunWith(RobolectricTestRunner.class)
public class GoogleLoginPageTest {

    private GoogleLoginActivity page;

    @Before
    public void openTheGoogleLoginPage() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LoginPageLauncher.Companion.create(LoginPageLauncher.LoginType.GOOGLE_LOGIN).setContext(host).launch();
        Intent started = Shadows.shadowOf(host).getNextStartedActivity();
        page = Robolectric.buildActivity(GoogleLoginActivity.class, started).setup().get();
    }

    @Test
    public void aGoogleSignInThatFailsIsToldAndThePageStays() {
        // no sign-in SDK is here: the sign-in fails at once
        page.findViewById(R.id.valmedex_login_by_google).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Login failed", ShadowToast.getTextOfLatestToast());
        // The "" default makes the check fail if the tap wrote no login type.
        assertEquals("login_by_google", KeyValueStore.getString("LOGIN_TYPE", ""));
        assertFalse(page.isFinishing());
    }

    @Test
    public void theEmailChoiceOpensTheEmailLoginPage() {
        page.findViewById(R.id.valmedex_login_by_email).performClick();

        // Started for a result; receiveResult below answers on this same intent.
        Intent started = Shadows.shadowOf(page).getNextStartedActivityForResult().intent;
        assertTrue(started.getBooleanExtra("login_force_email", false));
        PhoneLoginActivity email = Robolectric.buildActivity(PhoneLoginActivity.class, started).setup().get();
        assertNotNull(email.findViewById(R.id.login_name_et));
        assertEquals("login_by_email", KeyValueStore.getString("LOGIN_TYPE", ""));

        // signed in there, the email page closes with OK: so does this screen, with that result
        Shadows.shadowOf(page).receiveResult(started, Activity.RESULT_OK, new Intent());
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(page).getResultCode());
    }
}
