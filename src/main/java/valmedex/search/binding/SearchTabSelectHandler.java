/*
 * Keeps the selected tab's page in step with the current search keyword. On a tab selection it
 * looks up the tab item at the given index. If that item's page model is a
 * CommonAssetsPageViewModel whose filter keyword differs from SearchViewModel.searchKeyword, it
 * sets the keyword and refreshes the item list. PatchProxy can replace the whole body, the part
 * after the index is read, or just the item lookup.
 */
package valmedex.search.binding;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.common.CommonAssetsPageViewModel;
import com.velbeno.gifshow.valmedex.assets.search.SearchViewModel;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import valmedex.tabs.ValmeDexTabComponent;

import kotlin.jvm.internal.Intrinsics;

public final class SearchTabSelectHandler implements Function1 {

  public final SearchViewModel owner;

  @Override
  public final Object invoke(Object obj) {
    SearchViewModel searchViewModel = this.owner;
    ValmeDexTabComponent.TabSelectedAction tabSelectedAction = (ValmeDexTabComponent.TabSelectedAction) obj;
    Object applyWithListener = PatchProxy.applyTwoRefsWithListener(searchViewModel, tabSelectedAction, null,
        SearchViewModel.class, "6");
    if (applyWithListener != PatchProxyResult.class) {
      return (Unit) applyWithListener;
    }
    Intrinsics.checkNotNullParameter(tabSelectedAction, "it");
    int index = tabSelectedAction.getIndex();
    if (!PatchProxy.applyVoidInt(SearchViewModel.class, "2", searchViewModel, index)) {
      ValmeDexTabComponent tabComponent = searchViewModel.getTabSource();
      Object tabResult = PatchProxy.applyInt(ValmeDexTabComponent.class, "3", tabComponent, index);
      ValmeDexTabComponent.TabItem tabItem;
      if (tabResult != PatchProxyResult.class) {
        tabItem = (ValmeDexTabComponent.TabItem) tabResult;
      } else if (index >= 0
          && index < tabComponent.getUiData().getItems().size()) {
        tabItem = tabComponent.getUiData()
            .getItems().get(index);
      } else {
        tabItem = null;
      }
      if (tabItem != null) {
        FenmeRexFragment fragment = tabItem.getFragment();
        FenmeRexPage page = fragment != null ? fragment.getPage() : null;
        if (page != null) {
          ValmeDexPageViewModel model = page.model();
          if (!(model instanceof CommonAssetsPageViewModel)) {
            model = null;
          }
          CommonAssetsPageViewModel commonAssetsPageViewModel = (CommonAssetsPageViewModel) model;
          // Intrinsics.areEqual treats two nulls as equal, so a page with no keyword and a null
          // searchKeyword are left alone. Comparing first avoids a refresh when the page already
          // shows the keyword.
          if (commonAssetsPageViewModel != null && !Intrinsics.areEqual(
              commonAssetsPageViewModel.getFilterAction().getKeyword(), searchViewModel.searchKeyword)) {
            commonAssetsPageViewModel.getFilterAction().setKeyword(
                searchViewModel.searchKeyword);
            commonAssetsPageViewModel.getItemListModel().getRefreshCallback().accept(Boolean.FALSE);
          }
        }
      }
    }
    Unit unit = Unit.INSTANCE;
    PatchProxy.onMethodExit(SearchViewModel.class, "6");
    return unit;
  }

  public SearchTabSelectHandler(SearchViewModel searchViewModel) {
    this.owner = searchViewModel;
  }
}
