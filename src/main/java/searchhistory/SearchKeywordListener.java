/*
 * Callbacks from a keyword view: collapsed, expanded, and a change in its SearchKeywordViewStatus.
 */
package searchhistory;

import com.velbeno.gifshow.valmedex.search.history.SearchKeywordViewStatus;

import org.jetbrains.annotations.NotNull;

public interface SearchKeywordListener {
    void onCollapsed();

    void onExpanded();

    void onStatusChanged(@NotNull SearchKeywordViewStatus searchKeywordViewStatus);
}
