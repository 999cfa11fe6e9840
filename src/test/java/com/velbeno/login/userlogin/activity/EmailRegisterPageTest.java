/*
 * Runs the email register fragment inside GoogleLoginActivity against a BackendServer. Passwords
 * that differ are stopped on the page before any code is sent. With matching passwords the backend
 * records an email code, and the test types that code from the store; that alone registers the
 * account and signs it in. The store is read both for the code it sent and for the password it
 * saved.
 */
package com.velbeno.login.userlogin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.context.AppContextHolder;
import app.login.LoginAccountPlugin;

import backend.BackendServer;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.kling.R;
import com.velbeno.login.userlogin.fragment.ValmedexEmailRegisterFragment;
import com.velbeno.login.LoginTestSupport.OpenPages;


import static com.velbeno.login.LoginTestSupport.waitFor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class EmailRegisterPageTest {

    private final OpenPages pages = new OpenPages();

    private BackendServer backend;
    private GoogleLoginActivity page;

    @Before
    public void openTheRegisterPage() throws Exception {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        backend = new BackendServer().start();
        backend.pointApp();
        new LoginAccountPlugin().clearLoginState(null);
        // the register page goes over the Google login page, as its back and page names expect
        page = pages.open(GoogleLoginActivity.class, null);
        page.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, new ValmedexEmailRegisterFragment()).addToBackStack(null).commit();
        // commit is asynchronous; idling the main looper runs the transaction, so the fragment's
        // views exist before the tests look them up.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stopTheBackend() throws Exception {
        pages.closeAll();
        new LoginAccountPlugin().clearLoginState(null);
        backend.shutdown();
    }


    /**
     * Sets all three fields; each call replaces whatever the earlier call typed.
     */
    private void fill(String email, String password, String confirm) {
        ((TextView) page.findViewById(R.id.valmedex_email_register_email)).setText(email);
        ((TextView) page.findViewById(R.id.valmedex_email_register_pwd)).setText(password);
        ((TextView) page.findViewById(R.id.valmedex_email_register_confirm_pwd)).setText(confirm);
    }

    @Test
    public void anEmailWithItsCodeRegistersAndSignsIn() throws Exception {
        View next = page.findViewById(R.id.valmedex_email_register_next);
        // passwords that differ are refused on the page itself
        fill("new.user@example.com", "sunrise99", "sunrise98");
        next.performClick();
        // Lets any posted reaction to the tap run before checking that the page stayed and the
        // store holds no code.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, next.getVisibility());
        assertTrue(backend.store.emailCodes.isEmpty());

        fill("new.user@example.com", "sunrise99", "sunrise99");
        next.performClick();
        View code = page.findViewById(R.id.valmedex_email_register_code_blur);
        // The code field shows only after the backend has answered, so the store's code is read
        // after this wait.
        waitFor(() -> code.getVisibility() == View.VISIBLE);
        String sent = backend.store.emailCodes.get("new.user@example.com");
        assertTrue(((TextView) page.findViewById(R.id.valmedex_email_register_email_desc)).getText().toString()
                .contains("new.user@example.com"));
        // its resend label counts down off, in the grey of the phone page's off label
        TextView resend = page.findViewById(R.id.valmedex_email_register_get_code);
        // The label turns off when its countdown starts.
        waitFor(() -> !resend.isEnabled());
        assertEquals(page.getColor(R.color.login_captcha_fetch_code_text), resend.getCurrentTextColor());

        ((TextView) page.findViewById(R.id.valmedex_email_register_code)).setText(sent);
        // No tap after typing: entering the code is what registers and signs in.
        waitFor(page::isFinishing);
        assertTrue(QCurrentUser.me().isLogined());
        // The name matches the address's part before the '@'.
        assertEquals("new.user", QCurrentUser.me().getName());
        // On this path the store holds the password exactly as typed, under the new account's
        // numeric id.
        assertEquals("sunrise99", backend.store.passwords.get(Long.valueOf(QCurrentUser.me().getId())));
    }
}
