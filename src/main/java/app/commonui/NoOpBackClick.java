package app.commonui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Default back-click handler of the top bar; does nothing.
public final class NoOpBackClick extends Lambda<Unit> implements Function0<Unit> {
    /**
     * This single stateless instance is shared by every top bar that omits onBackClick.
     */
    public static final NoOpBackClick INSTANCE = new NoOpBackClick();

    public NoOpBackClick() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
