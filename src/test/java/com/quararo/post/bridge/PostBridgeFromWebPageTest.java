/*
 * Opens a real KwaiYodaWebViewActivity in openPage and takes the YodaJavascriptBridge its web view
 * registered as __yodaBridge__. Tests then call js.invoke(module, method, params, callback id) the
 * way page script would, and read each answer from the last script the web view evaluated. Every
 * flow is pushed along by idling the main looper by hand. The album test also runs a local
 * BackendServer with a signed-in user to receive the upload.
 */
package com.quararo.post.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import backend.Store;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.kling.R;
import com.kwai.sdk.switchconfig.ConfigPriority;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.kwai.sdk.switchconfig.UpdateConfigMode;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.bridge.YodaJavascriptBridge;
import com.velbeno.gifshow.lorvavan.AlbumGifshowActivity;
import com.velbeno.gifshow.lorvavan.DeviceMedia;
import com.velbeno.gifshow.lorvavan.js.JSImageCropActivity;
import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;
import com.velbeno.gifshow.webview.yoda.view.KwaiYodaWebViewFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * A web page's script calls the post bridge (PostBridgeModuleImpl, module "post"); its cropImage
 * opens the crop page (JSImageCropActivity), which answers the page; its uploadVideoFromAlbum
 * uploads the clip picked in the album.
 */
@RunWith(RobolectricTestRunner.class)
public class PostBridgeFromWebPageTest {
    private KwaiYodaWebViewActivity activity;
    private YodaBaseWebView page;
    private YodaJavascriptBridge js;

    @Before
    public void openPage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // startWebView only starts an activity from the host, so the page is built from the intent
        // the host recorded.
        KwaiYodaWebViewActivity.startWebView(host, "https://m.example.com/post");
        activity = Robolectric.buildActivity(KwaiYodaWebViewActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // The web view is held by the first fragment the activity adds; its shadow exposes the
        // objects added as JavaScript interfaces.
        page = ((KwaiYodaWebViewFragment) activity.getSupportFragmentManager().getFragments().get(0)).getWebView();
        js = (YodaJavascriptBridge) shadowOf(page.getSystemWebView()).getJavascriptInterface("__yodaBridge__");
    }

    @Test
    public void aRandomMusicComesFromTheSwitchListAndAnAtlasWithoutImagesIsRefused() throws Exception {
        // A HIGH-priority config puts two music entries under postMusics; the finally block then
        // keeps no HIGH configs, so later calls and tests see none of them.
        SwitchConfigManager.getInstance().updateConfig((JsonObject) JsonParser.parseString(
                "{\"postMusics\":[{\"mMusicId\":\"m-1\",\"mMusicType\":3},{\"mMusicId\":\"m-2\",\"mMusicType\":3}]}"),
                ConfigPriority.HIGH, UpdateConfigMode.ALL, null);
        try {
            js.invoke("post", "getRandomMusicIdFromKSwitchKey", "{\"mKswitchKey\":\"postMusics\"}", "cb");
            ShadowLooper.idleMainLooper();
            JSONObject music = answer().getJSONObject("data");
            // The pick is random, so either id passes, but its type 3 must come through unchanged.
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

        // With only a task id and no image paths, postAtlas2 answers result -1 with its message.
        js.invoke("post", "postAtlas2", "{\"mTaskId\":\"t-1\"}", "cb");
        ShadowLooper.idleMainLooper();
        JSONObject refused = answer();
        assertEquals(-1, refused.getInt("result"));
        assertEquals("miss image path param", refused.getString("message"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theCropPageCropsTheImageItsUrlNames() throws Exception {
        // A 6 by 4 PNG cropped at 1:1 and capped at 2 by 2 must come back 2 by 2; NATIVE graphics
        // mode lets Bitmap really encode and decode pixels.
        Bitmap picture = Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888);
        File file = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        js.invoke("post", "cropImage", "{\"mImageUrl\":\"" + file.getPath()
                + "\",\"mAspectX\":1,\"mAspectY\":1,\"mMaxWidth\":2,\"mMaxHeight\":2}", "cb");
        ShadowLooper.idleMainLooper();
        Intent cropIntent = shadowOf(activity).getNextStartedActivity();
        ActivityController<JSImageCropActivity> crop = Robolectric.buildActivity(JSImageCropActivity.class, cropIntent).setup();
        ViewGroup root = (ViewGroup) ((ViewGroup) crop.get().findViewById(android.R.id.content)).getChildAt(0);
        ImageView shown = (ImageView) root.getChildAt(0);
        // Waits up to 200 times 10 ms for the picture to load before the crop is confirmed.
        for (int i = 0; i < 200 && shown.getDrawable() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        ((ViewGroup) root.getChildAt(1)).getChildAt(1).performClick();
        // Robolectric does not hand a finished activity's result back by itself, so the crop
        // page's result code and intent are passed to the web activity, which then answers the
        // page.
        shadowOf(activity).receiveResult(cropIntent, shadowOf(crop.get()).getResultCode(), shadowOf(crop.get()).getResultIntent());
        ShadowLooper.idleMainLooper();

        JSONObject cropped = answer();
        assertEquals(1, cropped.getInt("result"));
        // The answer's data is the cropped image as Base64 JPEG bytes.
        byte[] jpeg = Base64.decode(cropped.getString("data"), Base64.DEFAULT);
        Bitmap answered = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(2, answered.getWidth());
        assertEquals(2, answered.getHeight());
    }

    @Test
    public void aClipPickedInTheAlbumIsUploadedForThePage() throws Exception {
        BackendServer backend = new BackendServer().start();
        backend.pointApp();
        // The first stored user gets a session token, and QCurrentUser takes the same id and token
        // so uploads are made as that user; finally clears both and stops the server.
        Store.User me = backend.store.users.values().iterator().next();
        me.token = "session-" + me.id;
        QCurrentUser.me().setId(String.valueOf(me.id)).setApiServiceToken(me.token);
        try {
            // The album reads the media store only with these permissions; DeviceMedia then fills
            // the store with one 6 s clip.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                    "android.permission.READ_MEDIA_VIDEO");
            DeviceMedia.install();
            String clip = DeviceMedia.addClip("river.mp4", 6_000L, 1_700_000_000L);
            js.invoke("post", "uploadVideoFromAlbum", "{}", "cb");
            ShadowLooper.idleMainLooper();
            Intent albumIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
            ActivityController<AlbumGifshowActivity> album = Robolectric.buildActivity(AlbumGifshowActivity.class, albumIntent).setup();
            RecyclerView cells = album.get().findViewById(R.id.album_view_list);
            // The grid loads off the main thread, so the looper is idled until the first cell is
            // laid out or 60 s of real time pass.
            for (long end = System.currentTimeMillis() + 60_000; cells.findViewHolderForAdapterPosition(0) == null
                    && System.currentTimeMillis() < end; Thread.sleep(20)) {
                ShadowLooper.idleMainLooper();
            }
            cells.findViewHolderForAdapterPosition(0).itemView.performClick();
            ShadowLooper.idleMainLooper();
            album.get().findViewById(R.id.next_step).performClick();
            shadowOf(activity).receiveResult(albumIntent, shadowOf(album.get()).getResultCode(), shadowOf(album.get()).getResultIntent());
            // The upload runs on other threads; the loop ends once the web view has evaluated a
            // callback for cb, or after 60 s.
            for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end && !String.valueOf(
                    shadowOf(page.getSystemWebView()).getLastEvaluatedJavascript()).contains("__yodaBridgeCallback__(\"cb\""); Thread.sleep(20)) {
                ShadowLooper.idleMainLooper();
            }

            // the page gets the uploaded clip's token (it was told nothing was uploaded)
            JSONObject uploaded = answer();
            assertEquals(uploaded.toString(), 1, uploaded.getInt("result"));
            // The token in the answer must match a stored upload that belongs to the signed-in
            // user and holds the clip's exact bytes.
            Store.Upload upload = backend.store.uploads.values().stream()
                    .filter(sent -> sent.fileToken.equals(uploaded.optJSONObject("data").optString("token"))).findFirst().get();
            assertEquals(me.id, upload.userId);
            assertTrue(Arrays.equals(Files.readAllBytes(new File(clip).toPath()), upload.bytes));
        } finally {
            QCurrentUser.me().setId("").setApiServiceToken("");
            backend.shutdown();
        }
    }

    /**
     * Takes the JSON argument of the last __yodaBridgeCallback__("cb", …) call. 29 is the length
     * of that prefix including its trailing space, and the final character, the closing
     * parenthesis, is dropped.
     */
    private JSONObject answer() throws Exception {
        String script = shadowOf(page.getSystemWebView()).getLastEvaluatedJavascript();
        int start = script.indexOf("__yodaBridgeCallback__(\"cb\", ");
        return new JSONObject(script.substring(start + 29, script.length() - 1));
    }
}
