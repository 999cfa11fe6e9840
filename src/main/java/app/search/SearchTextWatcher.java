package app.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.search.ValmeDexSearchFragment;
import com.velbeno.gifshow.valmedex.search.ValmeDexSearchSuggestionFragment;

import java.util.Objects;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class SearchTextWatcher implements TextWatcher {
  public final ValmeDexSearchFragment fragment;

  public SearchTextWatcher(ValmeDexSearchFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable editable) {
    if (PatchProxy.applyVoidOneRefs(editable, this, SearchTextWatcher.class, "1")) {
      return;
    }
    View view = null;
    // String.valueOf turns a null Editable into "null", which counts as non-blank; whitespace-only
    // input such as "  " trims to empty and counts as blank.
    if (StringsKt.trim(String.valueOf(editable)).toString().length() == 0) {
      ValmeDexSearchFragment searchFragment = fragment;
      View closeIcon = searchFragment.closeIcon;
      // A null closeIcon means the lateinit view was never set up; the helper throws, so
      // setVisibility never sees null.
      if (closeIcon == null) {
        Intrinsics.throwUninitializedPropertyAccessException("closeIcon");
      } else {
        view = closeIcon;
      }
      // The clear icon is hidden while the query is empty.
      view.setVisibility(View.GONE);
      searchFragment.showSearchHistory();
    } else {
      // Show the suggestion list in the child container
      Fragment fragment2 = fragment;
      Objects.requireNonNull(fragment2);
      // The transaction runs only when the proxy reports the fragment's call as unhandled.
      if (!PatchProxy.applyVoidOneRefs(null, fragment2, ValmeDexSearchFragment.class, "10")) {
        FragmentTransaction fragmentTransaction = fragment2.getChildFragmentManager().beginTransaction();
        ValmeDexSearchSuggestionFragment.Companion companion = ValmeDexSearchSuggestionFragment.Companion;
        Objects.requireNonNull(companion);
        Object object = PatchProxy.applyOneRefs(null, companion, ValmeDexSearchSuggestionFragment.Companion.class, "1");
        // A new suggestion fragment is built on every non-blank edit, so each keystroke replaces
        // the previous one in the container.
        ValmeDexSearchSuggestionFragment valmeDexSearchSuggestionFragment = object != PatchProxyResult.class ? (ValmeDexSearchSuggestionFragment)object : new ValmeDexSearchSuggestionFragment();
        fragmentTransaction.replace(R.id.child_fragment_container, valmeDexSearchSuggestionFragment);
        // commitAllowingStateLoss lets the swap go through even after the host's state was saved,
        // at the cost of losing it on restore.
        fragmentTransaction.commitAllowingStateLoss();
      }

      View closeIcon = fragment.closeIcon;
      if (closeIcon == null) {
        Intrinsics.throwUninitializedPropertyAccessException("closeIcon");
      } else {
        view = closeIcon;
      }
      view.setVisibility(View.VISIBLE);
    }
  }
}
