/*
 * Tests the new-user profile page against a proxied account API, with no server. Before each test,
 * a dynamic proxy is registered with the service locator: every method it gets returns a failing
 * Observable, and the arguments of each modifyUserInfo call are recorded in sent. The page is then
 * launched for a result through the launcher and built from that intent. The test reads sent and
 * the fragment's finishSubject to see what the page submitted and how it reported the failure.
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
import com.velbeno.login.userlogin.fragment.RegisterUserInfoSettingFragment;
import com.velbeno.login.util.LoginPageLauncher;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Observable;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import service.ServiceLocator;

@RunWith(RobolectricTestRunner.class)
public class RegisterUserInfoPageTest {

    private RegisterUserInfoSettingActivity page;
    /**
     * Arguments of every modifyUserInfo call, in call order; an empty list means the page sent
     * nothing.
     */
    private final List<Object> sent = new ArrayList<>();

    @Before
    public void openTheNewUserProfilePage() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        // the account API: the profile request is kept and answered with a failure (no server here)
        ServiceLocator.register(1559932927, Proxy.newProxyInstance(AccountApi.class.getClassLoader(), new Class<?>[]{AccountApi.class}, (proxy, method, args) -> {
            if (method.getName().equals("modifyUserInfo")) {
                sent.addAll(Arrays.asList(args));
            }
            return Observable.error(new java.io.IOException("no server"));
        }));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LoginPageLauncher.Companion.create(LoginPageLauncher.LoginType.REGISTER_USER_INFO_SETTING).setContext(host).setRequestCode(260).launch();
        // The launch carries a request code, so the start is read as a for-result start rather
        // than through getNextStartedActivity.
        Intent started = Shadows.shadowOf(host).getNextStartedActivityForResult().intent;
        page = Robolectric.buildActivity(RegisterUserInfoSettingActivity.class, started).setup().get();
    }

    @Test
    public void aNicknameAndAGenderAreSentAndAFailureIsTold() {
        View submit = page.findViewById(R.id.login_button);
        // The submit button stays off until a nickname is typed.
        assertFalse(submit.isEnabled());
        ((TextView) page.findViewById(R.id.login_nick_et)).setText("Robin");
        assertTrue(submit.isEnabled());

        // no gender yet: only a toast, nothing is sent
        submit.performClick();
        assertTrue(sent.isEmpty());

        List<Boolean> finished = new ArrayList<>();
        ((RegisterUserInfoSettingFragment) page.getCurrentFragment()).finishSubject.subscribe(finished::add);
        page.findViewById(R.id.radio_female).performClick();
        submit.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The recorded arguments are the typed nickname, "F" from the female radio button and a
        // true flag, in the order modifyUserInfo takes them.
        assertEquals(Arrays.asList("Robin", "F", true), sent);
        // One false is emitted after the failed request, and the page stays open.
        assertEquals(Arrays.asList(false), finished);
        assertFalse(page.isFinishing());
    }
}
