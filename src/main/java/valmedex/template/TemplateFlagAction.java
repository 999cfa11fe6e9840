package valmedex.template;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.template.ValmeDexTemplateFragment;

import kotlin.jvm.functions.Function0;

/**
 * Delegates to {@link ValmeDexTemplateFragment#showPublishGuideIfNeeded()}.
 */
public final class TemplateFlagAction implements Function0<Object> {
  public final ValmeDexTemplateFragment fragment;

  public TemplateFlagAction(ValmeDexTemplateFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    Object patchResult =
        PatchProxy.applyOneRefsWithListener(
            fragment, null, ValmeDexTemplateFragment.GuideCallbacks.class, "4");
    boolean result;
    // Any result other than the sentinel replaces the fragment call; onMethodExit is only reported
    // when the fragment method actually ran.
    if (patchResult != PatchProxyResult.class) {
      result = (Boolean) patchResult;
    } else {
      result = fragment.showPublishGuideIfNeeded();
      PatchProxy.onMethodExit(ValmeDexTemplateFragment.GuideCallbacks.class, "4");
    }
    // Boxed back to Boolean because Function0 returns an Object.
    return result;
  }
}
