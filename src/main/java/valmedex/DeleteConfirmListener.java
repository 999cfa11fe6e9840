/*
 * Dialog action callback for a confirmed delete. It logs an OPERATION event for the confirmation,
 * then posts a WorkDeleteEvent carrying the work data on RxBus.
 */
package valmedex;

import android.view.View;

import com.kwai.library.widget.popup.dialog.KSDialog;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.explore.reporter.OperationType;
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedRightComponent;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;
import com.velbeno.gifshow.util.rx.RxBus;

import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import app.valmedex.event.WorkDeleteEvent;

import popup.dialog.DialogViewCallback;

public final class DeleteConfirmListener implements DialogViewCallback {
    public final ValmeDexFeedRightComponent feedItem;
    public final ValmeDexSkitWorkMixData data;

    public DeleteConfirmListener(ValmeDexFeedRightComponent feedItem, ValmeDexSkitWorkMixData data) {
        this.feedItem = feedItem;
        this.data = data;
    }

    @Override
    public final void onAction(KSDialog dialog, View view) {
        if (PatchProxy.applyVoidTwoRefs(dialog, view, this, DeleteConfirmListener.class, "1")) {
            return;
        }
        // Both arguments must be non-null even though neither is used further.
        Intrinsics.checkNotNullParameter(dialog, "<unused var>");
        Intrinsics.checkNotNullParameter(view, "<unused var>");
        ValmeDexFeedRightComponent feedItem = this.feedItem;
        Objects.requireNonNull(feedItem);
        // PatchProxy can take over the logging step alone; the event below is posted either way.
        if (!PatchProxy.applyVoid(feedItem, ValmeDexFeedRightComponent.class, "32")) {
            Map<String, Object> params = feedItem.buildOperationParams(OperationType.SHARE_CONFIRM_DELETE);
            // No event is logged when the component builds no parameters.
            if (params != null) {
                feedItem.logEvent("OPERATION", params);
            }
        }
        // The event is posted after logging, on every call that passes the first PatchProxy check.
        RxBus.INSTANCE.post(new WorkDeleteEvent(this.data));
    }
}
