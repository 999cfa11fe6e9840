package app.search;

import android.widget.EditText;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.search.ValmeDexSearchFragment;

import app.insets.KeyboardUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ShowKeyboardTask implements Runnable {
  public final ValmeDexSearchFragment fragment;

  public ShowKeyboardTask(ValmeDexSearchFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    // A true proxy result skips the toggle.
    if (PatchProxy.applyVoid(this, ShowKeyboardTask.class, "1")) {
      return;
    }
    EditText editText = fragment.searchInput;
    if (editText == null) {
      // An unset searchInput makes Kotlin's helper throw, so the keyboard call never receives
      // null.
      Intrinsics.throwUninitializedPropertyAccessException("searchInput");
      editText = null;
    }
    KeyboardUtils.toggleKeyboard(editText);
  }
}
