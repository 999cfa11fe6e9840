package app.search;

import android.view.View;
import android.widget.EditText;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.search.ValmeDexSearchFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ClearInputClickListener implements View.OnClickListener {
  public final ValmeDexSearchFragment fragment;

  public ClearInputClickListener(ValmeDexSearchFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    if (PatchProxy.applyVoidOneRefs(view, this, ClearInputClickListener.class, "1")) {
      return;
    }
    EditText editText = fragment.searchInput;
    // A null searchInput means the lateinit view was never set up; Kotlin's helper always throws
    // here, so the null assignment after it is never reached.
    if (editText == null) {
      Intrinsics.throwUninitializedPropertyAccessException("searchInput");
      editText = null;
    }
    // Setting empty text fires any TextWatcher attached to the field.
    editText.setText("");
  }
}
