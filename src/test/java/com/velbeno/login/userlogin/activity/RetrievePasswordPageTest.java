/*
 * Drives the password-reset page through its email and verification-code steps under Robolectric.
 * Each test opens the page the way the app does: it launches from a plain host activity, then
 * rebuilds the page from the intent that was started. The step fragment is reached through the
 * page's reset fragment. toTheCodeStep fills in a valid email and confirms it. currentStep returns
 * whichever step is showing at that moment, so it must be called again after every step change.
 * All pages still open are destroyed after each test.
 */
package com.velbeno.login.userlogin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.context.AppContextHolder;

import com.kwai.framework.activitycontext.OpenActivities;
import com.kwai.kling.R;
import com.velbeno.login.userlogin.fragment.RetrievePasswordFragment;
import com.velbeno.login.userlogin.fragment.ValmedexEmailResetPasswordStep1;
import com.velbeno.login.userlogin.fragment.ValmedexEmailResetPasswordStep2;
import com.velbeno.login.util.LoginPageLauncher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class RetrievePasswordPageTest {

    private RetrievePasswordActivity page;

    @Before
    public void openTheResetPage() {
        // The application holder is set before launching, because the launcher and the page read
        // the app context from it.
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LoginPageLauncher.Companion.create(LoginPageLauncher.LoginType.RETRIEVE_PASSWORD).setContext(host).launch();
        // Building the page from the intent the launcher started gives the page exactly the extras
        // the launcher sets.
        Intent started = Shadows.shadowOf(host).getNextStartedActivity();
        page = Robolectric.buildActivity(RetrievePasswordActivity.class, started).setup().get();
    }

    @After
    public void closeThePages() {
        // Destroys every page the test left open so none carries into the next test.
        OpenActivities.destroyAll();
    }

    private void toTheCodeStep() {
        ((TextView) currentStep().getView().findViewById(R.id.login_name_et)).setText("someone@example.com");
        currentStep().getView().findViewById(R.id.confirm_btn).performClick();
    }

    private Fragment currentStep() {
        // The page's current fragment is the reset fragment, which holds the step being shown;
        // either cast fails if the page shows something else.
        return ((RetrievePasswordFragment) page.getCurrentFragment()).getCurrentFragment();
    }

    @Test
    public void aWellFormedEmailLeadsToTheCodeStepForThatEmail() {
        View confirm = currentStep().getView().findViewById(R.id.confirm_btn);
        TextView email = currentStep().getView().findViewById(R.id.login_name_et);

        // An address with nothing after the at sign keeps confirm disabled. The same address
        // padded with spaces enables it, so surrounding spaces do not block the check.
        email.setText("someone@");
        assertFalse(confirm.isEnabled());
        email.setText(" someone@example.com ");
        assertTrue(confirm.isEnabled());
        confirm.performClick();

        Fragment step = currentStep();
        assertTrue(step instanceof ValmedexEmailResetPasswordStep2);
        TextView desc = step.getView().findViewById(R.id.valmedex_email_verification_code_desc);
        // The description keeps the address exactly as typed, spaces included.
        assertTrue(desc.getText().toString().contains(" someone@example.com "));
    }

    @Test
    public void theCodeStepsArrowAndTheBackKeyTurnBackToTheEmailStep() {
        toTheCodeStep();
        // The back key is tried first, then the on-screen arrow. The email step must be passed
        // again between them, because the first return leaves the code step.
        page.onBackPressed();
        assertTrue(currentStep() instanceof ValmedexEmailResetPasswordStep1);
        toTheCodeStep();
        currentStep().getView().findViewById(R.id.back_btn).performClick();
        assertTrue(currentStep() instanceof ValmedexEmailResetPasswordStep1);
        assertFalse(page.isFinishing());
    }

    @Test
    public void aSixCharacterCodeIsVerifiedAndARefusalShowsItsErrorForANewCode() throws Exception {
        toTheCodeStep();
        View codeStep = currentStep().getView();
        TextView code = codeStep.findViewById(R.id.code_et);
        TextView error = codeStep.findViewById(R.id.valmedex_email_verify_error);

        // Six characters submit the code with no button press.
        code.setText("123456");
        // the code goes out at once, under a loading dialog
        page.getSupportFragmentManager().executePendingTransactions();
        assertNotNull(page.getSupportFragmentManager().findFragmentByTag("reset_password_verify_code_loading"));

        // no server answers here: the refusal clears the code and shows why
        for (int i = 0; i < 200 && error.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("", code.getText().toString());
        assertNull(page.getSupportFragmentManager().findFragmentByTag("reset_password_verify_code_loading"));
    }
}
