/*
 * Checks that the popup config module, once launch has finished, loads the dialog and bubble
 * configs kept in preferences, without replacing a dialog config already received for the same
 * key. The test clears both config maps, writes kept JSON, installs a received list under the
 * empty key, sets the launch flag and then waits by polling.
 */
package popupconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.kwai.framework.ui.popupmanager.PopupConfigInitModule;
import com.kwai.framework.ui.popupmanager.bubble.BubbleConfigItem;
import com.kwai.framework.ui.popupmanager.dialog.DialogConfigItem;

import java.util.List;

import launch.LaunchState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PopupConfigLoadTaskTest {

    /**
     * Saved when the test object is built, so the teardown can restore the static flag for later
     * tests.
     */
    private final boolean launchFinished = LaunchState.launchFinished;

    @After
    public void restoreLaunchState() {
        LaunchState.launchFinished = launchFinished;
    }

    @Test
    public void keptConfigLoadsAfterLaunchButDoesNotReplaceAReceivedOne() throws InterruptedException {
        PopupConfigManager.dialogConfigs.clear();
        PopupConfigManager.bubbleConfigs.clear();
        PopupPreferences.PREFERENCES.edit()
                .putString("DialogConfig", "[{\"id\":1,\"type\":\"1\"}]")
                .putString("BubbleConfig", "[{\"id\":5}]")
                .commit();
        DialogConfigItem receivedItem = new DialogConfigItem();
        receivedItem.mId = 9;
        List<DialogConfigItem> received = List.of(receivedItem);
        PopupConfigManager.updateDialogConfig("", received, false);
        LaunchState.launchFinished = true;

        new PopupConfigInitModule().onLaunchFinish(null);
        // Polls up to 100 times at 50 ms, about five seconds in all; bubble configs appearing
        // under the empty key mark the load as finished.
        for (int i = 0; i < 100 && !PopupConfigManager.bubbleConfigs.containsKey(""); i++) {
            Thread.sleep(50);
        }

        // assertSame requires the very list received, not an equal copy read from preferences.
        assertSame(received, PopupConfigManager.dialogConfigs.get(""));
        List<BubbleConfigItem> bubbles = PopupConfigManager.bubbleConfigs.get("");
        assertEquals(1, bubbles.size());
        assertEquals(5, bubbles.get(0).mId);
    }
}
