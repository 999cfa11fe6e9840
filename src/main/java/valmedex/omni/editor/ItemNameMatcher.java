/*
 * Kotlin predicate that matches a task input against the input captured at construction by
 * comparing their names, using null-safe equality so two null names also match.
 */
package valmedex.omni.editor;

import valmedex.model.ValmeDexTaskInput;
import app.valmedex.omni.OmniEditViewModel;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ItemNameMatcher implements Function1 {

  public final ValmeDexTaskInput item;

  public ItemNameMatcher(ValmeDexTaskInput item) {
    this.item = item;
  }

  @Override
  public final Object invoke(Object obj) {
    ValmeDexTaskInput it2 = (ValmeDexTaskInput) obj;
    Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(this.item, it2, null, OmniEditViewModel.class, "38");
    if (applyTwoRefsWithListener != PatchProxyResult.class) {
      return ((Boolean) applyTwoRefsWithListener).booleanValue();
    }
    // A null candidate throws here, while a null captured item would instead throw on getName
    // below.
    Intrinsics.checkNotNullParameter(it2, "it");
    boolean g = Intrinsics.areEqual(it2.getName(), this.item.getName());
    PatchProxy.onMethodExit(OmniEditViewModel.class, "38");
    return Boolean.valueOf(g);
  }
}
