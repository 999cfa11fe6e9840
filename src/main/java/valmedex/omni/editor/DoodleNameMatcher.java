/*
 * Kotlin predicate that tests whether a payload resource belongs to a captured task input by name.
 * It removes every "doodle_" from the input's name, appends "__doodle" and requires the resource's
 * name to equal the result exactly.
 */
package valmedex.omni.editor;

import valmedex.model.CallbackPayloadResource;
import valmedex.model.ValmeDexTaskInput;
import app.valmedex.omni.OmniEditViewModel;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DoodleNameMatcher implements Function1 {

  public final ValmeDexTaskInput item;

  public DoodleNameMatcher(ValmeDexTaskInput item) {
    this.item = item;
  }

  @Override
  public final Object invoke(Object obj) {
    CallbackPayloadResource it2 = (CallbackPayloadResource) obj;
    Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(this.item, it2, null, OmniEditViewModel.class, "39");
    if (applyTwoRefsWithListener != PatchProxyResult.class) {
      return ((Boolean) applyTwoRefsWithListener).booleanValue();
    }
    Intrinsics.checkNotNullParameter(it2, "it");
    // Example: input "doodle_cat" gives "cat__doodle", and a null input name gives "__doodle". The
    // replace call drops every occurrence, not only a leading one, and is case-sensitive because
    // ignoreCase is false.
    String name = it2.getName();
    String itemName = this.item.getName();
    // Element "doodle_<x>" matches the doodle item "<x>__doodle"
    boolean g = Intrinsics.areEqual(name, StringsKt.replace(itemName == null ? "" : itemName, "doodle_", "", false) + "__doodle");
    PatchProxy.onMethodExit(OmniEditViewModel.class, "39");
    return Boolean.valueOf(g);
  }
}
