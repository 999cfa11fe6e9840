/*
 * Follows the WeChat and QQ sign-in pages when neither app is installed, under Robolectric. Each
 * test starts sign-in from a host activity and rebuilds the activity that was started for a
 * result. idleFor then lets real time pass so work posted from background threads reaches the main
 * looper. WeChat sign-in fails with a toast and a cancelled result carrying the exception. QQ
 * falls back to a web authorization page, whose redirect hands over a token that the platform
 * stores.
 */
package com.velbeno.plugin.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.context.AppContextHolder;
import app.login.LoginAccountPlugin;

import com.kuaishou.webkit.WebView;
import com.kwai.kling.R;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.plugin.exception.SSOLoginFailedException;
import com.velbeno.plugin.login.TencentPlatform;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import loginmodel.LoginPageParams;

@RunWith(RobolectricTestRunner.class)
public class ThirdPartySignInPagesTest {

    private GifshowActivity host;

    @Before
    public void setUp() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        host = Robolectric.buildActivity(GifshowActivity.class).setup().get();
    }

    /**
     * Sleeps in 50 ms steps for the given real time, draining the main looper after each step so
     * posted callbacks run while the time passes.
     */
    private static void idleFor(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void weChatSignInWithoutWeChatSaysSoAndFails() throws Exception {
        new LoginAccountPlugin().showWechatLogin(host, 3, new LoginPageParams.Builder().build(), null);
        Intent started = Shadows.shadowOf(host).getNextStartedActivityForResult().intent;
        WeChatSSOActivity page = Robolectric.buildActivity(WeChatSSOActivity.class, started).setup().get();

        // 1.5 seconds gives the page time to find that the app is missing and to finish.
        idleFor(1500);
        assertEquals("Sign-in failed: WeChat is not installed", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
        ShadowActivity shadow = Shadows.shadowOf(page);
        assertEquals(Activity.RESULT_CANCELED, shadow.getResultCode());
        // The failure travels back in the result intent under the "exception" key.
        assertTrue(shadow.getResultIntent().getSerializableExtra("exception") instanceof SSOLoginFailedException);
    }

    @Test
    public void qqWithoutItsAppSignsInOnTheWebPageAndKeepsItsToken() throws Exception {
        new TencentPlatform(host).login(host, null, 2);
        Intent sso = Shadows.shadowOf(host).getNextStartedActivityForResult().intent;
        QQSSOActivity qq = Robolectric.buildActivity(QQSSOActivity.class, sso).setup().get();

        // QQ is not installed: its web authorization page opens instead, in the app's web view
        ShadowActivity.IntentForResult web = Shadows.shadowOf(qq).getNextStartedActivityForResult();
        // The web page is started for a result under this request code, with a custom-scheme
        // address naming the QQ flow.
        assertEquals(258, web.requestCode);
        assertEquals("ks://webauth/qq2.0", web.intent.getDataString());
        WebAuthActivity auth = Robolectric.buildActivity(WebAuthActivity.class, web.intent).setup().get();
        // The title is the second child of the title bar's root layout.
        TextView title = (TextView) ((android.view.ViewGroup) auth.findViewById(R.id.title_root)).getChildAt(1);
        assertEquals("Log in with QQ", title.getText().toString());
        WebView webView = auth.getWebFragment().getWebView();
        assertTrue(webView.getUrl().startsWith("https://graph.qq.com/oauth2.0/authorize?display=mobile"));

        // the page hands back its token on the redirect: the platform keeps it and the page succeeds
        WebAuthActivity.AuthWebViewClient client = auth.new AuthWebViewClient();
        // The token and its lifetime sit in the fragment part of the redirect address; true means
        // the page handled the load itself.
        assertTrue(client.shouldOverrideUrlLoading(webView, "auth://tauth.qq.com/?#access_token=tok1&expires_in=7200"));
        idleFor(500);
        // Fresh platform instances read the same token, so it is kept outside any one instance.
        assertEquals("tok1", new TencentPlatform(host).getToken());
        assertTrue(new TencentPlatform(host).isLogined());
        assertTrue(auth.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(auth).getResultCode());
    }
}
