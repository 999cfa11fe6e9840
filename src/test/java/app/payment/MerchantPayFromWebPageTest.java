/*
 * Opens a web view page and calls the "pay" bridge module's pay method through the page's
 * JavaScript interface, then parses the callback script the bridge evaluates. The answer is a
 * successful bridge call whose data echoes the order id and reports it unpaid. The same test then
 * swaps the pay service in ServiceLocator for one whose config, info and delegate are all null. It
 * checks that MerchantPaymentTask's load reports failure, and puts the previous service back in
 * finally so later tests see it.
 */
package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.bridge.YodaJavascriptBridge;
import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;
import com.velbeno.gifshow.webview.yoda.view.KwaiYodaWebViewFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import service.ServiceLocator;

/** A web page pays an order through the lazy "pay" bridge module; the pay SDK stand-in pays nothing. */
@RunWith(RobolectricTestRunner.class)
public class MerchantPayFromWebPageTest {

    @Test
    public void aPageOrderIsAnsweredUnpaidAndAServiceWithoutAMerchantModuleFailsToLoad() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        KwaiYodaWebViewActivity.startWebView(host, "https://m.example.com/pay");
        KwaiYodaWebViewActivity activity = Robolectric.buildActivity(KwaiYodaWebViewActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        YodaBaseWebView page = ((KwaiYodaWebViewFragment) activity.getSupportFragmentManager().getFragments().get(0)).getWebView();
        YodaJavascriptBridge js = (YodaJavascriptBridge) shadowOf(page.getSystemWebView()).getJavascriptInterface("__yodaBridge__");

        // The order id is expected back unchanged in data, with paid false.
        js.invoke("pay", "pay", "{\"orderId\":\"order-7\",\"merchantId\":\"tea-shop\",\"amount\":2700}", "cb");
        ShadowLooper.idleMainLooper();
        JSONObject answer = answer(page);
        assertEquals(1, answer.getInt("result"));
        assertEquals("order-7", answer.getJSONObject("data").getString("orderId"));
        assertFalse(answer.getJSONObject("data").getBoolean("paid"));

        // A pay service that has no merchant module: the lazy module reports that it cannot load.
        Object service = ServiceLocator.get(2068198764);
        try {
            // Replaces the registered service for the rest of the try block; all three getters
            // return null.
            ServiceLocator.register(2068198764, new PaymentService() {
                @Override
                public paymentsdk.core.PaymentConfig getPaymentConfig() {
                    return null;
                }

                @Override
                public paymentsdk.info.PaymentInfo getPaymentInfo() {
                    return null;
                }

                @Override
                public paymentsdk.core.PaymentPlugin getPaymentDelegate() {
                    return null;
                }
            });
            MerchantPaymentTask task = new MerchantPaymentTask();
            // An array, so the anonymous callback can record the failure.
            boolean[] failed = {false};
            task.load(new app.bridge2.LazyBridgeModule.LoadCallback<paymentsdk.info.PaymentInfo>() {
                @Override
                public void onFailure() {
                    failed[0] = true;
                }

                @Override
                public void onLoaded(paymentsdk.info.PaymentInfo info) {
                }
            });
            // Checked right after load without idling the looper, so the failure must be reported
            // within the load call itself.
            assertEquals(true, failed[0]);
        } finally {
            // Puts back the service read before the swap, even when an assertion above failed.
            ServiceLocator.register(2068198764, service);
        }
    }

    /**
     * Same parse as in the pay bridge test: skips the 29-character callback prefix and drops the
     * closing parenthesis.
     */
    private static JSONObject answer(YodaBaseWebView page) throws Exception {
        String script = shadowOf(page.getSystemWebView()).getLastEvaluatedJavascript();
        int start = script.indexOf("__yodaBridgeCallback__(\"cb\", ");
        return new JSONObject(script.substring(start + 29, script.length() - 1));
    }
}
