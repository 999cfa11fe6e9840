/*
 * Runs the UEI init task and the screen-capture task against static globals that setUp fills: a
 * config, a reporter whose status map the test reads back, and a Gson. The init test checks the
 * screen-size globals, the click offset maximum derived from the smaller screen side, and the
 * recorded init status. The capture test runs one capture of a laid-out view and checks where its
 * bitmap goes.
 */
package uei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.kwai.performance.uei.monitor.config.UeiConfig;
import com.kwai.performance.uei.monitor.model.UeiBaseReport;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import util.unsafe.TaskValueHolder;

@RunWith(RobolectricTestRunner.class)
public class UeiInitTaskTest {
    /**
     * Status map given to the reporter; the init test reads the "uei.init.ret" entry back from it.
     */
    private final Map<String, String> status = new HashMap<>();

    @Before
    public void setUp() {
        UeiConfig config = new UeiConfig();
        config.withExtraStatus = true;
        config.clickOffsetPercent = 0.05f;
        UeiManager.config = config;
        // The first callback ignores every call; only the status map is observed.
        UeiManager.reporter = new UeiReporter(RuntimeEnvironment.getApplication(), (k, v) -> { }, status, null);
        UeiGlobals.gson = new Gson();
    }

    @Test
    public void initSetsTheScreenGlobalsAndRecordsItsResult() {
        UeiInitTask.INSTANCE.run();
        assertTrue(UeiGlobals.initialized);
        assertTrue(UeiGlobals.screenWidth > 0);
        // The offset maximum is 5% of the smaller side: for example, a 320 by 470 screen gives 16,
        // checked to within 0.01.
        assertEquals(Math.min(UeiGlobals.screenWidth, UeiGlobals.screenHeight) * 0.05f, UeiGlobals.clickOffsetMax, 0.01f);
        // "common,view": the JVM refuses Unsafe to app code, Android does not, so only the form is fixed
        assertTrue(status.get("uei.init.ret").matches("(true|false),(true|false)"));
        assertTrue(ViewUtils.initialized);
    }

    @Test
    public void aCaptureGoesToTheReportAndItsBitmapToTheLocationCallback() {
        UeiConfig config = new UeiConfig();
        config.fullCap = true;
        config.drawLocation = true;
        config.capQuality = 80;
        View view = new View(RuntimeEnvironment.getApplication());
        // Lays the view out at 20 by 20 so it has a nonzero size before the capture.
        view.layout(0, 0, 20, 20);
        Bitmap[] seen = new Bitmap[1];
        // run copies the holder's value into seen, which shows whether the callback ran and with
        // which bitmap.
        TaskValueHolder<Bitmap> holder = new TaskValueHolder<Bitmap>() {
            @Override
            public void run() {
                seen[0] = value;
            }
        };
        UeiBaseReport report = new UeiBaseReport();
        new ScreenCapTask(config, view, report, holder).run();
        assertNotNull(report.screenCap);
        // The callback must have received the same bitmap object the holder keeps.
        assertSame(holder.value, seen[0]);
        assertNotNull(seen[0]);
    }
}
