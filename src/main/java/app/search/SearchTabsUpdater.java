package app.search;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.search.ValmeDexSearchFragment;
import com.velbeno.gifshow.valmedex.search.result.ValmeDexSearchTabUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import response.Response2;

import kotlin.text.StringsKt;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class SearchTabsUpdater implements Consumer {
  public final ValmeDexSearchFragment fragment;

  public SearchTabsUpdater(ValmeDexSearchFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void accept(Object o) {
    // The casts assume the stream emits Response2 values whose body is a SearchTabsResponse;
    // anything else throws ClassCastException.
    Response2 response = (Response2) o;
    if (PatchProxy.applyVoidOneRefs(response, this, SearchTabsUpdater.class, "1")) {
      return;
    }
    SearchTabsResponse.Data data = ((SearchTabsResponse) response.body()).getData();
    if (data != null) {
      List<String> tabs = data.getTabs();
      if (tabs != null) {
        ValmeDexSearchFragment searchFragment = fragment;
        // An empty list is skipped, so the fragment keeps its current default tabs rather than
        // being given none.
        if (!tabs.isEmpty()) {
          ValmeDexSearchTabUtils utils = ValmeDexSearchTabUtils.INSTANCE;
          Objects.requireNonNull(utils);
          // A non-sentinel proxy result stands in for the whole id-to-tab conversion below.
          Object object = PatchProxy.applyOneRefs(tabs, utils, ValmeDexSearchTabUtils.class, "1");
          List list;
          if (object != PatchProxyResult.class) {
            list = (List) object;
          } else {
            Intrinsics.checkNotNullParameter(tabs, "idList");
            ArrayList tabList = new ArrayList<>();
            list = tabList;
            // Map each tab id to its known tab, skipping unknown ids
            for (String tabId : tabs) {
              ValmeDexSearchTabUtils tabUtils = ValmeDexSearchTabUtils.INSTANCE;
              Objects.requireNonNull(tabUtils);
              Object found = PatchProxy.applyOneRefs(tabId, tabUtils, ValmeDexSearchTabUtils.class, "3");
              ValmeDexSearchTabUtils.SearchTab tab;
              if (found == PatchProxyResult.class) {
                Intrinsics.checkNotNullParameter(tabId, "tabId");
                // Linear scan of searchTabs where the first matching tab wins. Ids with no match are
                // dropped, and a repeated id adds its tab again.
                Iterator<ValmeDexSearchTabUtils.SearchTab> iterator = ValmeDexSearchTabUtils.INSTANCE.getSearchTabs().iterator();
                Object match = null;
                while (iterator.hasNext()) {
                  Object candidate = iterator.next();
                  // The comparison ignores case, so an id "skit" matches a tab whose id is "SKIT".
                  if (StringsKt.equals(((ValmeDexSearchTabUtils.SearchTab) candidate).getId(), tabId, true)) {
                    match = candidate;
                    break;
                  }
                }
                tab = (ValmeDexSearchTabUtils.SearchTab) match;
              } else {
                tab = (ValmeDexSearchTabUtils.SearchTab) found;
              }
              if (tab != null) {
                tabList.add(tab);
              }
            }
          }
          // Example: if one tab has id "USER", ids ["USER", "x", "user"] give a list with that tab
          // twice and "x" dropped.
          searchFragment.setDefaultTabs(list);
        }
      }
    }
  }
}
