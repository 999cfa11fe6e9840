package app.search;

import android.app.Activity;
import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.search.ValmeDexSearchFragment;

public final class BackClickListener implements View.OnClickListener {
  public final ValmeDexSearchFragment fragment;

  public BackClickListener(ValmeDexSearchFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    // A true result from PatchProxy means the click was already handled, so nothing else runs.
    if (PatchProxy.applyVoidOneRefs(view, this, BackClickListener.class, "1")) {
      return;
    }
    Activity activity = fragment.getActivity();
    // getActivity returns null once the fragment is detached, so finish only runs while attached.
    if (activity != null) {
      activity.finish();
    }
  }
}
