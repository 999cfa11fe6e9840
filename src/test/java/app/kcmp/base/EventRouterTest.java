/*
 * Registers two click handlers on one EventRouter and dispatches a single "click" event, expecting
 * both to run in registration order, so a later onClick adds a handler instead of replacing the
 * earlier one.
 */
package app.kcmp.base;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventRouterTest {

    @Test
    public void aClickReachesTheHandlerRegisteredLastToo() {
        List<String> ran = new ArrayList<>();
        EventRouter router = new EventRouter();
        // The handlers are Kotlin function values, which is why the Java lambdas return
        // Unit.INSTANCE.
        router.onClick(params -> { ran.add("first"); return Unit.INSTANCE; });
        router.onClick(params -> { ran.add("second"); return Unit.INSTANCE; });

        router.dispatchEvent("click", new JSONObject());

        assertEquals(Arrays.asList("first", "second"), ran);
    }
}
