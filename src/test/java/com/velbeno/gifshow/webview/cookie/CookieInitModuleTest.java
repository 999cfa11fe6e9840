package com.velbeno.gifshow.webview.cookie;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.kuaishou.webkit.CookieManager;

import accountmodel.LoginResponse;
import loginapi.LoginService;
import loginclient.LoginClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import service.ServiceLocator;

/** The web pages' cookies follow the session: written on sign-in, gone after sign-out. */
@RunWith(RobolectricTestRunner.class)
public class CookieInitModuleTest {

    @Test
    public void signInWritesTheSessionCookiesAndSignOutRemovesThem() throws Exception {
        // an earlier test's sign-out removal never finished on its looper; a sign-in would wait for it
        CookieInitModule.disposable = null;
        String page = "https://api.service.example/h5/bridge";
        LoginResponse response = new LoginResponse();
        response.mUserId = "7";
        response.mApiServiceToken = "tok-7";
        LoginClient.applyLoginResponse(response);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        String cookies = "; " + CookieManager.getInstance().getCookie(page) + ";";
        assertTrue(cookies, cookies.contains("; userId=7;") && cookies.contains("; token=tok-7;"));

        ((LoginService) ServiceLocator.get(1632950606)).logout(null, null);
        // the sign-out clears them on other threads, which a busy machine may hold up: up to 60 s of real time
        long end = System.currentTimeMillis() + 60_000;
        while (CookieManager.getInstance().getCookie(page) != null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(CookieManager.getInstance().getCookie(page));
    }
}
