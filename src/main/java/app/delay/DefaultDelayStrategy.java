/*
 * A fixed DelayStrategy: delayMillis returns 2000 on every call and getName returns a literal
 * class name. The static INSTANCE holds a Companion, which has no state.
 */
package app.delay;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DefaultDelayStrategy implements DelayStrategy {

    @NotNull
    public static final Companion INSTANCE = new Companion(null);

    @Override // app.delay.DelayStrategy
    public long delayMillis() {
        // Constant; no field or argument changes it.
        return 2000L;
    }

    @Override // app.delay.DelayStrategy
    @NotNull
    public String getName() {
        return "DefaultDelayStrategy";
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
