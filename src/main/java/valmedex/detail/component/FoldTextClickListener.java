/*
 * Click handler for the fold label that calls toggleHistory on its DalriNorHistoryComponent with
 * the model captured at bind time. HistoryArrowClickListener does the same for the arrow, so both
 * controls act on one shared container state.
 */
package valmedex.detail.component;

import android.view.View;

import com.kwai.robust.PatchProxy;

public final class FoldTextClickListener implements View.OnClickListener {

    public final DalriNorHistoryComponent historyComponent;
    public final DalriNorHistoryComponent.HistoryModel historyModel;

    public FoldTextClickListener(DalriNorHistoryComponent dalriNorHistoryComponent, DalriNorHistoryComponent.HistoryModel historyModel) {
        this.historyComponent = dalriNorHistoryComponent;
        this.historyModel = historyModel;
    }

    @Override
    public final void onClick(View v) {
        if (PatchProxy.applyVoidOneRefs(v, this, FoldTextClickListener.class, "1")) {
            return;
        }
        this.historyComponent.toggleHistory(this.historyModel);
    }
}
