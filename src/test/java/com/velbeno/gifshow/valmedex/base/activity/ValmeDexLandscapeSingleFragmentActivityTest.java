/*
 * Opens the landscape single-fragment page the way the omni guide's full-screen button does, then
 * checks what that page does. A plain caller activity hosts an OmniItemComponent, and its
 * OpenGuideVideoListener is invoked. The intent the caller records as started is used to build the
 * page. The tests then check four things: the window is full-screen and landscape with the player
 * config the page model carries, back closes it, the clip keeps playing through pause and resume,
 * and a failed cover leaves the error view hidden. tearDown destroys every open activity after
 * each test.
 */
package com.velbeno.gifshow.valmedex.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import app.valmedex.detail.OmniItemComponent;
import app.valmedex.detail.OpenGuideVideoListener;
import app.valmedex.viewmodel.ValmeDexConfigViewModel;

import com.kwai.kling.R;
import com.kwai.framework.activitycontext.OpenActivities;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;
import com.velbeno.gifshow.valmedex.uicomponent.ValmeDexPlayerComponent;
import com.velbeno.gifshow.widget.PostCoverVideoView;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class ValmeDexLandscapeSingleFragmentActivityTest {

    /** The page as the omni guide's full-screen button opens it. */
    private static ActivityController<ValmeDexLandscapeSingleFragmentActivity> openGuidePage() {
        // The caller is a real set-up activity because its shadow records the intent that the
        // listener starts, and the page is later built from that intent.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        OmniItemComponent item = new OmniItemComponent(new OmniItemComponent.OmniItemModel());
        item.init(caller);
        // The listener is called directly with a bare view, so the item needs no layout; only the
        // started intent it leaves on the caller matters.
        new OpenGuideVideoListener(item).invoke(new View(caller));
        // setup() drives create, start and resume, so the window flags, the fragment and the views
        // all exist before any assertion reads them.
        return Robolectric.buildActivity(ValmeDexLandscapeSingleFragmentActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup();
    }

    @Test
    public void theOmniGuideVideoPlaysFullscreenAndBackClosesIt() throws Exception {
        ValmeDexLandscapeSingleFragmentActivity page = openGuidePage().get();

        // ANDing with FLAG_FULLSCREEN isolates that one bit among the window flags; a nonzero
        // result means the flag is set.
        assertTrue((page.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // The orientation comes from the activity info the package manager holds for this
        // component, which is the declared value rather than the current configuration.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
                page.getPackageManager().getActivityInfo(page.getComponentName(), 0).screenOrientation);
        ValmeDexPlayerComponent.PlayerModel player = ((ValmeDexConfigViewModel)
                ((FenmeRexFragment) page.fragment).getPage().model()).getConfig();
        assertEquals("https://media.example/omni/guide_video.mp4", player.videoUrl);
        assertEquals(16, player.width);
        assertTrue(player.listenProgress);
        page.findViewById(R.id.valmedex_title_btn_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void theClipPlaysOnWhenThePageComesBack() {
        // Every data source reports a 5000 ms duration with a 0 ms preparation delay, so the
        // shadow media player can prepare and start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5_000, 0));
        ActivityController<ValmeDexLandscapeSingleFragmentActivity> page = openGuidePage();
        // The 500 ms of main-looper time lets the posted prepare and start steps run before the
        // test reads the player state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        PostCoverVideoView player = page.get().findViewById(R.id.valmedex_post_cover_video_view);
        assertTrue(player.isStarted());

        // another app over it, then back: the clip it played plays on
        page.pause().resume();
        // The same view reference is checked after the pause and resume, so a player that stopped
        // on pause and did not restart would fail here.
        assertTrue(player.isStarted());
    }

    @Test
    public void aCoverThatFailsShowsNoErrorOverThePlayingClip() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5_000, 0));
        ValmeDexLandscapeSingleFragmentActivity page = openGuidePage().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        PostCoverVideoView player = page.findViewById(R.id.valmedex_post_cover_video_view);

        // the guide's cover is an outside address, which fails where there is no network
        player.controllerListener.onFailure("cover", new java.io.IOException("no network"));
        // The cover's failure is delivered straight to the controller listener, and playback must
        // be unaffected by it.
        assertTrue(player.isStarted());
        assertEquals(View.GONE, player.errorView.getVisibility());
    }

    @After
    public void tearDown() {
        // Destroying all open activities keeps a page from one test from lingering into the next.
        OpenActivities.destroyAll();
    }
}
