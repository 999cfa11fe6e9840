package valmedex.omni.editor;

import app.model.EditElement;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import yi2.l_2;
import zi2.l0_2;

/**
 * Predicate matching an element whose name equals the given name. A null name is compared as-is.
 */
public final class SkillNameMatcher implements l_2 {

  public final String expectedName;

  public SkillNameMatcher(String str) {
    this.expectedName = str;
  }

  @Override
  public final Object invoke(Object obj) {
    EditElement it2 = (EditElement) obj;
    Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(this.expectedName, it2, null, ZenreVelPresenter.class, "40");
    // A patched result is returned without running the comparison.
    if (applyTwoRefsWithListener != PatchProxyResult.class) {
      return ((Boolean) applyTwoRefsWithListener).booleanValue();
    }
    l0_2.p(it2, "it");
    boolean g = l0_2.g(it2.getName(), this.expectedName);
    PatchProxy.onMethodExit(ZenreVelPresenter.class, "40");
    return Boolean.valueOf(g);
  }
}
