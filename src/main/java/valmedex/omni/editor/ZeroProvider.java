/*
 * Shared Function0 whose invoke() always returns the boxed Integer 0, reached through its single
 * INSTANCE.
 */
package valmedex.omni.editor;

import kotlin.jvm.functions.Function0;

public final class ZeroProvider implements Function0 {
    public static final ZeroProvider INSTANCE;

    static {
        INSTANCE = new ZeroProvider();
    }

    @Override
    public final Object invoke() {
        OmniEditInputViewModel.Companion companion = OmniEditInputViewModel.INSTANCE;
        return 0;
    }
}
