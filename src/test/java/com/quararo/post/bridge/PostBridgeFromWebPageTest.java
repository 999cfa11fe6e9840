package com.quararo.post.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kwai.sdk.switchconfig.ConfigPriority;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.kwai.sdk.switchconfig.UpdateConfigMode;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.bridge.YodaJavascriptBridge;
import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;
import com.velbeno.gifshow.webview.yoda.view.KwaiYodaWebViewFragment;

import java.util.Collections;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * A web page's script calls the post bridge (PostBridgeModuleImpl, module "post").
 */
@RunWith(RobolectricTestRunner.class)
public class PostBridgeFromWebPageTest {
    private YodaBaseWebView page;
    private YodaJavascriptBridge js;

    @Before
    public void openPage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        KwaiYodaWebViewActivity.startWebView(host, "https://m.example.com/post");
        KwaiYodaWebViewActivity activity = Robolectric.buildActivity(KwaiYodaWebViewActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        page = ((KwaiYodaWebViewFragment) activity.getSupportFragmentManager().getFragments().get(0)).getWebView();
        js = (YodaJavascriptBridge) shadowOf(page.getSystemWebView()).getJavascriptInterface("__yodaBridge__");
    }

    @Test
    public void aRandomMusicComesFromTheSwitchListAndAnAtlasWithoutImagesIsRefused() throws Exception {
        SwitchConfigManager.getInstance().updateConfig((JsonObject) JsonParser.parseString(
                "{\"postMusics\":[{\"mMusicId\":\"m-1\",\"mMusicType\":3},{\"mMusicId\":\"m-2\",\"mMusicType\":3}]}"),
                ConfigPriority.HIGH, UpdateConfigMode.ALL, null);
        try {
            js.invoke("post", "getRandomMusicIdFromKSwitchKey", "{\"mKswitchKey\":\"postMusics\"}", "cb");
            ShadowLooper.idleMainLooper();
            JSONObject music = answer().getJSONObject("data");
            assertTrue(music.toString(), music.getString("mMusicId").matches("m-[12]"));
            assertEquals(3, music.getInt("mMusicType"));
        } finally {
            SwitchConfigManager.getInstance().retainConfigs(Collections.emptySet(), ConfigPriority.HIGH);
        }

        // A key with no switch answers the unknown type and no music.
        js.invoke("post", "getRandomMusicIdFromKSwitchKey", "{\"mKswitchKey\":\"noSuchSwitch\"}", "cb");
        ShadowLooper.idleMainLooper();
        JSONObject music = answer().getJSONObject("data");
        assertEquals(0, music.getInt("mMusicType"));
        assertTrue(music.toString(), !music.has("mMusicId"));

        js.invoke("post", "postAtlas2", "{\"mTaskId\":\"t-1\"}", "cb");
        ShadowLooper.idleMainLooper();
        JSONObject refused = answer();
        assertEquals(-1, refused.getInt("result"));
        assertEquals("miss image path param", refused.getString("message"));
    }

    private JSONObject answer() throws Exception {
        String script = shadowOf(page.getSystemWebView()).getLastEvaluatedJavascript();
        int start = script.indexOf("__yodaBridgeCallback__(\"cb\", ");
        return new JSONObject(script.substring(start + 29, script.length() - 1));
    }
}
