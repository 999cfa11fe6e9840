package refresh;

/** A page whose list PageRefreshPresenter reloads: what it allows and how its first load goes. */
public interface RefreshHost {
    /** Reloads the page's content after a pull. */
    void refresh();

    boolean isRefreshEnabled();

    boolean isRefreshIndicatorEnabled();

    /** Whether the spinner shows while a cached first page is being refreshed. */
    boolean isRefreshingAfterCache();

    boolean shouldLoadOnBind();

    boolean isRefreshingOnStart();

    boolean isFirstLoadSkipped();
}
