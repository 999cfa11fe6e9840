/*
 * The test works on FunnelManager's singleton, clearing fields earlier tests may have set. It
 * writes two record files into a numbered folder under the app's .funnels directory and calls the
 * module's onInit, onForeground and onLogin in that order. After each call, drainTasks waits for
 * FunnelManager's posted work. The test then checks recordsByFunnel by name and the files on disk.
 */
package com.velbeno.gifshow.valmedex.funnel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.velbeno.gifshow.valmedex.ValmeDexFunnelInitModule;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The funnel module across launches: an earlier launch's saved funnels come back at init; the
 * flush after coming to the foreground ends the auto-ending ones and saves this launch's open
 * ones; the first sign-in ends the ones ended by hand.
 */
@RunWith(RobolectricTestRunner.class)
public class FunnelInitModuleTest {

    /**
     * A funnel with a fixed name and the params {"step":2}, whose saved file is later searched for
     * that text.
     */
    private static final class OpenFunnel implements Funnel {
        @Override
        public String getName() {
            return "OPEN_FUNNEL";
        }

        @Override
        public JsonObject getParams() {
            JsonObject params = new JsonObject();
            params.addProperty("step", 2);
            return params;
        }
    }

    /**
     * This writes name.json into launchDir with the fields name, params, lifecycle and timestamp,
     * with lifecycle set to "AutoEnd" or "ManualEnd".
     */
    private static File saved(File launchDir, String name, String lifecycle) throws Exception {
        File file = new File(launchDir, name + ".json");
        String json = "{\"name\":\"" + name + "\",\"params\":{\"taskId\":\"t1\"},\"lifecycle\":\"" + lifecycle + "\",\"timestamp\":1000}";
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /**
     * This posts a latch task after the test's calls and waits up to 5 seconds for it to run,
     * failing otherwise.
     */
    private static void drainTasks() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        FunnelManager.postTask(done::countDown, false);
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    /**
     * A linear search by funnel name that returns null when no record matches. The test reads null
     * as the record having been removed.
     */
    private static FunnelManager.FunnelRecord recordOf(FunnelManager manager, String name) {
        for (java.util.Map.Entry<Funnel, FunnelManager.FunnelRecord> entry : manager.recordsByFunnel.entrySet()) {
            if (entry.getKey().getName().equals(name)) {
                return entry.getValue();
            }
        }
        return null;
    }

    @Test
    public void earlierLaunchesFunnelsAreEndedAndThisLaunchsOpenOnesSaved() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FunnelManager manager = FunnelManager.getInstance();
        // These reset the singleton's state, which would otherwise carry over from earlier tests
        // in the same process.
        manager.funnelDir = null;
        manager.startTime = 0L;
        manager.loginSynced = false;
        File earlier = new File(context.getDir(".funnels", 0), "1000");
        earlier.mkdirs();
        File auto = saved(earlier, "OLD_AUTO", "AutoEnd");
        File manual = saved(earlier, "OLD_MANUAL", "ManualEnd");

        ValmeDexFunnelInitModule module = new ValmeDexFunnelInitModule();
        module.onInit();
        drainTasks();
        // Both restored records are inactive after init, yet still held.
        assertFalse(recordOf(manager, "OLD_AUTO").active);
        assertFalse(recordOf(manager, "OLD_MANUAL").active);

        OpenFunnel open = new OpenFunnel();
        manager.begin(open);
        module.onForeground();
        // Advancing the main looper 200 ms lets the flush that onForeground schedules run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        drainTasks();

        assertFalse(auto.exists());
        assertSame(null, recordOf(manager, "OLD_AUTO"));
        assertTrue(manual.exists());
        assertNotNull(recordOf(manager, "OLD_MANUAL"));
        FunnelManager.FunnelRecord openRecord = manager.recordsByFunnel.get(open);
        assertTrue(openRecord.persisted);
        File openFile = manager.getRecordFile(openRecord.dirName, openRecord.fileName);
        assertTrue(new String(Files.readAllBytes(openFile.toPath()), StandardCharsets.UTF_8).contains("\"step\":2"));

        module.onLogin(null);
        drainTasks();
        assertFalse(manual.exists());
        assertSame(null, recordOf(manager, "OLD_MANUAL"));
        // The sign-in leaves the open funnel's record as it was.
        assertSame(openRecord, manager.recordsByFunnel.get(open));
        open.finish();
    }
}
