/*
 * A Kotlin Function0 that, when invoked, finds the activity the dialog is attached to, finishes it
 * and returns Unit. PatchProxy is consulted first, with the dialog and the
 * ValmeDexTemplateFragment class under key "4". Any result other than the PatchProxyResult.class
 * sentinel is returned as is, and the body and onMethodExit are then skipped.
 */
package valmedex.template;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.template.ValmeDexTemplateFragment;
import com.velbeno.gifshow.valmedex.view.PublishGuideConfirmDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Finishes the activity that hosts the dialog.
 */
public final class DismissGuideAction implements Function0<Unit> {
  public final PublishGuideConfirmDialog dialog;

  public DismissGuideAction(PublishGuideConfirmDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final Unit invoke() {
    Fragment fragment = this.dialog;
    Object patchResult =
        PatchProxy.applyOneRefsWithListener(fragment, null, ValmeDexTemplateFragment.class, "4");
    if (patchResult != PatchProxyResult.class) {
      return (Unit) patchResult;
    }
    Activity activity = fragment.getActivity();
    // getActivity returns null once the dialog fragment is detached; then nothing is finished, but
    // Unit is still returned.
    if (activity != null) {
      activity.finish();
    }
    PatchProxy.onMethodExit(ValmeDexTemplateFragment.class, "4");
    return Unit.INSTANCE;
  }
}
