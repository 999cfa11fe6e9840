package app.search;

import android.widget.EditText;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.search.ValmeDexSearchFragment;

import app.insets.KeyboardUtils;

import zi2.l0_2;

/**
 * Toggles the soft keyboard for the fragment's search input whenever it runs.
 */
public final class ShowKeyboardTask implements Runnable {
  public final ValmeDexSearchFragment fragment;

  public ShowKeyboardTask(ValmeDexSearchFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    if (PatchProxy.applyVoid(this, ShowKeyboardTask.class, "1")) {
      return;
    }
    EditText editText = fragment.searchInput;
    if (editText == null) {
      l0_2.S("searchInput");
      editText = null;
    }
    KeyboardUtils.toggleKeyboard(editText);
  }
}
