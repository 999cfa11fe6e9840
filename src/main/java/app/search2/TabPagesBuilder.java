/*
 * Fills a tab state for the search result container. It selects the container's initial tab, then
 * appends one TabItem per search tab in list order, pairing the tab name with a result fragment. A
 * fragment is reused when the child fragment manager finds one by tag; otherwise a new one is
 * created with the keyword and tab info in its arguments. As a Kotlin Function1 it takes the
 * TabState and returns Unit.
 */
package app.search2;

import android.os.Bundle;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.search.result.ValmeDexSearchResultContainerFragment;
import com.velbeno.gifshow.valmedex.search.result.ValmeDexSearchResultFragment;
import com.velbeno.gifshow.valmedex.search.result.ValmeDexSearchTabUtils;

import valmedex.tabs.ValmeDexTabComponent;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TabPagesBuilder implements Function1 {
    public final ValmeDexSearchResultContainerFragment containerFragment;

    public TabPagesBuilder(ValmeDexSearchResultContainerFragment valmeDexSearchResultContainerFragment) {
        this.containerFragment = valmeDexSearchResultContainerFragment;
    }

    @Override
    public final Object invoke(Object o) {
        ValmeDexSearchResultContainerFragment valmeDexSearchResultContainerFragment = this.containerFragment;
        ValmeDexTabComponent.TabState tabState = (ValmeDexTabComponent.TabState) o;
        // PatchProxy is consulted under the container's class; any result other than the
        // PatchProxyResult.class marker is returned instead of building tabs.
        Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(valmeDexSearchResultContainerFragment, tabState, null, ValmeDexSearchResultContainerFragment.class, "4");
        if (applyTwoRefsWithListener != PatchProxyResult.class) {
            return (Unit) applyTwoRefsWithListener;
        }
        Intrinsics.checkNotNullParameter(tabState, "uiData");
        // The selection is set before any item is added.
        tabState.setSelectedIndex(valmeDexSearchResultContainerFragment.initTabIndex);
        Iterable searchTabs = valmeDexSearchResultContainerFragment.searchTabs;
        // Throws when searchTabs was never set; the null assignment after it is never reached.
        if (searchTabs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchTabs");
            searchTabs = null;
        }
        // Zero-based tab index; throwIndexOverflow fires only if counting wraps past
        // Integer.MAX_VALUE.
        int index = 0;
        for (Object next : searchTabs) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            ValmeDexSearchTabUtils.SearchTab searchTab = (ValmeDexSearchTabUtils.SearchTab) next;
            // Items are appended to the state's existing list, which is not cleared here.
            ArrayList<ValmeDexTabComponent.TabItem> items = tabState.getItems();
            String name = searchTab.getName();
            // A per-index PatchProxy result may supply the fragment instead of the tag lookup.
            Object applyInt = PatchProxy.applyInt(ValmeDexSearchResultContainerFragment.class, "4", valmeDexSearchResultContainerFragment, index);
            ValmeDexSearchResultFragment valmeDexSearchResultFragment;
            if (applyInt != PatchProxyResult.class) {
                valmeDexSearchResultFragment = (ValmeDexSearchResultFragment) applyInt;
            } else {
                // reuse the page fragment the pager already attached for this index
                String tag = "android:switcher:2131363301:" + index;
                // For index 2 the tag ends in ":2". A fragment of another type under that tag
                // would throw ClassCastException.
                valmeDexSearchResultFragment = (ValmeDexSearchResultFragment) valmeDexSearchResultContainerFragment.getChildFragmentManager().findFragmentByTag(tag);
            }
            // Null means the child fragment manager has no fragment for this index yet.
            if (valmeDexSearchResultFragment == null) {
                ValmeDexSearchResultFragment.Companion companion = ValmeDexSearchResultFragment.Companion;
                String keyword = valmeDexSearchResultContainerFragment.keyword;
                // Throws when keyword was never set.
                if (keyword == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("keyword");
                    keyword = null;
                }
                Objects.requireNonNull(companion);
                Object applyTwoRefs = PatchProxy.applyTwoRefs(keyword, searchTab, companion, ValmeDexSearchResultFragment.Companion.class, "1");
                if (applyTwoRefs != PatchProxyResult.class) {
                    valmeDexSearchResultFragment = (ValmeDexSearchResultFragment) applyTwoRefs;
                } else {
                    Intrinsics.checkNotNullParameter(keyword, "keyword");
                    Intrinsics.checkNotNullParameter(searchTab, "tabInfo");
                    // The keyword and the whole SearchTab go into the arguments under
                    // "arg_keyword" and "arg_tabinfo".
                    valmeDexSearchResultFragment = new ValmeDexSearchResultFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("arg_keyword", keyword);
                    bundle.putSerializable("arg_tabinfo", searchTab);
                    valmeDexSearchResultFragment.setArguments(bundle);
                }
                // Only newly created fragments get the flag. For example, with initTabIndex 1 only
                // the second tab's new fragment is marked selected, and reused fragments keep
                // their own state.
                valmeDexSearchResultFragment.setPageSelected(index == valmeDexSearchResultContainerFragment.initTabIndex);
            }
            items.add(new ValmeDexTabComponent.TabItem(name, valmeDexSearchResultFragment));
            index = nextIndex;
        }
        Unit unit = Unit.INSTANCE;
        // Paired with the PatchProxy call at entry; reached only when tabs were built here.
        PatchProxy.onMethodExit(ValmeDexSearchResultContainerFragment.class, "4");
        return unit;
    }
}
