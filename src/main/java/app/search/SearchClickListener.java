package app.search;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.search.ValmeDexSearchFragment;

public final class SearchClickListener implements View.OnClickListener {
  public final ValmeDexSearchFragment fragment;

  public SearchClickListener(ValmeDexSearchFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    // A true proxy result skips the search.
    if (PatchProxy.applyVoidOneRefs(view, this, SearchClickListener.class, "1")) {
      return;
    }
    fragment.performSearch();
  }
}
