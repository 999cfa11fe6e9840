/*
 * Reacts to a tab selection in the search result container. The action's index looks up the tab in
 * the container's searchTabs, and that tab's id goes to the container's parent fragment. This
 * happens only when the parent implements HistoryRemoveListener; with any other parent, or none,
 * the selection is ignored. As a Kotlin Function1 it returns Unit.
 */
package app.search2;

import androidx.fragment.app.Fragment;

import app.search.HistoryRemoveListener;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.search.result.ValmeDexSearchResultContainerFragment;
import com.velbeno.gifshow.valmedex.search.result.ValmeDexSearchTabUtils;

import valmedex.tabs.ValmeDexTabComponent;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TabSelectListener implements Function1 {
    public final ValmeDexSearchResultContainerFragment containerFragment;

    public TabSelectListener(ValmeDexSearchResultContainerFragment valmeDexSearchResultContainerFragment) {
        this.containerFragment = valmeDexSearchResultContainerFragment;
    }

    @Override
    public final Object invoke(Object o) {
        ValmeDexSearchResultContainerFragment valmeDexSearchResultContainerFragment = this.containerFragment;
        ValmeDexTabComponent.TabSelectedAction action = (ValmeDexTabComponent.TabSelectedAction) o;
        // Any PatchProxy result other than the PatchProxyResult.class marker is returned instead
        // of forwarding the selection.
        Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(valmeDexSearchResultContainerFragment, action, null, ValmeDexSearchResultContainerFragment.class, "5");
        if (applyTwoRefsWithListener != PatchProxyResult.class) {
            return (Unit) applyTwoRefsWithListener;
        }
        Intrinsics.checkNotNullParameter(action, "it");
        Fragment parentFragment = valmeDexSearchResultContainerFragment.getParentFragment();
        HistoryRemoveListener historyRemoveListener = null;
        // instanceof is false for a null parent as well, so the listener stays null.
        if (parentFragment instanceof HistoryRemoveListener) {
            historyRemoveListener = (HistoryRemoveListener) parentFragment;
        }
        if (historyRemoveListener != null) {
            List<ValmeDexSearchTabUtils.SearchTab> searchTabs = valmeDexSearchResultContainerFragment.searchTabs;
            // Throws when searchTabs was never set.
            if (searchTabs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("searchTabs");
                searchTabs = null;
            }
            // The index must lie within searchTabs, or List.get throws. For example, index 1 sends
            // the second tab's id.
            historyRemoveListener.onSearchTabSelected(searchTabs.get(action.getIndex()).getId());
        }
        Unit unit = Unit.INSTANCE;
        // Paired with the PatchProxy call at entry, on the path where no patch result was
        // returned.
        PatchProxy.onMethodExit(ValmeDexSearchResultContainerFragment.class, "5");
        return unit;
    }
}
