/*
 * Plain mutable holder for a timer's flag, callback, count and limit.
 */
package app.timer2;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class TimerState {
    public boolean enabled;
    public Function0<Unit> callback;
    public int count;
    public int limit;

}
