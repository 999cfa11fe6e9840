/*
 * Swaps in a LogManager that records show and click events, then reports the risk notice popup
 * being shown and its confirm being tapped. It checks that each report produces exactly one event
 * under RISK_NOTICE_POPUP and that the click's params mention confirm.
 */
package app.login.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.velbeno.gifshow.log.LogManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import service.ServiceLocator;

@RunWith(RobolectricTestRunner.class)
public class RiskNoticeReporterTest {

    @Test
    public void thePopupShownAndItsConfirmTappedAreBothLogged() {
        Application app = RuntimeEnvironment.getApplication();
        List<ClientEvent.ShowEvent> shown = new ArrayList<>();
        List<ClientEvent.ClickEvent> clicked = new ArrayList<>();
        // Shows and clicks go to separate lists, so a report that logged the wrong kind of event,
        // or logged twice, fails a count.
        ServiceLocator.register(1261527171, new LogManager(app) {
            @Override
            public void logShowEvent(ClientEvent.ShowEvent showEvent) {
                shown.add(showEvent);
            }

            @Override
            public void logClickEvent(ClientEvent.ClickEvent clickEvent) {
                clicked.add(clickEvent);
            }
        });

        RiskNoticeReporter.reportRiskNoticeShow(null, 2);
        // Same null and 2 as the show call; the leading true is the argument the click report
        // adds, and its params are expected to contain "confirm".
        RiskNoticeReporter.reportRiskNoticeClick(true, null, 2);

        assertEquals(1, shown.size());
        assertEquals("RISK_NOTICE_POPUP", shown.get(0).elementPackage.action2);
        assertEquals(1, clicked.size());
        assertEquals("RISK_NOTICE_POPUP", clicked.get(0).elementPackage.action2);
        // Only a substring check; the rest of the params format is left open.
        assertTrue(clicked.get(0).elementPackage.params.contains("confirm"));
    }
}
