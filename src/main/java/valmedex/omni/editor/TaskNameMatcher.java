/*
 * Kotlin predicate that accepts an argument when its name equals the string captured at
 * construction. It uses null-safe equality, so a null name matches a null expected string.
 */
package valmedex.omni.editor;

import valmedex.model.ValmeDexArgument;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TaskNameMatcher implements Function1 {

  public final String expectedName;

  public TaskNameMatcher(String str) {
    this.expectedName = str;
  }

  @Override
  public final Object invoke(Object obj) {
    ValmeDexArgument it2 = (ValmeDexArgument) obj;
    Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(this.expectedName, it2, null, TaskNameMatcher.class, "41");
    if (applyTwoRefsWithListener != PatchProxyResult.class) {
      return ((Boolean) applyTwoRefsWithListener).booleanValue();
    }
    // A null argument is rejected with an exception before its name is read.
    Intrinsics.checkNotNullParameter(it2, "it");
    boolean g = Intrinsics.areEqual(it2.getName(), this.expectedName);
    PatchProxy.onMethodExit(TaskNameMatcher.class, "41");
    return Boolean.valueOf(g);
  }
}
