/*
 * Turns a WorkChain response into history entries for DetailFeedAssetInfoViewModel. It clears the
 * history list and collects the prompt values of the chain's items in key order. It may also push
 * the first entry into the prompt text, and for extend-video tasks it switches the image list to
 * the first chain item. With non-null data it notifies the history model if anything was added and
 * then calls onComplete. With null data it only clears the list, and onComplete is not called.
 */
package app.valmedex.ui2;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskType;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;
import io.reactivex.functions.Consumer;
import valmedex.model.ValmeDexArgument;
import valmedex.model.WorkChain;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import java.util.Objects;

/**
 * Fills the history list from a WorkChain, then invokes onComplete.
 */
public final class HistoryRequestConsumer<T> implements Consumer {
    public final DetailFeedAssetInfoViewModel viewModel;
    public final ValmeDexWorkItem workItem;
    public final Function0<Unit> onComplete;

    @Override
    public void accept(Object o) {
        WorkChain response = (WorkChain) o;
        if (!PatchProxy.applyVoidOneRefs(response, this, HistoryRequestConsumer.class, "1")) {
            this.viewModel.getHistoryModel().getHistoryList().clear();
            if (response.getData() != null) {
                // History entries are keyed "0", "1", ... without gaps.
                for (int i = 0; response.getData().containsKey(String.valueOf(i)); i++) {
                    ValmeDexWorkItem historyItem = (ValmeDexWorkItem) response.getData()
                            .get(String.valueOf(i));
                    if (historyItem != null) {
                        ValmeDexTaskInfo taskInfo = historyItem.getTaskInfo();
                        if (taskInfo != null) {
                            Iterable arguments = taskInfo.getArguments();
                            if (arguments != null) {
                                DetailFeedAssetInfoViewModel viewModel = this.viewModel;
                                // Every argument named prompt is added, so one item can add
                                // several entries or none.
                                for (ValmeDexArgument argument : (Iterable<ValmeDexArgument>) arguments) {
                                    if (Objects.equals(argument.getName(), "prompt")) {
                                        viewModel.getHistoryModel().getHistoryList().add(argument.getValue());
                                    }
                                }
                            }
                        }
                    }
                    // At i == 0 the list holds only item 0's prompts, so first() returns item 0's
                    // first prompt.
                    if (i == 0) {
                        ValmeDexTaskInfo taskInfo = workItem.getTaskInfo();
                        if (taskInfo != null && taskInfo.shouldUseFirstPrompt()
                                && !this.viewModel.getHistoryModel().getHistoryList().isEmpty()) {
                            this.viewModel.getTaskStateModel().getPromptText()
                                    .setValue(CollectionsKt.first(this.viewModel.getHistoryModel().getHistoryList()));
                        }
                    }
                    if (i == 0) {
                        ValmeDexTaskInfo taskInfo = workItem.getTaskInfo();
                        // A null task info compares as null and never matches the extend-video
                        // type.
                        if (Objects.equals(taskInfo != null ? taskInfo.getType() : null,
                                ValmeDexTaskType.EXTENT_VIDEO.getValue())) {
                            this.viewModel.getImageListModel().setTaskModel(historyItem);
                            this.viewModel.getImageListModel().startLoading();
                        }
                    }
                }
                // An empty result sends no notification, so views keep their previous rendering
                // even though the list was cleared.
                if (!this.viewModel.getHistoryModel().getHistoryList().isEmpty()) {
                    this.viewModel.getHistoryModel().notifyChanged();
                }
                onComplete.invoke();
            }
        }
    }

    public HistoryRequestConsumer(DetailFeedAssetInfoViewModel viewModel, ValmeDexWorkItem workItem, Function0<Unit> onComplete) {
        this.viewModel = viewModel;
        this.workItem = workItem;
        this.onComplete = onComplete;
    }
}
