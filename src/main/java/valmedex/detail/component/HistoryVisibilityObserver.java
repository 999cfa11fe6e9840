/*
 * Observer on HistoryModel's visibility LiveData that renders the captured model's history into
 * its DalriNorHistoryComponent each time the value becomes true; false values and
 * PatchProxy-handled calls return before rendering.
 */
package valmedex.detail.component;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

public final class HistoryVisibilityObserver<T> implements Observer<Boolean> {

    public final DalriNorHistoryComponent historyComponent;
    public final DalriNorHistoryComponent.HistoryModel historyModel;

    public HistoryVisibilityObserver(DalriNorHistoryComponent dalriNorHistoryComponent, DalriNorHistoryComponent.HistoryModel historyModel) {
        this.historyComponent = dalriNorHistoryComponent;
        this.historyModel = historyModel;
    }

    @Override
    public void onChanged(Boolean bool) {
        if (PatchProxy.applyVoidOneRefs(bool, this, HistoryVisibilityObserver.class, "1") || !bool.booleanValue()) {
            return;
        }
        this.historyComponent.renderHistory(this.historyModel.getHistory());
    }
}
