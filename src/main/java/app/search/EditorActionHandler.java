package app.search;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.search.ValmeDexSearchFragment;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
  public final ValmeDexSearchFragment fragment;

  public EditorActionHandler(ValmeDexSearchFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
    Object object = PatchProxy.applyObjectIntObject(EditorActionHandler.class, "1", this, view, actionId, keyEvent);
    // Any result other than the PatchProxyResult.class sentinel came from the proxy and is
    // returned as the handled flag.
    if (object != PatchProxyResult.class) {
      return ((Boolean)object).booleanValue();
    }
    // Returning true consumes the search action; false, e.g. for IME_ACTION_DONE, lets the system
    // apply its default behavior.
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      fragment.performSearch();
      return true;
    }
    return false;
  }
}
