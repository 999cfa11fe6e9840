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
import app.login.LoginState;
import app.login.page.CaptchaCodeExtraWriter;
import app.upslide.UpSlideDelegate;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.kwai.kling.R;
import com.smile.gifshow.annotation.plugin.PluginFactory;
import com.velbeno.login.util.LoginPageLauncher;

import java.lang.reflect.Proxy;
import java.time.Duration;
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

import service.ServiceLocator;

@RunWith(RobolectricTestRunner.class)
public class CaptchaResetPasswordPageTest {

    private CaptchaResetPasswordActivity page;
    private final AtomicReference<Map<String, String>> sent = new AtomicReference<>();

    @Before
    public void openTheResetPageAfterACaptchaLogin() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        Fresco.initialize(RuntimeEnvironment.getApplication(), null, null, false);
        ServiceLocator.register(-1691978415, new PluginFactory<>(UpSlideDelegate.class).newInstance());
        // the account API: the reset request is kept and answered with a failure (no server here)
        ServiceLocator.register(1559932927, Proxy.newProxyInstance(AccountApi.class.getClassLoader(), new Class<?>[]{AccountApi.class}, (proxy, method, args) -> {
            if (method.getName().equals("resetPassword")) {
                sent.set((Map<String, String>) args[0]);
            }
            return Observable.error(new java.io.IOException("no server"));
        }));
        LoginState form = new LoginState();
        form.mVerifyCode = "246810";
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LoginPageLauncher.Companion.create(LoginPageLauncher.LoginType.CAPTCHA_RESET_PASSWORD).setContext(host)
                .setIntentCallback(new CaptchaCodeExtraWriter(form)).setRequestCode(8197).launch();
        Intent started = Shadows.shadowOf(host).getNextStartedActivityForResult().intent;
        page = Robolectric.buildActivity(CaptchaResetPasswordActivity.class, started).setup().get();
    }

    @Test
    public void finishIsOfferedOnlyForEightToTwentyCharactersWithLettersAndDigits() {
        TextView password = page.findViewById(R.id.login_psd_et);
        View finish = page.findViewById(R.id.reset_psw_finish);
        View prompt = page.findViewById(R.id.psd_prompt);

        password.setText("abc1");
        assertFalse(finish.isEnabled());
        assertEquals(View.VISIBLE, prompt.getVisibility());
        password.setText("abcdefgh");
        assertFalse(finish.isEnabled());
        password.setText("abcd1234");
        assertTrue(finish.isEnabled());
        // the prompt fades out
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.INVISIBLE, prompt.getVisibility());
    }

    @Test
    public void theNewPasswordGoesOutWithTheVerifiedCodeAndAFailureKeepsThePage() throws Exception {
        ((TextView) page.findViewById(R.id.login_psd_et)).setText("abcd1234");
        page.findViewById(R.id.reset_psw_finish).performClick();

        for (int i = 0; i < 200 && sent.get() == null; i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("246810", sent.get().get("smsCode"));
        assertEquals(DigestUtils.sha512Hex("abcd1234"), sent.get().get("password"));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.isFinishing());
    }
}
