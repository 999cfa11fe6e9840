package app.canvas2;

import org.jetbrains.annotations.NotNull;

public final class LayoutDefaults {
    @NotNull
    public static final LayoutDefaults INSTANCE = new LayoutDefaults();
    /**
     * Both flags start at 0. ChannelSendLambda switches defaultSpecVertical to 1 before it sends.
     */
    @NotNull
    public static final uj2.f_2 defaultSpecHorizontal = uj2.d_2.c(0);
    @NotNull
    public static final uj2.f_2 defaultSpecVertical = uj2.d_2.c(0);
    public static final int maxDepth;

    static {
        maxDepth = 8;
    }
}
