/*
 * Click handler for one operation item that reports progress, runs the operation, reports the
 * click and may close the panel, in that order. The callback and listener are read from the holder
 * at click time, while the operation and both indices are fixed at bind time.
 */
package app.recycler.layout;

import android.view.View;

import share.config.ShareAction;
import share.listener.ExtraOptions;

public final class OperationClickListener implements View.OnClickListener {
    public final OperationViewHolder holder;
    public final ShareAction operation;
    public final int bundleIndex;
    public final int position;

    public OperationClickListener(OperationViewHolder holder, ShareAction operation, int bundleIndex, int position) {
        this.holder = holder;
        this.operation = operation;
        this.bundleIndex = bundleIndex;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        OperationViewHolder viewHolder = this.holder;
        OperationCallback callback = viewHolder.callback;
        if (callback != null) {
            View itemView = viewHolder.itemView;
            callback.onOperationProgress(this.operation, itemView, this.bundleIndex, this.position);
        }
        this.operation.execute();
        ExtraOptions listener = this.holder.listener;
        if (listener != null) {
            // Indices are 1-based here, so bundle 0, position 0 becomes 1, 1.
            listener.onOperationClick(this.operation, this.bundleIndex + 1, this.position + 1);
        }
        // The panel closes only after execute and both reports have run.
        if (this.operation.getType().mAutoHidePanelWhenClicked) {
            this.holder.panelController.dismiss();
        }
    }
}
