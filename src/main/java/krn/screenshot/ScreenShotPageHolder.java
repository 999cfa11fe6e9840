/*
 * Owns one event manager that is created with the holder; release destroys it. lastTimestamp is
 * static, so all holders share it, and it starts at zero.
 */
package krn.screenshot;

import com.kwai.kds.krn.api.page.screenshot.KrnScreenShotPageEventManager;

public class ScreenShotPageHolder {

    public static long lastTimestamp = 0L;
    public KrnScreenShotPageEventManager eventManager = new KrnScreenShotPageEventManager();

    public void release() {
        eventManager.destroy();
    }
}
