/*
 * Launches the companion-app login page through LoginLauncher with a callback that ignores
 * results. The test taps its login button with no companion app installed and checks that the
 * status line shows the failure text while the page stays open.
 */
package com.velbeno.login.userlogin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.context.AppContextHolder;

import com.kwai.kling.R;
import com.velbeno.login.util.LoginLauncher;
import com.velbeno.login.util.LoginPageLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class KwaiAppLoginPageTest {

    @Test
    public void withoutTheCompanionAppTheLoginFailsAtOnceAndThePageSaysSo() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The start is for a result, so the page's intent is read from the host's for-result
        // queue.
        LoginLauncher.startKwaiAppLogin(host, null, (requestCode, resultCode, data) -> { }, LoginPageLauncher.FromPage.UNIDENTIFIED);
        KwaiAppLoginActivity page = Robolectric.buildActivity(KwaiAppLoginActivity.class,
                Shadows.shadowOf(host).getNextStartedActivityForResult().intent).setup().get();

        page.findViewById(R.id.kwai_app_login_btn).performClick();
        // Runs the posted failure handling before the status line is read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        TextView status = page.findViewById(R.id.kwai_app_login_status);
        assertEquals(View.VISIBLE, status.getVisibility());
        assertEquals("Could not log in with the app: The companion app is not installed", status.getText().toString());
        assertFalse(page.isFinishing());
    }
}
