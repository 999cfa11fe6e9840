package app.options;

/**
 * Which bars the media preview shows around its pages.
 */
public class PreviewOptions {
    public boolean showTopBar = true;
    public boolean showBottomBar = true;

    public static class Builder {
        public boolean showTopBar = true;
        public boolean showBottomBar = true;
    }
}
