package app.valmedex.omni;

import yi2.l_2;
import zh2.b2_2;

/**
 * Shared, stateless callback that ignores its argument and returns b2_2.a.
 */
public final class IntegerNoOpAction2 implements l_2 {
    public static final IntegerNoOpAction2 instance = new IntegerNoOpAction2();

    @Override
    public final Object invoke(Object obj) {
        OmniViewModel.Companion unused = OmniViewModel.Companion;
        return b2_2.a;
    }
}
