package app.valmedex.omni;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Shared, stateless callback that ignores its argument and returns Unit.INSTANCE.
 */
public final class IntegerNoOpAction2 implements Function1 {
    public static final IntegerNoOpAction2 instance = new IntegerNoOpAction2();

    @Override
    public final Object invoke(Object obj) {
        OmniEditViewModel.Companion unused = OmniEditViewModel.Companion;
        return Unit.INSTANCE;
    }
}
