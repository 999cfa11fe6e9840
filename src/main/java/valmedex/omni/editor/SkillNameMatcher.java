/*
 * Kotlin predicate over edit elements that is true when an element's name equals the captured
 * name, using an exact, null-safe comparison.
 */
package valmedex.omni.editor;

import app.model.EditElement;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SkillNameMatcher implements Function1 {

  public final String expectedName;

  public SkillNameMatcher(String str) {
    this.expectedName = str;
  }

  @Override
  public final Object invoke(Object obj) {
    EditElement it2 = (EditElement) obj;
    // PatchProxy is keyed on ZenreVelPresenter.class rather than this class, and a non-marker
    // result from it is returned without comparing.
    Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(this.expectedName, it2, null, ZenreVelPresenter.class, "40");
    if (applyTwoRefsWithListener != PatchProxyResult.class) {
      return ((Boolean) applyTwoRefsWithListener).booleanValue();
    }
    Intrinsics.checkNotNullParameter(it2, "it");
    boolean g = Intrinsics.areEqual(it2.getName(), this.expectedName);
    PatchProxy.onMethodExit(ZenreVelPresenter.class, "40");
    return Boolean.valueOf(g);
  }
}
