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
    public void webViewInitRunsOnceAndTellsItsListeners() throws InterruptedException {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        // the start's web view pre-init runs on its own thread: let it end, then start from before it
        for (int i = 0; i < 500 && !YodaInitializer.initFinished; i++) {
            Thread.sleep(10);
        }
        synchronized (YodaInitializer.class) {
            YodaInitializer.initStarted = false;
            YodaInitializer.initFinished = false;
        }
        List<String> events = new ArrayList<>();
        YodaInitializer.eventListeners.add(events::add);

        InitYodaTask task = new InitYodaTask(new YodaInitModule());
        task.run();
        task.run();

        assertTrue(YodaInitializer.initFinished);
        assertEquals(List.of("yoda_init_start", "yoda_init_end"), events);
    }
}
