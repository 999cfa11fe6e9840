/*
 * Calls the registered LoginHost's login guide on a bare activity and checks what it starts:
 * FullScreenLoginActivity, started for a result, whose current fragment is the Google login
 * fragment, with that fragment's button present and the matching page name.
 */
package com.velbeno.login.userlogin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import app.context.AppContextHolder;
import app.login4.LoginHost;

import com.kwai.kling.R;
import com.velbeno.login.userlogin.fragment.ValmeDexGoogleLoginFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import service.ServiceLocator;

@RunWith(RobolectricTestRunner.class)
public class FullScreenLoginPageTest {

    @Test
    public void theLoginHostsGuideOffPadOpensTheFullScreenPageWithTheGoogleLogin() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        // the login host the app's start registers; its guide goes through LoginLauncher.startLogin
        ((LoginHost) ServiceLocator.get(-1712118428)).showLoginGuide(host, null);

        // The guide starts the page for a result, so the intent is read from that queue and the
        // page is built from it by hand.
        ShadowActivity.IntentForResult started = Shadows.shadowOf(host).getNextStartedActivityForResult();
        assertEquals(FullScreenLoginActivity.class.getName(), started.intent.getComponent().getClassName());
        FullScreenLoginActivity page = Robolectric.buildActivity(FullScreenLoginActivity.class, started.intent).setup().get();
        // Compares exact classes, so a subclass of the fragment would not pass.
        assertEquals(ValmeDexGoogleLoginFragment.class, page.getCurrentFragment().getClass());
        assertNotNull(page.findViewById(R.id.valmedex_login_by_google));
        assertEquals("KLAPP_GOOGLE_LOGIN", page.getPageName());
    }
}
