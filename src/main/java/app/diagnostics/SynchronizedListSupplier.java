/*
 * Each invoke returns a new empty synchronized list. Single calls lock on the wrapper, but
 * iterating still requires synchronizing on the list itself.
 */
package app.diagnostics;

import java.util.ArrayList;
import java.util.Collections;

import kotlin.jvm.functions.Function0;

public final class SynchronizedListSupplier implements Function0 {

    public static final SynchronizedListSupplier instance = new SynchronizedListSupplier();

    @Override
    public final Object invoke() {
        SwitchStreamLogImpl logImpl = SwitchStreamLogImpl.INSTANCE;
        return Collections.synchronizedList(new ArrayList());
    }
}
