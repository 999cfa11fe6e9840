/*
 * A Kotlin Function0 whose Boolean result comes from PatchProxy when it intercepts the call with
 * key "4" on the TemplatePage class. Otherwise the result comes from the fragment's
 * shouldShowPublishGuide.
 */
package valmedex.template;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.template.ValmeDexTemplateFragment;

import kotlin.jvm.functions.Function0;

/**
 * Delegates to {@link ValmeDexTemplateFragment#shouldShowPublishGuide()}.
 */
public final class TemplateFlagAction implements Function0<Boolean> {
  public final ValmeDexTemplateFragment fragment;

  public TemplateFlagAction(ValmeDexTemplateFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final Boolean invoke() {
    Object patchResult =
        PatchProxy.applyOneRefsWithListener(
            fragment, null, ValmeDexTemplateFragment.TemplatePage.class, "4");
    boolean result;
    if (patchResult != PatchProxyResult.class) {
      result = (Boolean) patchResult;
    } else {
      // onMethodExit is paired only with this path; the intercepted path skips it.
      result = fragment.shouldShowPublishGuide();
      PatchProxy.onMethodExit(ValmeDexTemplateFragment.TemplatePage.class, "4");
    }
    // Boxed back to Boolean, the title bar's back-click result.
    return result;
  }
}
