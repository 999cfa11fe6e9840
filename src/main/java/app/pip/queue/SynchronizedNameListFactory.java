/*
 * Supplies a new, empty synchronized ArrayList on each invoke. QueueResortCenter passes it to lazy
 * for its pending sub-biz names.
 */
package app.pip.queue;

import java.util.ArrayList;
import java.util.Collections;

public final class SynchronizedNameListFactory implements kotlin.jvm.functions.Function0 {
    public static final SynchronizedNameListFactory INSTANCE = new SynchronizedNameListFactory();

    @Override
    public final Object invoke() {
        return Collections.synchronizedList(new ArrayList<>());
    }
}
