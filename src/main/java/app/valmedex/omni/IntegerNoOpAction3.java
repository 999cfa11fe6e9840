package app.valmedex.omni;

import yi2.l_2;
import zh2.b2_2;

/**
 * Shared, stateless callback that ignores its argument and returns b2_2.a.
 */
public final class IntegerNoOpAction3 implements l_2 {
    public static final IntegerNoOpAction3 instance = new IntegerNoOpAction3();

    @Override
    public final Object invoke(Object obj) {
        OmniViewModel.Companion unused = OmniViewModel.Companion;
        return b2_2.a;
    }
}
