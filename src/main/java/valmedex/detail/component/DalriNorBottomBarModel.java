/*
 * View model for the bottom bar that holds an optional edit-event listener and the optional
 * WorkHistoryItem it acts on; both start null, and only task has a getter.
 */
package valmedex.detail.component;

import com.velbeno.gifshow.valmedex.assets.detail.component.EditEvent;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

import app.valmedex.component.BaseViewModel;

import valmedex.model.WorkHistoryItem;

import org.jetbrains.annotations.Nullable;

public final class DalriNorBottomBarModel extends BaseViewModel {
    @Nullable
    public FenmeRexModel.Consumer<EditEvent> editListener;
    @Nullable
    public WorkHistoryItem task;

    @Nullable
    public final WorkHistoryItem getTask() {
        return this.task;
    }
}
