/*
 * Adds a ValmeDexVideoClipV2HostFragment built from VideoClipParams to a GifshowActivity, then
 * checks both the views it inflates and the values its ValmeDexVideoClipViewModel's spriteModel
 * holds. The view model is fetched from the fragment's own ViewModelStore, so the provider returns
 * the instance already kept there if the fragment created one.
 */
package com.velbeno.gifshow.valmedex.create.videoclipV2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.context.AppContextHolder;

import clipparams.VideoClipParams;

import com.kwai.kling.R;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.valmedex.create.videoclip.ValmeDexVideoClipViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ValmeDexVideoClipV2HostFragmentTest {

    @Test
    public void theHostFillsItsStubsWithTheClipPageAndCapsTheVideoAtTheLongestClip() {
        // Initialised with the test application before any activity or fragment is built.
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        GifshowActivity host = Robolectric.buildActivity(GifshowActivity.class).setup().get();
        VideoClipParams params = new VideoClipParams();
        params.originUrl = "https://cdn.example.com/clip.mp4";
        params.videoDuration = 8000L;
        params.minClipDuration = 1000L;
        params.maxClipDuration = 4000L;
        ValmeDexVideoClipV2HostFragment fragment = ValmeDexVideoClipV2HostFragment.Companion.newInstance(params);

        // commitNow attaches the fragment synchronously, so requireView works right after it
        // without idling the looper.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // the stubs hold the clip page's title, preview, sprite strip and confirm button
        View page = fragment.requireView();
        assertNotNull(page.findViewById(R.id.valmedex_title_btn_back));
        assertNotNull(page.findViewById(R.id.valmedex_post_cover_video_view));
        assertNotNull(page.findViewById(R.id.valmedex_sprite_layout));
        assertNotNull(page.findViewById(R.id.valmedex_btn_confirm));
        // NewInstanceFactory is used only if the store holds no such model yet; a fresh one would
        // then fail the value checks below.
        ValmeDexVideoClipViewModel model = new ViewModelProvider(fragment.getViewModelStore(),
                new ViewModelProvider.NewInstanceFactory()).get(ValmeDexVideoClipViewModel.class);
        // an 8 s video with clips of at most 4 s is handed on as 4 s
        assertEquals(Long.valueOf(4000L), model.spriteModel.getDurationData().getValue());
        // titleData carries the origin URL passed in the params.
        assertEquals("https://cdn.example.com/clip.mp4", model.spriteModel.getTitleData().getValue());
        assertEquals(1000L, model.spriteModel.getMinDurationMs());
        // Both limits come straight from the params, unchanged.
        assertEquals(4000L, model.spriteModel.getMaxDurationMs());
    }
}
