/*
 * Checks the intents ValmeDexPageJumper starts and the event it posts on RxBus, once when opening
 * the assets page from an activity and once when opening a feed detail from the application
 * context. Robolectric's shadows record the started activities. The After method destroys open
 * activities so that one test's pages do not leak into the next.
 */
package app.bramevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.kwai.framework.activitycontext.OpenActivities;
import com.velbeno.gifshow.util.rx.RxBus;
import com.velbeno.gifshow.valmedex.ValmeDexHomeActivity;
import com.velbeno.gifshow.valmedex.assets.event.ValmeDexAssetPageEvent;
import com.velbeno.gifshow.valmedex.common.event.ValmeDexMainPageEvent;
import com.velbeno.gifshow.valmedex.feed.ValmeDexHomeFeedActivity;

import io.reactivex.observers.TestObserver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ValmeDexPageJumperTest {

    @After
    public void destroyOpenActivities() {
        OpenActivities.destroyAll();
    }

    @Test
    public void openingTheAssetsPageBringsHomeToFrontAndAsksItForTheMaterialTab() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The observer subscribes before openAssetsPage runs, so it captures the page event posted
        // during that call.
        TestObserver<ValmeDexMainPageEvent> events =
                RxBus.INSTANCE.toObservable(ValmeDexMainPageEvent.class).test();

        ValmeDexPageJumper.INSTANCE.openAssetsPage(activity, true);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ValmeDexHomeActivity.class.getName(), started.getComponent().getClassName());
        // CLEAR_TOP with SINGLE_TOP brings an existing home activity forward instead of stacking a
        // new one; the flags must be exactly these two.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, started.getFlags());
        ValmeDexMainPageEvent event = events.values().get(0);
        assertEquals(ValmeDexMainPageEvent.PageType.ASSETS, event.pageType);
        ValmeDexAssetPageEvent assets = (ValmeDexAssetPageEvent) event.pageParams;
        assertEquals(ValmeDexAssetPageEvent.PageType.MATERIAL, assets.pageType);
        assertTrue(assets.needRefresh);
    }

    @Test
    public void feedDetailFromTheApplicationStartsANewTaskWithTheCreativeInTheUri() {
        // An application context has no task of its own, so starting an activity from it needs
        // NEW_TASK; only that bit is checked among the flags.
        Application app = RuntimeEnvironment.getApplication();

        ValmeDexPageJumper.INSTANCE.openFeedDetail(app, "42", null);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ValmeDexHomeFeedActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("valmedex://feed?creative_id=42&creative_type=null", started.getDataString());
    }
}
