/*
 * Supplies the search text button view of a SearchInputComponent, looked up by id on each invoke.
 * A PatchProxy value other than the PatchProxyResult.class sentinel is returned in its place.
 */
package valmedex.search.binding;

import android.view.View;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.search.SearchInputComponent;

import kotlin.jvm.functions.Function0;

public final class SearchTextButtonProvider implements Function0 {

  public final SearchInputComponent searchInputComponent;

  @Override
  public final Object invoke() {
    SearchInputComponent component = this.searchInputComponent;
    Object result = PatchProxy.applyOneRefsWithListener(component, null, SearchInputComponent.class,
        "9");
    // This early return skips onMethodExit, which only the normal path calls.
    if (result != PatchProxyResult.class) {
      return (View) result;
    }
    View findViewInRoot = component.findViewById(
        R.id.valmedex_search_text_button);
    PatchProxy.onMethodExit(SearchInputComponent.class, "9");
    return findViewInRoot;
  }

  public SearchTextButtonProvider(SearchInputComponent searchInputComponent) {
    this.searchInputComponent = searchInputComponent;
  }
}
