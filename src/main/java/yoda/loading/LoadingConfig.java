package yoda.loading;

/**
 * How a web page's loading cover looks: its loading type, colours, text, size, distance from the
 * top and how long it may show (0: no limit), from the page's launch model.
 */
public final class LoadingConfig {
    public String loadingType;
    public String defaultLoadingColor;
    public String loadingText;
    public String loadingTextColor;
    public String loadingBgColor;
    public String webViewBgColor;
    public float loadingOffsetTop;
    public float loadingWidth;
    public float loadingHeight;
    public long loadingTimeout;
    public String title;
    public String subtitle;
}
