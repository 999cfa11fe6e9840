package com.velbeno.login.userlogin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.context.AppContextHolder;
import app.upslide.UpSlideDelegate;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.kling.R;
import com.smile.gifshow.annotation.plugin.PluginFactory;
import com.velbeno.login.userlogin.selectcountry.SelectCountryActivity;
import com.velbeno.login.util.LoginPageLauncher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import service.ServiceLocator;

@RunWith(RobolectricTestRunner.class)
public class PhoneLoginPageTest {

    private PhoneLoginActivity page;

    @Before
    public void openThePhoneLoginPage() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        Fresco.initialize(RuntimeEnvironment.getApplication(), null, null, false);
        // The app's IOC table gives UpSlideDelegate as the plugin that is not installed here.
        ServiceLocator.register(-1691978415, new PluginFactory<>(UpSlideDelegate.class).newInstance());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LoginPageLauncher.Companion.create(LoginPageLauncher.LoginType.PHONE_LOGIN).setContext(host).launch();
        Intent started = Shadows.shadowOf(host).getNextStartedActivity();
        page = Robolectric.buildActivity(PhoneLoginActivity.class, started).setup().get();
    }

    /** The agreement is kept between page openings, so a tap may turn it off: tap until it is on. */
    private void agreeToTheProtocol() {
        View box = page.findViewById(R.id.protocol_checkbox);
        box.performClick();
        if (!box.isSelected()) {
            box.performClick();
        }
    }

    @Test
    public void theCodeIsAskedForOnlyOnceTheNumberIsValid() {
        TextView fetchCode = page.findViewById(R.id.fetch_code_tv);
        ((TextView) page.findViewById(R.id.country_code)).setText("+86");
        agreeToTheProtocol();

        // a mainland number needs 11 digits: ten give only the toast
        ((TextView) page.findViewById(R.id.phone_et)).setText("1380013800");
        page.findViewById(R.id.fetch_code_btn).performClick();
        assertTrue(fetchCode.isEnabled());

        ((TextView) page.findViewById(R.id.phone_et)).setText("13800138000");
        page.findViewById(R.id.fetch_code_btn).performClick();
        // the check request is out: the fetch label waits for its answer
        assertFalse(fetchCode.isEnabled());
        assertTrue(page.findViewById(R.id.captcha_code_et).hasFocus());
    }

    @Test
    public void aSixDigitCodeSendsTheCodeLoginAndItsFailureGivesTheButtonBack() throws Exception {
        View confirm = page.findViewById(R.id.confirm_btn);
        View progress = page.findViewById(R.id.confirm_progress_bar);
        ((TextView) page.findViewById(R.id.country_code)).setText("+86");
        agreeToTheProtocol();
        ((TextView) page.findViewById(R.id.phone_et)).setText("13800138000");
        TextView code = page.findViewById(R.id.captcha_code_et);

        code.setText("12345");
        assertFalse(confirm.isEnabled());
        code.setText("123456");
        // the sixth digit submits without a tap: the button turns into the progress
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertFalse(confirm.isEnabled());

        // no server answers here: the login fails and the button comes back for another try
        for (int i = 0; i < 200 && progress.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, progress.getVisibility());
        assertTrue(confirm.isEnabled());
        assertFalse(QCurrentUser.me().isLogined());
    }

    @Test
    public void aCountryPickedFromTheSearchedListBecomesThePageCountryCode() {
        page.findViewById(R.id.country_code).performClick();
        ShadowActivity shadow = Shadows.shadowOf(page);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        SelectCountryActivity countries = Robolectric.buildActivity(SelectCountryActivity.class, started.intent).setup().get();

        ((EditText) countries.findViewById(R.id.editor)).setText("Fran");
        ListView list = countries.findViewById(R.id.lv_country_list);
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);

        ShadowActivity countryShadow = Shadows.shadowOf(countries);
        assertTrue(countries.isFinishing());
        assertEquals(Activity.RESULT_OK, countryShadow.getResultCode());
        assertEquals("France", countryShadow.getResultIntent().getStringExtra("COUNTRY_NAME"));
        shadow.receiveResult(started.intent, Activity.RESULT_OK, countryShadow.getResultIntent());
        assertEquals("+33", ((TextView) page.findViewById(R.id.country_code)).getText().toString());
    }
}
