/*
 * Swaps the LogManager in ServiceLocator for one that records click events, then builds and sends
 * an action through LogEventBuilder. It checks that exactly one click event arrives, carrying the
 * action name and the params string.
 */
package app.log.report;

import static org.junit.Assert.assertEquals;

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
public class LogEventBuilderTest {

    @Test
    public void aSentActionReachesTheEventLogWithItsElement() {
        Application app = RuntimeEnvironment.getApplication();
        List<ClientEvent.ClickEvent> logged = new ArrayList<>();
        // Registered before the builder is used so that send() reaches the recording manager; only
        // logClickEvent is overridden.
        ServiceLocator.register(1261527171, new LogManager(app) {
            @Override
            public void logClickEvent(ClientEvent.ClickEvent clickEvent) {
                logged.add(clickEvent);
            }
        });
        // as the logout confirm dialog sends its "understand" click
        LogEventBuilder builder = LogEventBuilder.createAction("", "CLICK_CONFIM_KNOW_POP_WINDOWS");
        builder.setParams("{\"logout_confirm_type\":\"understand\"}");

        builder.send();

        assertEquals(1, logged.size());
        assertEquals(1, logged.get(0).type);
        assertEquals("CLICK_CONFIM_KNOW_POP_WINDOWS", logged.get(0).elementPackage.action2);
        // The params string arrives exactly as given, with no reformatting.
        assertEquals("{\"logout_confirm_type\":\"understand\"}", logged.get(0).elementPackage.params);
    }
}
