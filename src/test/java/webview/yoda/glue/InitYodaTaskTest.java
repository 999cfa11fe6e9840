/*
 * Checks that InitYodaTask runs the web view initialisation once, even when run twice, and that
 * YodaInitializer's listeners hear exactly one start and one end. The test clears both of the
 * initializer's flags, adds a listener and runs the task twice, all while holding the
 * initializer's class lock.
 */
package webview.yoda.glue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.context.AppContextHolder;

import com.velbeno.gifshow.webview.yoda.YodaInitModule;
import com.velbeno.gifshow.webview.yoda.utils.YodaInitializer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InitYodaTaskTest {

    @Test
    public void webViewInitRunsOnceAndTellsItsListeners() {
        // The task runs against the Robolectric application set here.
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        List<String> events = new ArrayList<>();
        InitYodaTask task = new InitYodaTask(new YodaInitModule());
        // the start's own web view pre-init runs on another thread: holding the initializer's lock
        // keeps it out while this starts from before it
        synchronized (YodaInitializer.class) {
            // Both flags are cleared so the task starts as if no initialisation had begun.
            YodaInitializer.initStarted = false;
            YodaInitializer.initFinished = false;
            YodaInitializer.eventListeners.add(events::add);
            task.run();
            // A second run must add no events; the exact list below would show a second pair.
            task.run();
        }

        assertTrue(YodaInitializer.initFinished);
        // List equality checks both the order and the count: one start, then one end.
        assertEquals(List.of("yoda_init_start", "yoda_init_end"), events);
    }
}
