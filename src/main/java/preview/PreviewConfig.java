package preview;

/**
 * The album preview's settings as saved in the "preview_config" preference (JSON); without one,
 * previews keep to a 720 short side, the player helper's default.
 */
public class PreviewConfig {
    public int mPreviewShortSideLimitation = 720;
}
