package com.velbeno.login.userlogin.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.context.AppContextHolder;

import com.kwai.kling.R;
import com.velbeno.login.userlogin.fragment.RetrievePasswordFragment;
import com.velbeno.login.userlogin.fragment.ValmedexEmailResetPasswordStep2;
import com.velbeno.login.util.LoginPageLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class RetrievePasswordPageTest {

    @Test
    public void aWellFormedEmailLeadsToTheCodeStepForThatEmail() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LoginPageLauncher.Companion.create(LoginPageLauncher.LoginType.RETRIEVE_PASSWORD).setContext(host).launch();
        Intent started = Shadows.shadowOf(host).getNextStartedActivity();
        RetrievePasswordActivity page = Robolectric.buildActivity(RetrievePasswordActivity.class, started).setup().get();
        View stepOne = ((RetrievePasswordFragment) page.getCurrentFragment()).getCurrentFragment().getView();
        View confirm = stepOne.findViewById(R.id.confirm_btn);
        TextView email = stepOne.findViewById(R.id.login_name_et);

        email.setText("someone@");
        assertFalse(confirm.isEnabled());
        email.setText(" someone@example.com ");
        assertTrue(confirm.isEnabled());
        confirm.performClick();

        Fragment step = ((RetrievePasswordFragment) page.getCurrentFragment()).getCurrentFragment();
        assertTrue(step instanceof ValmedexEmailResetPasswordStep2);
        TextView desc = step.getView().findViewById(R.id.valmedex_email_verification_code_desc);
        assertTrue(desc.getText().toString().contains(" someone@example.com "));
    }
}
