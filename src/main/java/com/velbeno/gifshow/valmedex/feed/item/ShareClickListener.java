/*
 * Handles a tap on the share button. It reports a SHARE operation through the component, then runs
 * the model's pending action if one is set. A null action means the tap only produces the report.
 */
package com.velbeno.gifshow.valmedex.feed.item;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.explore.reporter.OperationType;

import java.util.Map;

public final class ShareClickListener implements View.OnClickListener {
    public final ValmeDexFeedRightComponent presenter;
    public final ValmeDexFeedRightComponent.FeedRightModel componentState;

    public ShareClickListener(ValmeDexFeedRightComponent presenter, ValmeDexFeedRightComponent.FeedRightModel data) {
        this.presenter = presenter;
        this.componentState = data;
    }

    @Override
    public final void onClick(View v) {
        if (PatchProxy.applyVoidOneRefs(v, this, ShareClickListener.class, "1")) return;
        ValmeDexFeedRightComponent component = this.presenter;
        // The report is skipped when PatchProxy handles it or the parameter map is null, but the
        // pending action below still runs.
        if (!PatchProxy.applyVoid(component, ValmeDexFeedRightComponent.class, "27")) {
            Map<String, Object> params = component.buildOperationParams(OperationType.SHARE);
            if (params != null) {
                component.reportElementClick("OPERATION", params);
            }
        }
        // The action is read at click time, so whichever runnable was last stored on the model is
        // the one that runs.
        Runnable runnable = this.componentState.pendingAction;
        if (runnable != null) {
            runnable.run();
        }
    }
}
