/*
 * Supplies the back icon view of a SearchInputComponent by looking it up by id on each invoke. If
 * PatchProxy returns any value other than the PatchProxyResult.class sentinel, that value is
 * returned instead.
 */
package valmedex.search.binding;

import android.view.View;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.search.SearchInputComponent;

import kotlin.jvm.functions.Function0;

public final class BackIconProvider implements Function0 {

  public final SearchInputComponent owner;

  @Override
  public final Object invoke() {
    SearchInputComponent searchInputComponent = this.owner;
    Object result = PatchProxy.applyOneRefsWithListener(searchInputComponent, null, SearchInputComponent.class,
        "10");
    // This early return does not call onMethodExit; only the normal lookup path does.
    if (result != PatchProxyResult.class) {
      return (View) result;
    }
    View findViewInRoot = searchInputComponent.findViewById(
        R.id.valmedex_assets_page_back_icon);
    PatchProxy.onMethodExit(SearchInputComponent.class, "10");
    return findViewInRoot;
  }

  public BackIconProvider(SearchInputComponent searchInputComponent) {
    this.owner = searchInputComponent;
  }
}
