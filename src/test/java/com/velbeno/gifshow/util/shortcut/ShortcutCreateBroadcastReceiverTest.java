/*
 * Opens a web page in the app's web view activity and has its script ask the tool bridge to pin a
 * shortcut. It then checks that the callback got a success answer and that the shortcut's id was
 * recorded as the last one created.
 */
package com.velbeno.gifshow.util.shortcut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import app.exception.ShortcutUtil;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.bridge.YodaJavascriptBridge;
import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;
import com.velbeno.gifshow.webview.yoda.view.KwaiYodaWebViewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ShortcutCreateBroadcastReceiverTest {

    @Test
    public void aShortcutAWebPagePinsIsKeptAsTheLastOneCreated() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        KwaiYodaWebViewActivity.startWebView(host, "https://m.example.com/app");
        // Robolectric records started activities instead of launching them, so the page is built
        // from the intent the host fired.
        KwaiYodaWebViewActivity page = Robolectric.buildActivity(KwaiYodaWebViewActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        YodaBaseWebView webView = (YodaBaseWebView) ((KwaiYodaWebViewFragment) page.getSupportFragmentManager()
                .getFragments().get(0)).getWebView();

        // the page's script asks the tool bridge to pin a shortcut; the launcher calls back once pinned
        ((YodaJavascriptBridge) shadowOf(webView.getSystemWebView()).getJavascriptInterface("__yodaBridge__"))
                .invoke("tool", "addShortcut", "{\"shortcutId\":\"explore\",\"name\":\"Explore\",\"uri\":\"valmedex://home?tab=explore\"}", "cb");
        String answer = null;
        // Polls up to 250 times, 20 ms apart (about five seconds), until the last evaluated script
        // names the callback.
        for (int i = 0; i < 250 && (answer == null || !answer.contains("\"cb\"")); i++) {
            Thread.sleep(20); // the icon loads off the main thread
            // Runs whatever the background work posted back to the main thread, including the
            // callback into the page.
            ShadowLooper.idleMainLooper();
            answer = shadowOf(webView.getSystemWebView()).getLastEvaluatedJavascript();
        }

        // The answer doubles as the failure message, so a failed check shows what the page
        // received.
        assertTrue(answer, answer.contains("\"success\":true"));
        assertEquals("explore", ShortcutUtil.lastShortcutId);
    }
}
