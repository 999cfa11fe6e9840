/*
 * Drives the pay bridge the way a web page's script does. Each test opens the web view activity
 * for a page, takes the JavaScript interface the page's script would call, and invokes a "pay"
 * method with a JSON parameter string and the callback id "cb". It then idles the main looper and
 * parses the JSON the bridge sent back through its callback script. Deposits and gateway pays are
 * answered as cancelled, and a zero coin deposit and a pay-app query are refused with codes. The
 * pay loading is shown and hidden again, and account auth failures come back as failed results.
 */
package app.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.kwai.framework.activitycontext.OpenActivities;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.bridge.YodaJavascriptBridge;
import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;
import com.velbeno.gifshow.webview.yoda.view.KwaiYodaWebViewFragment;
import com.velbeno.gateway.pay.loading.PaySimpleLoading;

import app.pay.plugin.AccountAuthPlugin;
import io.reactivex.Observable;
import loading.animation.PayLoadingManager;
import service.ServiceLocator;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * A web page's script calls the pay bridge (app.pay.KwaiPayBridge, module "pay"); the pay gateway
 * stand-in pays nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class KwaiPayBridgeFromWebPageTest {
    /**
     * Set by openPage before each test: the web view activity, its page, and the bridge the page's
     * script calls.
     */
    private KwaiYodaWebViewActivity activity;
    private YodaBaseWebView page;
    private YodaJavascriptBridge js;

    @Before
    public void openPage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        KwaiYodaWebViewActivity.startWebView(host, "https://m.example.com/coins");
        // Robolectric does not launch started activities, so the intent startWebView issued from
        // the host is taken back and built into the web view activity here.
        activity = Robolectric.buildActivity(KwaiYodaWebViewActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // The first fragment is the web view's; the pay loading test expects later fragments to be
        // added after it.
        page = ((KwaiYodaWebViewFragment) activity.getSupportFragmentManager().getFragments().get(0)).getWebView();
        // This is the object the web view exposes to page script as __yodaBridge__, so invoke here
        // does what the page's script would do.
        js = (YodaJavascriptBridge) shadowOf(page.getSystemWebView()).getJavascriptInterface("__yodaBridge__");
    }

    @After
    public void closePages() {
        OpenActivities.destroyAll();
    }

    @Test
    public void aDepositIsAnsweredCancelledForItsMerchant() throws Exception {
        js.invoke("pay", "startDeposit", "{\"merchantId\":\"kwai-coin\",\"outOrderNo\":\"coins-7\"}", "cb");
        // The answer reaches the page through the main looper; without idling, answer() would read
        // an older script or none.
        ShadowLooper.idleMainLooper();
        JSONObject data = answer().getJSONObject("data");
        assertEquals("CANCEL", data.getString("status"));
        // The cancelled status comes with result 0 inside data, not as an error code.
        assertEquals(0, data.getInt("result"));

        js.invoke("pay", "startGatewayPay", "{\"merchantId\":\"tea-shop\",\"outOrderNo\":\"order-3\"}", "cb");
        ShadowLooper.idleMainLooper();
        data = answer().getJSONObject("data");
        assertEquals("CANCEL", data.getString("status"));
        assertEquals("tea-shop", data.getString("merchantId"));
    }

    @Test
    public void noCoinsAndAnUnsupportedPayAppAreRefused() throws Exception {
        // A count of zero is refused before the pay plugin is asked, as a failed result.
        js.invoke("pay", "ksCoinDeposit", "{\"ksCoin\":0}", "cb");
        ShadowLooper.idleMainLooper();
        JSONObject data = answer().getJSONObject("data");
        assertEquals(-1, data.getInt("error_code"));
        assertEquals("Coin deposit", data.getString("error_msg"));

        // No pay app is supported here: 432.
        js.invoke("pay", "hasImportSdk", "{\"identifier\":\"Alipay\"}", "cb");
        ShadowLooper.idleMainLooper();
        // Unlike the other answers, this code is the answer's top-level result, not a field of
        // data.
        assertEquals(432, answer().getInt("result"));
    }

    @Test
    public void thePayLoadingShowsUntilThePageEndsIt() {
        js.invoke("pay", "updatePayLoading", "{\"status\":1,\"loadingUrl\":\"h5/coins\",\"loadingContent\":\"Paying\"}", "cb");
        ShadowLooper.idleMainLooper();
        // PayLoadingManager keeps this state between tests, so the test ends by hiding the loading
        // again.
        assertTrue(PayLoadingManager.getInstance().showing);
        assertEquals("h5/coins", PayLoadingManager.getInstance().page);
        // Without a title the plain loading shows, not the titled dialog.
        assertTrue(activity.getSupportFragmentManager().getFragments().get(1) instanceof PaySimpleLoading);

        js.invoke("pay", "updatePayLoading", "{\"status\":0}", "cb");
        ShadowLooper.idleMainLooper();
        assertFalse(PayLoadingManager.getInstance().showing);
        // Only the web view's fragment is left once the loading is removed.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void aFailedAccountAuthIsAnsweredAsAFailedResult() throws Exception {
        // The account auth plugin (a sign-in SDK, not in the tree) fails: the page gets a failed
        // result (result 0), as from the plugin's own failed answers, not an error code.
        ServiceLocator.register(1284505933, (AccountAuthPlugin) (provider, activity, authParam) ->
                Observable.error(new IllegalStateException("not installed")));
        js.invoke("pay", "authThirdPartyAccount", "{\"provider\":\"alipay\",\"auth_param\":\"a=1\"}", "cb");
        ShadowLooper.idleMainLooper();
        JSONObject answer = answer();
        // The bridge call itself succeeds (top-level result 1); the failure shows only in data.
        assertEquals(1, answer.getInt("result"));
        assertEquals(0, answer.getJSONObject("data").getInt("result"));
    }

    @Test
    public void anAccountAuthWithoutParamsIsAnsweredAsAFailedResult() throws Exception {
        // An empty parameter string is answered like the failed auth above, with 0 in data's
        // result.
        js.invoke("pay", "authThirdPartyAccount", "", "cb");
        ShadowLooper.idleMainLooper();
        assertEquals(0, answer().getJSONObject("data").getInt("result"));
    }

    /**
     * Reads the last script the web view evaluated, expected as __yodaBridgeCallback__("cb",
     * <json>). The prefix up to and including the comma and space is 29 characters and is skipped,
     * and the closing parenthesis is dropped, so __yodaBridgeCallback__("cb", {"result":1}) parses
     * as {"result":1}. Only the latest answer is visible, so each call must be read before the
     * next one.
     */
    private JSONObject answer() throws Exception {
        String script = shadowOf(page.getSystemWebView()).getLastEvaluatedJavascript();
        int start = script.indexOf("__yodaBridgeCallback__(\"cb\", ");
        return new JSONObject(script.substring(start + 29, script.length() - 1));
    }
}
