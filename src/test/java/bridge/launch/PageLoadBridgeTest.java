/*
 * Checks the bridge center's getPageLoadData answer for a page launched through the create
 * activity's start helper. The initializer registers the bridges, and the helper's started intent
 * is read back from a plain host. Its launch model is given to a container view, which becomes the
 * call's context.
 */
package bridge.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import app.bridge2.BridgeCallback;
import app.bridge2.BridgeInitializer;
import app.krn.bridge2.ContainerBridgeContext;
import com.kwai.bridge.BridgeCenter;
import com.kwai.kds.krn.api.page.KwaiRnContainerView;
import com.velbeno.gifshow.valmedex.create.main.ValmeDexCreateRnActivity;
import krn.memory.KrnLaunchModel;
import model.bridge.LaunchTimingInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import plugin.PluginManager;

/** A KRN page asks the bridge center's "system" module for its launch timings. */
@RunWith(RobolectricTestRunner.class)
public class PageLoadBridgeTest {

    @Test
    public void theCreatePageReadsTheStartTimeItsLauncherRecorded() {
        ((BridgeInitializer) PluginManager.get(-288137239)).getInitializer().onInit();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        KrnLaunchModel model = new KrnLaunchModel.Builder().setBundleId("create").setComponentName("Main").build();
        ValmeDexCreateRnActivity.Companion.start(host, model);
        // Robolectric records the started intent without launching it; its extra holds the model
        // the activity would receive.
        KrnLaunchModel launched = shadowOf(host).getNextStartedActivity().getParcelableExtra("rn_launch_model");
        KwaiRnContainerView page = new KwaiRnContainerView(host);
        page.launchModel = launched;

        LaunchTimingInfo[] answer = new LaunchTimingInfo[1];
        // onError fails the test; onSuccess stores the result in a one-element array, since the
        // anonymous class cannot assign a local.
        BridgeCenter.callBridge(new ContainerBridgeContext(page), "system", "getPageLoadData", "{}", new BridgeCallback<LaunchTimingInfo>() {
            @Override public void onError(int code, String msg, android.os.Bundle b) { throw new AssertionError(code + " " + msg); }
            @Override public void onSuccess(LaunchTimingInfo result) { answer[0] = result; }
        });
        // Idling runs anything posted to the main looper before answer[0] is read.
        ShadowLooper.idleMainLooper();

        assertEquals(1, answer[0].result);
        assertEquals(launched.getLaunchOptions().getLong("startTimestamp"), answer[0].userStart);
        assertTrue(answer[0].userStart > 0);
        assertEquals(0L, answer[0].startLoad);
    }
}
