/*
 * Checks that the task menu's exposure report reaches the log service as a custom stat event under
 * ACTIVITY_TAB. captureStats swaps the log singleton's service for one that decodes each logged
 * byte array and keeps matching events in a list the test reads. The after method sets the service
 * back to null. The menu gets a minimal page with layout id 0 and an empty build.
 */
package app.valmedex.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.IBinder;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.kuaishou.protobuf.log.nano.ClientLog;
import com.kuaishou.protobuf.log.stat.nano.ClientStat;
import com.kwai.evmero.Evmero;
import com.kwai.evmero.services.IEvmeroService;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskMenuComponentTest {

    @After
    public void dropTheLogService() {
        Evmero.getInstance().service = null;
    }

    @Test
    public void theShownMenuEntryIsLoggedAsAnExposureOfItsPage() {
        GifshowActivity activity = Robolectric.buildActivity(GifshowActivity.class).setup().get();
        // Capturing starts after the activity is built, so events logged during its setup are not
        // kept.
        List<ClientStat.CustomStatEvent> logged = captureStats("ACTIVITY_TAB");
        TaskMenuComponent menu = new TaskMenuComponent();
        menu.setPage(new FenmeRexPage<ValmeDexPageViewModel>(activity, ValmeDexPageViewModel.class) {
            @Override
            public int layoutId() {
                return 0;
            }

            @Override
            public void buildPage(ValmeDexPageViewModel viewModel) {
            }
        });

        menu.reportExposure();

        // an exposure goes as the page's show event (type 3); a click carries no type
        assertEquals(1, logged.size());
        // The logged value is passed as the assertion message, so a failure shows it.
        assertTrue(logged.get(0).value, logged.get(0).value.contains("\"type\":3"));
        assertTrue(logged.get(0).value, logged.get(0).value.contains("26chunjie"));
    }

    /** Sets a log service that keeps each custom stat event logged under key. */
    public static List<ClientStat.CustomStatEvent> captureStats(String key) {
        List<ClientStat.CustomStatEvent> logged = new ArrayList<>();
        Evmero.getInstance().service = new IEvmeroService() {
            @Override
            public void addLog(byte[] data, int eventType) {
                try {
                    // Each array is parsed as a ReportEvent; events with no stat package, no
                    // custom stat event or another key are dropped.
                    ClientLog.ReportEvent event = MessageNano.mergeFrom(new ClientLog.ReportEvent(), data);
                    if (event.statPackage != null && event.statPackage.customStatEvent != null
                            && key.equals(event.statPackage.customStatEvent.key)) {
                        logged.add(event.statPackage.customStatEvent);
                    }
                } catch (InvalidProtocolBufferNanoException e) {
                    // Bytes that don't parse fail the test at once instead of being skipped.
                    throw new AssertionError(e);
                }
            }

            // Only addLog matters here; the other members do nothing or return null.
            @Override
            public void updateConfig(String configJson) {
            }

            @Override
            public void flush() {
            }

            @Override
            public IBinder asBinder() {
                return null;
            }
        };
        // The list returned is the one addLog appends to, so callers read it after acting.
        return logged;
    }
}
