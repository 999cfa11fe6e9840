/*
 * Links the drag-dismiss phases to the activity's shrink state, so the shrink mode computed in
 * onPrepare is the id later unregistered in onExit. Each callback first asks PatchProxy and
 * returns at once when it reports the call as handled.
 */
package valmedex.host;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.activity.ValmeDexBaseActivity;
import com.velbeno.gifshow.util.TranslucentHelper;

import app.valmedex.feed.ValmedexShrinkBundleIdParams;
import registry.TransitionRegistry;
import app.transition.DragDismissHelper;

/**
 * Drag-dismiss callbacks for one ValmeDexBaseActivity. They set the shrink target on prepare, clear
 * it on exit and finish the activity on enter.
 */
public final class ActivityHelper extends DragDismissHelper.TransitionCallback {

    public final ValmeDexBaseActivity activity;

    public ActivityHelper(ValmeDexBaseActivity valmeDexBaseActivity) {
        this.activity = valmeDexBaseActivity;
    }

    @Override // app.transition.DragDismissHelper.TransitionCallback
    public void onPrepare() {
        if (PatchProxy.applyVoid(this, ActivityHelper.class, "1")) {
            return;
        }
        // The translucent conversion and the swipe target are each skipped when the matching
        // helper on the activity is null, but the shrink mode is still computed and stored.
        TranslucentHelper translucentHelper = this.activity.translucentHelper;
        if (translucentHelper != null) {
            translucentHelper.convertToTranslucent();
        }
        ValmeDexBaseActivity valmeDexBaseActivity = this.activity;
        // The stored value is needed later, because onExit reads it to unregister the matching
        // transition.
        valmeDexBaseActivity.shrinkMode = ValmedexShrinkBundleIdParams.INSTANCE.computeShrinkDistance(valmeDexBaseActivity.sourceType, valmeDexBaseActivity.getShrinkBase());
        DragDismissHelper dragDismissHelper = this.activity.swipeBackHelper;
        if (dragDismissHelper != null) {
            dragDismissHelper.setTargetId(valmeDexBaseActivity.shrinkMode);
        }
    }

    @Override // app.transition.DragDismissHelper.TransitionCallback
    public void onExit() {
        if (PatchProxy.applyVoid(this, ActivityHelper.class, "2")) {
            return;
        }
        ValmedexShrinkBundleIdParams shrinkParams = ValmedexShrinkBundleIdParams.INSTANCE;
        int shrinkMode = this.activity.shrinkMode;
        // Unregistering happens only when PatchProxy does not handle the call for
        // ValmedexShrinkBundleIdParams, but the mode is reset to 0 in either case.
        if (!PatchProxy.applyVoidInt(ValmedexShrinkBundleIdParams.class, "4", shrinkParams, shrinkMode)) {
            TransitionRegistry.unregister(shrinkMode);
        }
        this.activity.shrinkMode = 0;
    }

    @Override // app.transition.DragDismissHelper.TransitionCallback
    public void onEnter() {
        if (PatchProxy.applyVoid(this, ActivityHelper.class, "3")) {
            return;
        }
        this.activity.finish();
    }
}
