package app.timer2;

import functions.Function0;
import lang.Unit;

/**
 * Mutable holder with public fields; nothing here guards concurrent access.
 */
public final class TimerState {
    public boolean enabled;
    public Function0<Unit> callback;
    public int count;
    public int limit;

}
