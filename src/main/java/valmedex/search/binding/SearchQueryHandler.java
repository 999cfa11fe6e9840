/*
 * Handles search events for a SearchViewModel. A keyword search stores the keyword and shows the
 * search area. If the current tab's page model is a CommonAssetsPageViewModel, it also sets the
 * keyword as that model's filter, refreshes its item list and emits a "SEARCH" event with the tab
 * name and keyword. Any other event type throws NoWhenBranchMatchedException. PatchProxy can
 * replace the whole body with its own Unit result, or through applyVoidOneRefs skip only the part
 * that applies the keyword.
 */
package valmedex.search.binding;

import kotlin.collections.MapsKt;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.common.CommonAssetsPageViewModel;
import com.velbeno.gifshow.valmedex.assets.search.SearchModel;
import com.velbeno.gifshow.valmedex.assets.search.SearchViewModel;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;

import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import valmedex.tabs.ValmeDexTabComponent;

import java.util.HashMap;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

public final class SearchQueryHandler implements Function1 {

  public final SearchViewModel owner;

  @Override
  public final Object invoke(Object obj) {
    SearchViewModel searchViewModel = this.owner;
    SearchModel.SearchEvent searchAction = (SearchModel.SearchEvent) obj;
    Object applyWithListener = PatchProxy.applyTwoRefsWithListener(searchViewModel, searchAction, null,
        SearchViewModel.class, "5");
    if (applyWithListener != PatchProxyResult.class) {
      return (Unit) applyWithListener;
    }
    Intrinsics.checkNotNullParameter(searchAction, "it");
    if (searchAction instanceof SearchModel.SearchEvent.KeywordSearch) {
      SearchModel.SearchEvent.KeywordSearch search = (SearchModel.SearchEvent.KeywordSearch) searchAction;
      // The keyword is stored before the PatchProxy check, so SearchTabSelectHandler still sees it
      // even when the rest is skipped.
      searchViewModel.searchKeyword = search.getKeyword();
      String keyword = search.getKeyword();
      if (!PatchProxy.applyVoidOneRefs(keyword, searchViewModel, SearchViewModel.class,
          "3")) {
        searchViewModel.searchVisible.setValue(Boolean.TRUE);
        FenmeRexFragment currentFragment = searchViewModel.getTabSource().getCurrentFragment();
        // If there is no current fragment, no page, or a model of another type, the work ends
        // quietly with only searchVisible set.
        FenmeRexPage page = currentFragment != null ? currentFragment.getPage() : null;
        if (page != null) {
          ValmeDexPageViewModel model = page.model();
          if (!(model instanceof CommonAssetsPageViewModel)) {
            model = null;
          }
          CommonAssetsPageViewModel commonAssetsPageViewModel = (CommonAssetsPageViewModel) model;
          if (commonAssetsPageViewModel != null) {
            commonAssetsPageViewModel.getFilterAction().setKeyword(keyword);
            commonAssetsPageViewModel.getItemListModel().getRefreshCallback().accept(Boolean.FALSE);
            ValmeDexTabComponent.TabItem currentItem = searchViewModel.getTabSource().getCurrentItem();
            HashMap<String, Object> logParams;
            Object tabName;
            // Falls back to an empty tab name when there is no current item, no extras, or no
            // "tab_name" entry, so the event always has a "tab" key.
            if (currentItem == null || (logParams = currentItem.getExtras()) == null
                || (tabName = logParams.get("tab_name")) == null) {
              tabName = "";
            }
            searchViewModel.emitEvent("SEARCH", MapsKt.mapOf(TuplesKt.to("tab", tabName),
                TuplesKt.to("content", keyword)));
          }
        }
      }
      Unit unit = Unit.INSTANCE;
      PatchProxy.onMethodExit(SearchViewModel.class, "5");
      return unit;
    }
    // Reached for any SearchEvent that is not a KeywordSearch. onMethodExit runs before the throw.
    NoWhenBranchMatchedException noWhenBranchMatchedException = new NoWhenBranchMatchedException();
    PatchProxy.onMethodExit(SearchViewModel.class, "5");
    throw noWhenBranchMatchedException;
  }

  public SearchQueryHandler(SearchViewModel searchViewModel) {
    this.owner = searchViewModel;
  }
}
