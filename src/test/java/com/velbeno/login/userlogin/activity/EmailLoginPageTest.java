/*
 * Exercises the email form of the phone login page, reached by launching EMAIL_LOGIN with the
 * login_force_email extra. Setup opens that page fresh over a bare host activity for each test.
 * Only the sign-in test starts a BackendServer, and it signs out and shuts that server down itself
 * at its end. The tests cover when the confirm button is enabled, a refused then an accepted
 * password, the agreement ask that comes before a login, and the forgot-password link into the
 * first step of the mail reset.
 */
package com.velbeno.login.userlogin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.account.AccountPreferences;
import app.context.AppContextHolder;
import app.login.LoginAccountPlugin;

import backend.BackendServer;
import com.kwai.framework.model.user.QCurrentUser;

import com.airbnb.lottie.LottieCompositionFactory;
import com.kwai.kling.R;
import com.velbeno.login.userlogin.fragment.ValmedexEmailResetPasswordStep1;
import com.velbeno.login.util.LoginPageLauncher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class EmailLoginPageTest {

    private PhoneLoginActivity page;

    @Before
    public void openTheEmailLoginPage() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        // The host only records starts: its shadow hands back the launched intent, and the page is
        // built with that intent so it sees the extras.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LoginPageLauncher.Companion.create(LoginPageLauncher.LoginType.EMAIL_LOGIN).setContext(host)
                .setIntentCallback(intent -> intent.putExtra("login_force_email", true)).launch();
        Intent started = Shadows.shadowOf(host).getNextStartedActivity();
        page = Robolectric.buildActivity(PhoneLoginActivity.class, started).setup().get();
    }

    /**
     * An address without a dot after the domain name keeps confirm off even with a password.
     * Adding the top-level part turns it on, and clearing the password turns it off again.
     */
    @Test
    public void loginIsOfferedOnlyForAWellFormedEmailWithAPassword() {
        View confirm = page.findViewById(R.id.confirm_btn);
        TextView email = page.findViewById(R.id.login_name_et);
        TextView password = page.findViewById(R.id.login_psd_et);

        email.setText("someone@example");
        password.setText("secret12");
        assertFalse(confirm.isEnabled());

        email.setText("someone@example.com");
        assertTrue(confirm.isEnabled());

        password.setText("");
        assertFalse(confirm.isEnabled());
    }

    @Test
    public void aWrongPasswordKeepsThePageAndTheRightOneSignsIn() throws Exception {
        BackendServer backend = new BackendServer().start();
        backend.pointApp();
        // Lottie keeps a fetch by its URL: one that failed on an earlier test's stopped backend (same port) stays failed
        LottieCompositionFactory.clearCache(RuntimeEnvironment.getApplication());
        new LoginAccountPlugin().clearLoginState(null);
        // The progress bar shows while a login request is out; the loop below ends when it hides
        // again.
        View progress = page.findViewById(R.id.confirm_progress_bar);
        // the login agreement was accepted before, so no agreement dialog comes first
        AccountPreferences.setAcceptLoginAgreement(true);
        ((TextView) page.findViewById(R.id.login_name_et)).setText("ada@example.com");
        ((TextView) page.findViewById(R.id.login_psd_et)).setText("secret12");

        page.findViewById(R.id.confirm_btn).performClick();
        assertEquals(View.VISIBLE, progress.getVisibility());
        // the server refuses the password: the button is back and the page stays
        for (int i = 0; i < 400 && progress.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, page.findViewById(R.id.confirm_btn_text).getVisibility());
        assertFalse(page.isFinishing());
        assertFalse(QCurrentUser.me().isLogined());
        // the fields' focus listeners lay light boxes under them: the typed text stays dark
        assertNotEquals(0xFFFFFFFF, ((TextView) page.findViewById(R.id.login_name_et)).getCurrentTextColor());

        // the seeded account's password signs it in and ends the page
        ((TextView) page.findViewById(R.id.login_psd_et)).setText("harbour123");
        // a second tap counts once the button's double-tap guard is over
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        page.findViewById(R.id.confirm_btn).performClick();
        // Same bound, about 20 s, ending as soon as the page starts finishing.
        for (int i = 0; i < 400 && !page.isFinishing(); i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(page.isFinishing());
        // The name is the one the backend holds for the account behind this address.
        assertEquals("Ada", QCurrentUser.me().getName());
        // This class has no teardown method, so this test signs out and stops its own backend
        // before it ends.
        new LoginAccountPlugin().clearLoginState(null);
        backend.shutdown();
    }

    @Test
    public void withoutTheAgreementTheLoginAsksForItAndAgreeingClosesTheAskAndSendsTheLogin() {
        // No backend runs in this test: it checks only that agreeing sends the login and shows the
        // progress, not what the login returns.
        AccountPreferences.setAcceptLoginAgreement(false);
        ((TextView) page.findViewById(R.id.login_name_et)).setText("someone@example.com");
        ((TextView) page.findViewById(R.id.login_psd_et)).setText("secret12");
        // The ask is looked up through the page's decor view; once the ask is closed the lookup
        // returns null, which the check after the tap relies on.
        View window = page.getWindow().getDecorView();

        page.findViewById(R.id.confirm_btn).performClick();
        // Still hidden: the tap opened the ask instead of sending the login.
        assertEquals(View.GONE, page.findViewById(R.id.confirm_progress_bar).getVisibility());

        window.findViewById(R.id.protocol_dialog_positive).performClick();
        assertNull(window.findViewById(R.id.protocol_dialog_positive));
        assertTrue(AccountPreferences.isAcceptLoginAgreement());
        assertEquals(View.VISIBLE, page.findViewById(R.id.confirm_progress_bar).getVisibility());
    }

    @Test
    public void forgotPasswordOpensTheMailResetAtItsFirstStep() {
        page.findViewById(R.id.forget_password).performClick();

        // The reset is started for a result, and its platform extra is "mail" for the email flow.
        ShadowActivity.IntentForResult started = Shadows.shadowOf(page).getNextStartedActivityForResult();
        assertEquals(RetrievePasswordActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("mail", started.intent.getStringExtra("platform"));

        RetrievePasswordActivity reset = Robolectric.buildActivity(RetrievePasswordActivity.class, started.intent).setup().get();
        boolean firstStep = false;
        // The step is a child of the current fragment, so the test searches that fragment's child
        // manager; OR-ing makes one match anywhere in the list enough.
        for (Fragment f : reset.getCurrentFragment().getChildFragmentManager().getFragments()) {
            firstStep |= f instanceof ValmedexEmailResetPasswordStep1;
        }
        assertTrue(firstStep);
    }
}
