package pager;

import com.kwai.kcmp.core.nvi.serialization.json.JsonObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A KCMP page as the bridge drives it: created by its registered creator, initialized with the
 * instance id and page data, then sent pager and view events until it is released.
 */
public interface PageHost {
    void setUrl(@NotNull String url);

    void setTimestamps(@NotNull PagerTimestamps timestamps);

    void initPager(@NotNull String instanceId, @NotNull JsonObject pageData);

    void onReceivePagerEvent(@NotNull String event, @NotNull JsonObject data);

    void onViewEvent(int viewId, @NotNull String action, @Nullable JsonObject data);

    void onActive();

    void release();
}
