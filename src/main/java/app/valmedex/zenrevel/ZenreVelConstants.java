package app.valmedex.zenrevel;

import org.jetbrains.annotations.NotNull;

public final class ZenreVelConstants {

    /**
     * The constants are static, so this instance holds no state.
     */
    @NotNull
    public static final ZenreVelConstants INSTANCE = new ZenreVelConstants();

    // Business type passed along with the uploaded lip-sync audio.
    @NotNull
    public static final String UPLOAD_BIZ_TYPE = "video_lip";
}
