/*
 * Checks that EventLogger.logInfo builds a CustomStatEvent and passes it to sendRecord, with the
 * key, value and session id taken from its three arguments. logInfo must be a default method for
 * this to pass, because the proxy returns null for abstract methods other than sendRecord.
 */
package app.event;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventLoggerTest {

    @Test
    public void aLoggedDetailIsSentUnderItsKeyWithItsValue() {
        List<CustomStatEvent> sent = new ArrayList<>();
        // a logger whose only own job is to keep what reaches sendRecord
        EventLogger logger = (EventLogger) Proxy.newProxyInstance(EventLogger.class.getClassLoader(), new Class<?>[]{EventLogger.class}, (proxy, method, args) -> {
            if (method.getName().equals("sendRecord")) {
                sent.add((CustomStatEvent) args[0]);
                return null;
            }
            return method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args) : null;
        });

        logger.logInfo("face_recognition", "verify_start", "{\"step\":\"1\"}");

        assertEquals(1, sent.size());
        assertEquals("verify_start", sent.get(0).getKey());
        assertEquals("{\"step\":\"1\"}", sent.get(0).getValue());
        // The first argument of logInfo ends up as the session id in the event's common params.
        assertEquals("face_recognition", sent.get(0).getCommonParams().getSessionId());
    }
}
