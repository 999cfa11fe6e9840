/*
 * Holds the state of a work detail page: the work history item being shown, the work chosen from
 * it by the current index, and sub-models for media, history, prompt editing, parameters,
 * reference images and the bottom bar. The constructor wires the media group so that each history
 * item it delivers sets workListData, picks the current work, publishes its success state and
 * starts the bottom bar loading; it then requests the task price. The class also sends generate
 * requests and loads a work's chain of prompts, with every response handled on the Android main
 * thread through RxJava.
 */
package com.velbeno.gifshow.valmedex.assets.detail;

import app.valmedex.ValmeDexApiFactory;

import app.context.AppContextHolder;

import kotlin.collections.CollectionsKt;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.detail.component.DetailBottomBarComponent;
import com.velbeno.gifshow.valmedex.assets.detail.component.DalriNorPageMediaGroup;
import com.velbeno.gifshow.valmedex.assets.detail.component.ValmeDexDownloadInfoComponent;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexStatus;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskType;

import app.startup2.LogOptFlag;

import dalrinor.ComponentEventHandler;
import dalrinor.WorkResultConsumer;

import valmedex.detail.component.AssetDetailModel;
import valmedex.detail.component.DalriNorBottomBarModel;
import valmedex.detail.component.DalriNorHistoryComponent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import network.ResponseMapper;

import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.valmedex.param.ValmeDexWorkReferenceImageGroup;
import app.valmedex.param.PromptDescription;
import app.valmedex.param.WorkParamsComponent;

import app.valmedex.prompt.PromptEditorPopup;

import io.reactivex.functions.Consumer;

import valmedex.model.ValmeDexArgument;
import valmedex.model.PriceConfigResponse;
import valmedex.model.WorkChain;
import valmedex.model.WorkHistoryItem;

import java.net.SocketTimeoutException;
import java.util.ArrayList;

@SourceDebugExtension("SMAP\nDalriNorPageViewModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 DalriNorPageViewModel.kt\ncom/velbeno/gifshow/valmedex/assets/detail/DalriNorPageViewModel\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 3 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,474:1\n1863#2,2:475\n1863#2,2:478\n1863#2,2:480\n1863#2,2:482\n1#3:477\n*S KotlinDebug\n*F\n+ 1 DalriNorPageViewModel.kt\ncom/velbeno/gifshow/valmedex/assets/detail/DalriNorPageViewModel\n*L\n67#1:475,2\n175#1:478,2\n389#1:480,2\n453#1:482,2\n*E\n")
public final class DalriNorPageViewModel extends ValmeDexPageViewModel {

    /**
     * The work at the current index of workListData; in this class it is set only by
     * updateCurrentWork, which leaves it unchanged when the index is out of range or no list is
     * loaded.
     */
    @Nullable
    public com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem currentWork;

    @NotNull
    public DalriNorBottomBarModel contentModel;

    @NotNull
    public DalriNorPageMediaGroup.MediaGroupViewModel componentModel;

    @NotNull
    public ValmeDexDownloadInfoComponent.ViewModel2 extraComponentModel;

    @NotNull
    public DalriNorHistoryComponent.HistoryModel promptModel;

    @NotNull
    public DetailBottomBarComponent.DetailBottomBarModel taskInfoComponent;

    @NotNull
    public AssetDetailModel stateModel;

    @NotNull
    public PromptEditorPopup.PromptModel promptEditModel;

    @NotNull
    public WorkParamsComponent.WorkParamsModel scrollFeedModel;

    @NotNull
    public ValmeDexWorkReferenceImageGroup.ReferenceImageBizModel previewModel;

    @NotNull
    public PriceConfigResponse pageState;

    @NotNull
    public PromptDescription.PromptModel historyModel;

    /**
     * The history item last delivered by the media group's listener; null until the first
     * delivery.
     */
    @Nullable
    public WorkHistoryItem workListData;
    public boolean hasLoadedData;
    public boolean isDeleting;
    public boolean isFirstLoad;
    /**
     * isGenerating and isRequesting are cleared together when a generate request gets a response
     * or an error; nothing in this class sets them to true.
     */
    public boolean isGenerating;
    public boolean isRequesting;
    /**
     * Set by the detail fragment: whether the page was opened from the user's own creations, and
     * whether the page has been set up.
     */
    public boolean fromMyCreate;
    public boolean initialized;
    /**
     * Whether the page was opened from a finished generation; WorkDeleteListener tags its event
     * with it.
     */
    public boolean fromGenerateFinish;
    /**
     * Whether the prompt may be edited again. The fragment turns it off for a task that carries an
     * __initialPrompt or __initialType argument.
     */
    public boolean promptEnabled = true;
    /**
     * Called with a page index; the fragment sets a WorkHistoryLoader for the loaded history item.
     */
    @Nullable
    public FenmeRexModel.IntAction pageSelectedListener;

    /**
     * Reports the outcome of a generate request. On failure, workId is 0 and status is a
     * ValmeDexStatus value that the receiver uses to choose its reaction.
     */
    public interface GenerateResultListener {
        void onGenerateResult(boolean success, @NotNull String message, long workId, int status);
    }

    public DalriNorPageViewModel() {
        // If PatchProxy handles the constructor, none of the models below are created and no price
        // request is sent.
        if (PatchProxy.applyVoid(this, DalriNorPageViewModel.class, "1")) {
            return;
        }
        // stateModel is built first because updateCurrentWork reads its current index, and the
        // media group listener set below calls that method.
        this.stateModel = new AssetDetailModel(this);
        this.componentModel = new DalriNorPageMediaGroup.MediaGroupViewModel(this);
        this.promptModel = new DalriNorHistoryComponent.HistoryModel();
        this.scrollFeedModel = new WorkParamsComponent.WorkParamsModel(this, false, 2, null);
        this.contentModel = new DalriNorBottomBarModel();
        this.promptEditModel = new PromptEditorPopup.PromptModel();
        // Only these two models are registered through addComponent. The others are kept as plain
        // fields.
        this.extraComponentModel = addComponent(new ValmeDexDownloadInfoComponent.ViewModel2());
        this.taskInfoComponent = addComponent(new DetailBottomBarComponent.DetailBottomBarModel());
        this.previewModel = new ValmeDexWorkReferenceImageGroup.ReferenceImageBizModel(null);
        this.historyModel = new PromptDescription.PromptModel();
        this.pageState = new PriceConfigResponse();
        this.promptModel.setHasHeader(false);
        this.promptModel.setMinVisibleCount(2);
        // ViewModelEvent actions from the media group go to a ComponentEventHandler that holds
        // this view model.
        this.componentModel.onAction(DalriNorPageMediaGroup.MediaGroupViewModel.ViewModelEvent.class, new ComponentEventHandler(this));
        // Runs each time the media group delivers a history item. The order matters: workListData
        // must be set before updateCurrentWork reads it, and currentWork must be chosen before
        // updateSuccessState reads it; the bottom bar starts loading last.
        this.componentModel.listener = new FenmeRexModel.Callback() {
            @Override
            public void onCallback(Object value) {
                WorkHistoryItem item = (WorkHistoryItem) value;
                if (PatchProxy.applyVoidOneRefs(item, this, getClass(), "1")) {
                    return;
                }
                Intrinsics.checkNotNullParameter(item, "it");
                DalriNorPageViewModel.this.workListData = item;
                DalriNorPageViewModel.this.updateCurrentWork();
                DalriNorPageViewModel.this.updateSuccessState();
                DalriNorPageViewModel.this.getContentModel().startLoading();
            }
        };
        this.scrollFeedModel.setMode("scroll_feed");
        // The price request starts as soon as the view model is built, and its result reaches
        // WorkResultConsumer on the main thread.
        requestWork();
    }

    /**
     * Picks currentWork from workListData at the state model's current index, with a null index
     * counting as 0. Example: index 2 with a list of three works selects the third; index 3 leaves
     * currentWork as it was.
     */
    public final void updateCurrentWork() {
        int intValue;
        int i = 0;
        if (PatchProxy.applyVoid(this, DalriNorPageViewModel.class, "3")) {
            return;
        }
        Integer num = (Integer) this.stateModel.getCurrentIndex().getValue();
        if (num != null) {
            intValue = num.intValue();
        } else {
            intValue = 0;
        }
        WorkHistoryItem workHistoryItem = this.workListData;
        if (workHistoryItem != null) {
            // The index is stored on the history item even when it is out of range for the list.
            workHistoryItem.setCurWorkIndex(intValue);
        }
        WorkHistoryItem workHistoryItem2 = this.workListData;
        if (workHistoryItem2 != null) {
            ArrayList<com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem> workList = workHistoryItem2.getWorkList();
            // i acts as a flag: it becomes 1 only when a list exists and the index lies in 0 to
            // size minus 1.
            if (workList != null && intValue >= 0 && intValue < workList.size()) {
                i = 1;
            }
            if (i != 0) {
                this.currentWork = workList.get(intValue);
            }
        }
    }

    /**
     * Publishes whether currentWork is in a success state; with no current work the state model
     * receives false.
     */
    public final void updateSuccessState() {
        if (PatchProxy.applyVoid(this, DalriNorPageViewModel.class, "2")) {
            return;
        }
        com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem currentWork = getCurrentWork();
        if (currentWork != null) {
            this.stateModel.getSuccessState().setValue(Boolean.valueOf(currentWork.isSuccessStatus()));
        } else {
            this.stateModel.getSuccessState().setValue(Boolean.FALSE);
        }
    }

    @Nullable
    public final com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem findCurrentOrDeletedWork() {
        Object apply = PatchProxy.apply(this, DalriNorPageViewModel.class, "5");
        if (apply != PatchProxyResult.class) {
            return (com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem) apply;
        }
        com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem currentWork = getCurrentWork();
        if (currentWork != null) {
            return currentWork;
        }
        WorkHistoryItem workHistoryItem = this.workListData;
        if (workHistoryItem != null) {
            ArrayList<com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem> deleteWorkList = workHistoryItem.getDeleteWorkList();
            if (!(deleteWorkList == null || deleteWorkList.isEmpty())) {
                return CollectionsKt.first(deleteWorkList);
            }
        }
        return null;
    }

    /**
     * Hands one work to the reference image and prompt description models; both receive their data
     * before either starts loading.
     */
    public final void applyWorkChange(com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem valmeDexWorkItem) {
        if (PatchProxy.applyVoidOneRefs(valmeDexWorkItem, this, DalriNorPageViewModel.class, "7")) {
            return;
        }
        this.previewModel.setTaskModel(valmeDexWorkItem);
        this.historyModel.setTaskData(valmeDexWorkItem);
        this.previewModel.startLoading();
        this.historyModel.startLoading();
    }

    /**
     * Selects the current work of the loaded history item and publishes its success state.
     */
    public final void refreshContent() {
        updateCurrentWork();
        updateSuccessState();
    }

    @NotNull
    public final DalriNorBottomBarModel getContentModel() {
        return this.contentModel;
    }

    @NotNull
    public final DalriNorPageMediaGroup.MediaGroupViewModel getComponentModel() {
        return this.componentModel;
    }

    @NotNull
    public final ValmeDexDownloadInfoComponent.ViewModel2 getExtraComponentModel() {
        return this.extraComponentModel;
    }

    @NotNull
    public final DalriNorHistoryComponent.HistoryModel getPromptModel() {
        return this.promptModel;
    }

    @NotNull
    public final DetailBottomBarComponent.DetailBottomBarModel getTaskInfoComponent() {
        return this.taskInfoComponent;
    }

    @NotNull
    public final AssetDetailModel getStateModel() {
        return this.stateModel;
    }

    @NotNull
    public final PromptEditorPopup.PromptModel getPromptEditModel() {
        return this.promptEditModel;
    }

    @Nullable
    public final com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem getCurrentWork() {
        return this.currentWork;
    }

    /**
     * Fetches the task price on the io scheduler, unwraps the response with ResponseMapper, and
     * passes the result to WorkResultConsumer on the main thread.
     */
    private void requestWork() {
        if (PatchProxy.applyVoid(this, DalriNorPageViewModel.class, "14")) {
            return;
        }
        ValmeDexApiFactory.getService().getTaskPrice().subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(new ResponseMapper<>()).observeOn(AndroidSchedulers.mainThread()).subscribe(new WorkResultConsumer(this));
    }

    /**
     * Submits a generate task built from requestBody. Responses go to GenerateWorkConsumer, which
     * also receives useAltMessage to pick its success text; errors go to the consumer below.
     */
    public final void requestGenerateWork(RequestBody requestBody, GenerateResultListener generateResultListener, boolean useAltMessage) {
        if (PatchProxy.applyVoidObjectObjectBoolean(DalriNorPageViewModel.class, "10", this, requestBody, generateResultListener, useAltMessage)) {
            return;
        }
        ValmeDexApiFactory.getService().submitTask(requestBody).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(new ResponseMapper<>()).observeOn(AndroidSchedulers.mainThread()).subscribe(new GenerateWorkConsumer(generateResultListener, this, requestBody, useAltMessage), new Consumer() {
            @Override
            public void accept(Object value) {
                Throwable error = (Throwable) value;
                if (PatchProxy.applyVoidOneRefs(error, this, getClass(), "1")) {
                    return;
                }
                // The flags are reset before the timeout check, so a request that times out still
                // lets the page send another.
                DalriNorPageViewModel.this.isRequesting = false;
                DalriNorPageViewModel.this.isGenerating = false;
                if (LogOptFlag.logOptFlag != 0) {
                    error.printStackTrace();
                }
                // A timeout is not reported to the listener.
                if (!(error.getCause() instanceof SocketTimeoutException)) {
                    GenerateResultListener generateResultListener2 = generateResultListener;
                    String message = error.getMessage();
                    // A throwable with no message falls back to a string resource; the failure is
                    // reported with workId 0 and UNKNOWN status.
                    if (message == null) {
                        message = AppContextHolder.getContext().getString(R.string.kuaishou_valmedex_ai_200903);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    }
                    generateResultListener2.onGenerateResult(false, message, 0L, ValmeDexStatus.UNKNOWN.getValue());
                }
            }
        });
    }

    /**
     * Loads the work chain for workId and rebuilds the prompt history from it. The history list of
     * promptModel and that of promptEditModel's tag config receive the same entries in the same
     * order, at least one per work.
     */
    public final void fetchWorkById(long workId) {
        if (PatchProxy.applyVoidLong(DalriNorPageViewModel.class, "12", this, workId)) {
            return;
        }
        ValmeDexApiFactory.getService().getWorkChain(workId, Boolean.FALSE).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(new ResponseMapper<>()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object value) {
                WorkChain chain = (WorkChain) value;
                if (PatchProxy.applyVoidOneRefs(chain, this, getClass(), "1")) {
                    return;
                }
                // Both history lists are cleared first, so a repeated fetch replaces the history
                // rather than appending to it.
                DalriNorPageViewModel.this.getPromptModel().getHistory().clear();
                DalriNorPageViewModel.this.getPromptEditModel().getTagConfig().getHistory().clear();
                // Works of the chain are keyed "0", "1", ...; each adds its prompt, or an empty one if it has none.
                for (int i = 0; chain.getData().containsKey(String.valueOf(i)); i++) {
                    // The for condition stops at the first missing key, so keys 0, 1 and 3 load
                    // only works 0 and 1; a null value under a present key still gets an empty
                    // prompt.
                    com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem work = (com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem) chain.getData().get(String.valueOf(i));
                    boolean hasPrompt = false;
                    com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo taskInfo;
                    Iterable<ValmeDexArgument> arguments;
                    if (work != null && (taskInfo = work.getTaskInfo()) != null
                            && (arguments = taskInfo.getArguments()) != null) {
                        DalriNorPageViewModel viewModel = DalriNorPageViewModel.this;
                        for (ValmeDexArgument argument : arguments) {
                            // Each argument named prompt is added, so a work with two such
                            // arguments takes two history slots.
                            if (Intrinsics.areEqual(argument.getName(), "prompt")) {
                                viewModel.getPromptModel().getHistory().add(argument.getValue());
                                viewModel.getPromptEditModel().getTagConfig().getHistory().add(argument.getValue());
                                hasPrompt = true;
                            }
                        }
                    }
                    if (!hasPrompt) {
                        DalriNorPageViewModel.this.getPromptModel().getHistory().add("");
                        DalriNorPageViewModel.this.getPromptEditModel().getTagConfig().getHistory().add("");
                    }
                    // For the first work only: if its task info asks for the first prompt, the
                    // description model shows the first history entry, which is that work's prompt
                    // or the empty placeholder.
                    if (i == 0) {
                        com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo firstTaskInfo;
                        if (work != null && (firstTaskInfo = work.getTaskInfo()) != null
                                && firstTaskInfo.shouldUseFirstPrompt()) {
                            DalriNorPageViewModel.this.historyModel.getPromptText().setValue(CollectionsKt.first(DalriNorPageViewModel.this.getPromptModel().getHistory()));
                        }
                    }
                    if (i == 0) {
                        com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo firstTaskInfo;
                        String type;
                        if (work != null && (firstTaskInfo = work.getTaskInfo()) != null) {
                            type = firstTaskInfo.getType();
                        } else {
                            type = null;
                        }
                        // If the first work is an EXTENT_VIDEO task, it becomes the reference
                        // image model's task; unlike applyWorkChange, no loading is started here.
                        if (Intrinsics.areEqual(type, ValmeDexTaskType.EXTENT_VIDEO.getValue())) {
                            DalriNorPageViewModel.this.previewModel.setTaskModel(work);
                        }
                    }
                }
                // The history is made visible only after the whole chain has been read.
                DalriNorPageViewModel.this.getPromptModel().getVisibleLiveData().setValue(Boolean.TRUE);
            }
        });
    }
}
