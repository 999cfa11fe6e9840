/*
 * Checks that releasing a Wayne player adapter asynchronously hands its result to the callback
 * exactly once after the main looper runs.
 */
package app.player4;

import static org.junit.Assert.assertEquals;

import com.kwai.player.qos.KwaiPlayerResultQos;
import com.kwai.video.wayne.player.builder.WayneBuildData;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WaynePlayerAdapterTest {

    @Test
    public void releaseAsyncTellsTheCallbackOnceReleaseIsDone() {
        WaynePlayerAdapter adapter = new WaynePlayerAdapter(new WayneBuildData().setNormalUrl("https://example.com/clip.mp4", 1));
        List<KwaiPlayerResultQos> released = new ArrayList<>();

        adapter.releaseAsync(released::add);
        // The release result arrives through the main looper, so it must be idled before counting.
        ShadowLooper.idleMainLooper();

        assertEquals(1, released.size());
    }
}
