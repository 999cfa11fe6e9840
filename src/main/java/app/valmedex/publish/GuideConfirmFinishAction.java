/*
 * No-argument callback that finishes the activity hosting the PublishGuideConfirmDialog captured
 * at construction. invoke first asks PatchProxy for a replacement result and returns it as the
 * Unit result if there is one. Otherwise it finishes the activity, if any, and calls onMethodExit.
 */
package app.valmedex.publish;

import android.app.Activity;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.publish.ValmeDexPublishFragment;
import com.velbeno.gifshow.valmedex.view.PublishGuideConfirmDialog;

import kotlin.Unit;

public final class GuideConfirmFinishAction implements kotlin.jvm.functions.Function0 {
    public final PublishGuideConfirmDialog $this_showPublishGuideIfNeeded;

    @Override
    public final Unit invoke() {
        PublishGuideConfirmDialog publishGuideConfirmDialog = $this_showPublishGuideIfNeeded;
        // The lookup and onMethodExit use the same class and id, ValmeDexPublishFragment and "4";
        // keep them matched.
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(publishGuideConfirmDialog, null, ValmeDexPublishFragment.class, "4");
        // PatchProxyResult.class marks that there is no replacement; any other object is returned
        // as it is.
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (Unit) applyOneRefsWithListener;
        }

        Activity activity;
        // A null activity means nothing is finished, and Unit is still returned.
        if ((activity = publishGuideConfirmDialog.getActivity()) != null) {
            activity.finish();
        }

        Unit unit = Unit.INSTANCE;
        PatchProxy.onMethodExit(ValmeDexPublishFragment.class, "4");
        return unit;
    }

    public GuideConfirmFinishAction(PublishGuideConfirmDialog publishGuideConfirmDialog) {
        $this_showPublishGuideIfNeeded = publishGuideConfirmDialog;
    }
}
