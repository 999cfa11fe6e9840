/*
 * Supplies a new, empty synchronized ArrayList on each invoke. QueueResortCenter passes it to lazy
 * for its cached tasks.
 */
package app.pip.queue;

import java.util.ArrayList;
import java.util.Collections;

public final class SynchronizedTaskListFactory implements kotlin.jvm.functions.Function0 {
    public static final SynchronizedTaskListFactory INSTANCE = new SynchronizedTaskListFactory();

    @Override
    public final Object invoke() {
        return Collections.synchronizedList(new ArrayList<>());
    }
}
