/*
 * Supplies the search EditText of a SearchInputComponent, found by id and cast on each invoke. A
 * PatchProxy value other than the PatchProxyResult.class sentinel replaces the lookup.
 */
package valmedex.search.binding;

import android.widget.EditText;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.search.SearchInputComponent;

import kotlin.jvm.functions.Function0;

public final class SearchEditTextProvider implements Function0 {

  public final SearchInputComponent owner;

  @Override
  public final Object invoke() {
    SearchInputComponent searchInputComponent = this.owner;
    Object result = PatchProxy.applyOneRefsWithListener(searchInputComponent, null, SearchInputComponent.class,
        "8");
    if (result != PatchProxyResult.class) {
      return (EditText) result;
    }
    // The cast fails if the view found under this id is not an EditText.
    EditText editText = (EditText) searchInputComponent.findViewById(
        R.id.valmedex_assets_search_edit);
    PatchProxy.onMethodExit(SearchInputComponent.class, "8");
    return editText;
  }

  public SearchEditTextProvider(SearchInputComponent searchInputComponent) {
    this.owner = searchInputComponent;
  }
}
