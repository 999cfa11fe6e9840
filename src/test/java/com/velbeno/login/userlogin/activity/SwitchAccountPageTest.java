package com.velbeno.login.userlogin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.account.AccountPreferences;
import app.account2.AccountApi;
import app.context.AppContextHolder;
import app.upslide.UpSlideDelegate;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.kling.R;
import com.smile.gifshow.annotation.plugin.PluginFactory;
import com.velbeno.login.util.LoginPageLauncher;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import service.ServiceLocator;
import switchaccount.SwitchAccountModel;

@RunWith(RobolectricTestRunner.class)
public class SwitchAccountPageTest {

    private SwitchAccountActivity page;
    private final AtomicReference<Map<String, String>> sent = new AtomicReference<>();

    private static SwitchAccountModel account(String id, String name, String serviceToken) {
        SwitchAccountModel model = new SwitchAccountModel();
        model.mUserId = id;
        model.mNickName = name;
        model.mApiServiceToken = serviceToken;
        return model;
    }

    @Before
    public void openTheSwitchPageWithTwoStoredAccounts() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        Fresco.initialize(RuntimeEnvironment.getApplication(), null, null, false);
        ServiceLocator.register(-1691978415, new PluginFactory<>(UpSlideDelegate.class).newInstance());
        // the account API: the switch request is kept and answered with a failure (no server here)
        ServiceLocator.register(1559932927, Proxy.newProxyInstance(AccountApi.class.getClassLoader(), new Class<?>[]{AccountApi.class}, (proxy, method, args) -> {
            if (method.getName().equals("switchUser")) {
                sent.set((Map<String, String>) args[0]);
            }
            return Observable.error(new java.io.IOException("no server"));
        }));
        QCurrentUser.me().startEdit().setId("101").setName("Ada").commitChanges();
        AccountPreferences.setSwitchAccounts(Arrays.asList(account("101", "Ada", "st-101"), account("202", "Bo", "st-202")));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LoginPageLauncher.Companion.create(LoginPageLauncher.LoginType.SWITCH_ACCOUNT).setContext(host).launch();
        Intent started = Shadows.shadowOf(host).getNextStartedActivity();
        page = Robolectric.buildActivity(SwitchAccountActivity.class, started).setup().get();
    }

    @Test
    public void tappingTheOtherAccountAsksToSwitchToItAndAFailureKeepsThePage() throws Exception {
        assertEquals("Ada", ((TextView) page.findViewById(R.id.main_account_nickname)).getText().toString());
        assertEquals("Bo", ((TextView) page.findViewById(R.id.side_account_nickname)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.switch_current_user_tip_layout).getVisibility());

        // the current account's slot does nothing
        page.findViewById(R.id.main_account_avatar).performClick();
        assertNull(sent.get());
        page.findViewById(R.id.side_account_avatar).performClick();
        for (int i = 0; i < 200 && sent.get() == null; i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("st-202", sent.get().get("switchUserNewServiceToken"));
        Thread.sleep(100);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.isFinishing());
    }
}
