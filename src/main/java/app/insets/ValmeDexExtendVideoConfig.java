package app.insets;

/**
 * Switch config for video extension. Its check (whether the "extend_video_support_model_list"
 * switch names model 1.5) is read inline by its caller, under patch key "4".
 */
public final class ValmeDexExtendVideoConfig {
    public static final ValmeDexExtendVideoConfig INSTANCE = new ValmeDexExtendVideoConfig();

    private ValmeDexExtendVideoConfig() {
    }
}
