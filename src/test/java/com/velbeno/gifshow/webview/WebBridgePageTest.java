package com.velbeno.gifshow.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.bridge.YodaJavascriptBridge;
import com.velbeno.gifshow.valmedex.common.schemelink.ValmeDexRouterActivity;
import com.velbeno.gifshow.webview.yoda.view.KwaiYodaWebViewFragment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The web page job: a webview link opens the Yoda page on the stand-in's local page, and the
 * page's script calls native functions through __yodaBridge__ namespace after namespace, with one
 * mistake in each (run as the script would: a web view under Robolectric runs no script).
 */
@RunWith(RobolectricTestRunner.class)
public class WebBridgePageTest {
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        // the link factory installs its web interceptor once per process, on the instance of the
        // Application first started; each test starts a new one
        app.router4.UriIntentFactory.initialized = false;
        backend = new BackendServer().start();
        backend.pointApp();
        // the link router installs its web interceptor once a process; each test has a new app
        app.router4.UriIntentFactory.initialized = false;
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void theLocalPagesScriptGetsAnAnswerFromEachNamespace() throws Exception {
        String url = backend.baseUrl() + "h5/bridge";
        Activity router = Robolectric.buildActivity(ValmeDexRouterActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("kwai://webview?url=" + url))).setup().get();
        KwaiYodaWebViewActivity activity = Robolectric.buildActivity(KwaiYodaWebViewActivity.class,
                shadowOf(router).getNextStartedActivity()).setup().get();
        YodaBaseWebView page = ((KwaiYodaWebViewFragment) activity.getSupportFragmentManager().getFragments().get(0)).getWebView();
        assertEquals(url, shadowOf(page.getSystemWebView()).getLastLoadedUrl());

        String html;
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            html = response.body().string();
        }
        Matcher calls = Pattern.compile("__yodaBridge__\\.invoke\\('([^']*)', '([^']*)', '([^']*)', '([^']*)'\\)").matcher(html);
        YodaJavascriptBridge js = (YodaJavascriptBridge) shadowOf(page.getSystemWebView()).getJavascriptInterface("__yodaBridge__");
        Map<String, String> got = new LinkedHashMap<>();
        while (calls.find()) {
            js.invoke(calls.group(1), calls.group(2), calls.group(3), calls.group(4));
            ShadowLooper.idleMainLooper();
            // an invitation check answers once the stand-in has
            for (int i = 0; i < 300 && calls.group(4).startsWith("invite")
                    && !String.valueOf(shadowOf(page.getSystemWebView()).getLastEvaluatedJavascript()).contains(calls.group(4)); i++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper();
            }
            got.put(calls.group(4), shadowOf(page.getSystemWebView()).getLastEvaluatedJavascript());
        }

        assertEquals(22, got.size());
        assertTrue(answer(got.get("tool-2"), "tool-2").getJSONObject("data").getBoolean("canUse"));
        CRC32 crc = new CRC32();
        crc.update("guest".getBytes("UTF-8"));
        assertEquals(crc.getValue(), answer(got.get("system-2"), "system-2").getJSONObject("data").getLong("crc32"));
        // a friend's invitation code is a user's (status 0)
        assertEquals(0, answer(got.get("invite-1"), "invite-1").getJSONObject("data").getInt("status"));
        assertEquals(1, answer(got.get("platform-1"), "platform-1").getInt("result"));
        assertTrue(got.get("event-1").contains("new CustomEvent(\"pageReady\""));
        assertEquals(1, answer(got.get("create-1"), "create-1").getInt("result"));
        assertEquals(1, answer(got.get("device-1"), "device-1").getInt("result"));
        // each namespace's mistake is turned down by the check that its code makes
        assertEquals(404, answer(got.get("tool-x"), "tool-x").getJSONObject("data").getInt("code"));
        assertTrue(answer(got.get("system-x"), "system-x").getJSONObject("data").isNull("value"));
        assertEquals(false, answer(got.get("platform-x"), "platform-x").getJSONObject("data").getBoolean("success"));
        assertEquals(1, answer(got.get("invite-x"), "invite-x").getJSONObject("data").getInt("status"));
        assertEquals(125004, answer(got.get("event-x"), "event-x").getInt("result"));
        assertEquals(300, answer(got.get("create-x"), "create-x").getInt("result"));
        assertEquals(125007, answer(got.get("device-x"), "device-x").getInt("result"));
        assertEquals(412, answer(got.get("ui-x"), "ui-x").getInt("result"));

        // the ui dialog answers once the user picks a button
        findText(activity.getWindow().getDecorView(), "OK").performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, answer(shadowOf(page.getSystemWebView()).getLastEvaluatedJavascript(), "ui-1")
                .getJSONObject("data").getInt("buttonType"));
    }

    static JSONObject answer(String script, String callbackId) throws Exception {
        String mark = "__yodaBridgeCallback__(\"" + callbackId + "\", ";
        assertTrue(script, script != null && script.contains(mark));
        return new JSONObject(script.substring(script.indexOf(mark) + mark.length(), script.length() - 1));
    }

    static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
