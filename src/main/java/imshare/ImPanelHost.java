package imshare;

import java.util.List;

import sharedata.ShareTarget;

/**
 * What the IM share panel's presenter asks of the panel that hosts it: its selection, the typed
 * keyword, its modes, and to go back to the first page or close.
 */
public interface ImPanelHost {
    boolean isMultiSelectMode();

    String getKeyword();

    List<ShareTarget> getSelectedUsers();

    boolean isAggregateEnabled();

    boolean isImShareEnabled();

    void resetToFirstPage();

    void dismissPanel();

    void showGuideBubble();
}
