package homepage;

import com.velbeno.gifshow.refresh.RefreshType;

/**
 * A home page the home screen refreshes.
 */
public interface HomeFragmentHost {
    void handleRefresh(RefreshType refreshType);

    void refreshWithPolicy(RefreshType refreshType, boolean needUpdateHomeTab);

    boolean isReadyToRefresh();

    boolean isRefreshing();

    void requestRefresh();
}
