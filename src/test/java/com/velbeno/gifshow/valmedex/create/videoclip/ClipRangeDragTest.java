package com.velbeno.gifshow.valmedex.create.videoclip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.bridge2.BridgeCallback;
import app.model7.ResponseWrapper;
import app.model7.VideoClipConfig;

import com.kwai.kling.R;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.lorvavan.DeviceMedia;
import com.velbeno.gifshow.valmedex.base.activity.ValmeDexSinglePageActivity;
import com.velbeno.gifshow.widget.PostMaskVideoView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import valmedex.bridge.BridgeModuleImpl;

/**
 * A page asks to cut its 12 s video to a clip of 2 to 5 s: a finger drags the range's end handle
 * far to the right and the range stops at the longest clip, which Confirm answers (the page read
 * the strip's width before the strip was laid out, and the drag stopped the page).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class ClipRangeDragTest {

    private ResponseWrapper answer;

    @Test
    public void draggingTheEndHandlePastTheLongestClipStopsAtIt() {
        GifshowActivity caller = Robolectric.buildActivity(GifshowActivity.class).setup().get();
        Intent clip = openClipPage(caller, "https://m.example.com/v.mp4");
        Activity page = Robolectric.buildActivity(ValmeDexSinglePageActivity.class, clip).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        drag(page, R.id.valmedex_crop_right_handler, 90);

        page.findViewById(R.id.valmedex_btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(caller).receiveResult(clip, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        assertEquals(0, answer.getData().getStartTime());
        assertEquals(5000, answer.getData().getEndTime());
    }

    /**
     * The preview plays the clip once its player is ready (the video view starts its player only in
     * preview mode, which our port no longer turned on for the clip page's video).
     */
    @Test
    public void thePreviewPlaysTheClip() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(12_000, 0));
        GifshowActivity caller = Robolectric.buildActivity(GifshowActivity.class).setup().get();
        Activity page = Robolectric.buildActivity(ValmeDexSinglePageActivity.class, openClipPage(caller, "https://m.example.com/v.mp4")).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        PostMaskVideoView video = page.findViewById(R.id.valmedex_post_cover_video_view);
        assertTrue(video.getPlayer().isPlaying());
    }

    /**
     * The strip shows the clip's frames (the strip's frame parse was started by nothing), and after a
     * drag of the start handle the preview plays the dragged range (the range reached only Confirm).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theStripShowsTheClipsFramesAndThePreviewPlaysTheDraggedRange() throws Exception {
        DeviceMedia.install();
        String path = DeviceMedia.addClip("harbour.mp4", 12_000L, 1_700_000_000L);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(12_000, 0));
        GifshowActivity caller = Robolectric.buildActivity(GifshowActivity.class).setup().get();
        Intent clip = openClipPage(caller, path);
        Activity page = Robolectric.buildActivity(ValmeDexSinglePageActivity.class, clip).setup().get();
        for (int i = 0; i < 20; i++) {
            // the frames are read off the main thread
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }

        View strip = page.findViewById(R.id.valmedex_sprite_layout);
        Bitmap drawn = Bitmap.createBitmap(strip.getWidth(), strip.getHeight(), Bitmap.Config.ARGB_8888);
        strip.draw(new Canvas(drawn));
        MediaMetadataRetriever decoder = new MediaMetadataRetriever();
        decoder.setDataSource(path);
        int frameColour = decoder.getFrameAtTime(0L, MediaMetadataRetriever.OPTION_CLOSEST).getPixel(0, 0);
        assertEquals(frameColour, drawn.getPixel(strip.getHeight() / 2, strip.getHeight() / 2));
        assertEquals(frameColour, drawn.getPixel(strip.getWidth() - strip.getHeight() / 2, strip.getHeight() / 2));

        drag(page, R.id.valmedex_crop_left_handler, 30);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        page.findViewById(R.id.valmedex_btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(caller).receiveResult(clip, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        long position = ((PostMaskVideoView) page.findViewById(R.id.valmedex_post_cover_video_view)).getPlayer().getMediaPlayer().getCurrentPosition();
        assertTrue(answer.getData().getStartTime() > 0);
        assertTrue(position >= answer.getData().getStartTime() && position <= answer.getData().getEndTime());
    }

    /** A finger drags the handle by ten moves of dx pixels. */
    private static void drag(Activity page, int handleId, int dx) {
        View handle = page.findViewById(handleId);
        int[] at = new int[2];
        handle.getLocationInWindow(at);
        float x = at[0] + handle.getWidth() / 2f;
        float y = at[1] + handle.getHeight() / 2f;
        View window = page.getWindow().getDecorView();
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int move = 1; move <= 10; move++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            window.dispatchTouchEvent(MotionEvent.obtain(down, down + move * 16, MotionEvent.ACTION_MOVE, x + move * dx, y, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, x + 10 * dx, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Asks for the clip page as a web page does, for a 12 s video cut to 2 to 5 s; the page it starts. */
    private Intent openClipPage(GifshowActivity caller, String originUrl) {
        VideoClipConfig config = new VideoClipConfig();
        config.originUrl = originUrl;
        config.videoDuration = 12000;
        config.minClipDuration = 2000;
        config.maxClipDuration = 5000;
        new BridgeModuleImpl().cutVideoWithinDuration(caller, config, new BridgeCallback<ResponseWrapper>() {
            public void onError(int code, String message, Bundle bundle) {
            }

            public void onSuccess(ResponseWrapper result) {
                answer = result;
            }
        });
        return shadowOf(caller).getNextStartedActivity();
    }
}
