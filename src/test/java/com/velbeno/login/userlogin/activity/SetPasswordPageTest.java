/*
 * Checks that the set-password page sends the new password with its reset token and stays open
 * when the request fails. Setup swaps the account API for a proxy that records the reset request's
 * parameter map and answers every call with an error. It also stores a phone number for the page
 * to show and launches the page for a result with a token extra. The test then types passwords,
 * confirms, and polls until the proxy has captured the request.
 */
package com.velbeno.login.userlogin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.account2.AccountApi;
import app.context.AppContextHolder;

import com.kwai.kling.R;
import com.velbeno.login.util.LoginPageLauncher;

import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;
import org.apache.commons.codec.digest.DigestUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import prefs.AccountPrefs;
import service.ServiceLocator;

@RunWith(RobolectricTestRunner.class)
public class SetPasswordPageTest {

    private SetPasswordActivity page;
    /**
     * Written on the thread the request runs on and read by the test thread, so it is held in an
     * atomic reference; it stays null until the reset call arrives.
     */
    private final AtomicReference<Map<String, String>> sent = new AtomicReference<>();

    @Before
    public void openTheSetPasswordPageWithAResetToken() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        // the account API: the reset request is kept and answered with a failure (no server here)
        ServiceLocator.register(1559932927, Proxy.newProxyInstance(AccountApi.class.getClassLoader(), new Class<?>[]{AccountApi.class}, (proxy, method, args) -> {
            if (method.getName().equals("resetByTokenLogined")) {
                // The first argument of that call is the form map. Only this method is recorded,
                // while every method gets the same error.
                sent.set((Map<String, String>) args[0]);
            }
            return Observable.error(new java.io.IOException("no server"));
        }));
        // The stored number 13812345678 shows as 138****5678: the first three and last four digits
        // are kept and the middle four masked.
        AccountPrefs.setCountryCode("+86");
        AccountPrefs.setPhoneNumber("13812345678");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LoginPageLauncher.Companion.create(LoginPageLauncher.LoginType.SET_PASSWORD).setContext(host)
                .setIntentCallback(intent -> intent.putExtra("RESET_PASSWORD_TOKEN", "rt-1")).setRequestCode(1).launch();
        Intent started = Shadows.shadowOf(host).getNextStartedActivityForResult().intent;
        page = Robolectric.buildActivity(SetPasswordActivity.class, started).setup().get();
    }

    @Test
    public void aValidPasswordIsSentWithTheResetTokenAndAFailureKeepsThePage() throws Exception {
        assertEquals("138****5678", ((TextView) page.findViewById(R.id.phone_num)).getText().toString());
        TextView password = page.findViewById(R.id.new_password_et);
        View confirm = page.findViewById(R.id.confirm_btn);

        // Eight letters and no digits keeps confirm disabled and shows the alert; letters plus
        // digits enables it.
        password.setText("abcdefgh");
        assertFalse(confirm.isEnabled());
        assertEquals(View.VISIBLE, page.findViewById(R.id.password_alert).getVisibility());
        password.setText("abcd1234");
        assertTrue(confirm.isEnabled());

        confirm.performClick();
        // Waits up to 200 rounds of 50 ms, about ten seconds, for the proxy to capture the
        // request, draining the main looper each round.
        for (int i = 0; i < 200 && sent.get() == null; i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("rt-1", sent.get().get("resetToken"));
        // The password goes out as the hex SHA-512 digest of the typed text, not as the text
        // itself.
        assertEquals(DigestUtils.sha512Hex("abcd1234"), sent.get().get("password"));
        // One more drain delivers the error before the page state is checked.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.isFinishing());
    }
}
