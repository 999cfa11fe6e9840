/*
 * Builds the state behind a work's asset info panel and fills it from one ValmeDexWorkItem.
 * bindWorkItem pushes the item into the child models and picks a tip text for motion-control
 * items. It then either shows the history section or sizes the panel at once. When the item needs
 * history and has none cached, requestHistoryProto loads the work chain off the main thread, and
 * HistoryRequestConsumer fills historyModel's list, which the work item then shares. updateHeight
 * ties the panel height and the prompt model's stage to whether the reference image list holds any
 * images.
 */
package app.valmedex.ui2;

import androidx.lifecycle.MutableLiveData;

import app.bramevio.ValmeDexWorkUtil;
import app.valmedex.ValmeDexApiFactory;
import app.valmedex.component.BaseViewModel;
import observable.ObservableValue;
import app.valmedex.param.AudioMusicDescription;
import app.valmedex.param.ValmeDexWorkReferenceImageGroup;
import app.valmedex.param.PromptDescription;
import app.valmedex.param.TagListParamComponent;
import app.valmedex.param.WorkParamsComponent;
import resource.ResourceUtils;
import network.ResponseMapper;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;
import com.velbeno.gifshow.valmedex.uicomponent.ValmeDexHorizontalImageList;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import valmedex.model.ValmeDexArgument;
import valmedex.model.ValmeDexTaskInput;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import org.jetbrains.annotations.NotNull;

import java.util.Iterator;
import java.util.Objects;

public final class DetailFeedAssetInfoViewModel extends BaseViewModel {
    @NotNull
    public ObservableValue<Boolean> loading;
    /**
     * Pixel height of the item. updateHeight writes it together with itemHeightData, so code that
     * reads either one sees the same value.
     */
    public int itemHeight;
    @NotNull
    public ObservableValue<Integer> itemHeightData;
    @NotNull
    public ObservableValue<String> tipText;
    @NotNull
    public ValmeDexWorkReferenceImageGroup.ReferenceImageBizModel imageListModel;
    @NotNull
    public PromptDescription.PromptModel taskStateModel;
    @NotNull
    public AudioMusicDescription.AudioMusicModel workModel;
    @NotNull
    public WorkParamsComponent.WorkParamsModel taskInfoModel;
    @NotNull
    public DetailListState historyModel;
    @NotNull
    public AudioMusicDescription.AudioMusicModel musicModel;
    /** The work's tags, shown as the panel's tag list. */
    @NotNull
    public TagListParamComponent.TagListModel promptListModel;

    @NotNull
    public final DetailListState getHistoryModel() {
        return historyModel;
    }

    public final int getItemHeight() {
        return itemHeight;
    }

    @NotNull
    public final ValmeDexWorkReferenceImageGroup.ReferenceImageBizModel getImageListModel() {
        return imageListModel;
    }

    @NotNull
    public final ObservableValue<Boolean> getLoading() {
        return loading;
    }

    @NotNull
    public final PromptDescription.PromptModel getTaskStateModel() {
        return taskStateModel;
    }

    /**
     * Chooses between two layouts using the image list as it stands when called. With images, the
     * stage is 2 and the height is 146dp; without images, the stage is 3 and the height is 72dp.
     */
    public final void updateHeight() {
        // When PatchProxy.applyVoid returns true, the method returns without touching any state;
        // the same guard opens the other methods.
        if (PatchProxy.applyVoid(this, DetailFeedAssetInfoViewModel.class, "2")) {
            return;
        }
        int height;
        if (!((ValmeDexHorizontalImageList.ImageListModel) imageListModel.getUiModel()).getImages().isEmpty()) {
            taskStateModel.getStageLiveData().setValue(2);
            height = ResourceUtils.dip2px(146.0F);
        } else {
            taskStateModel.getStageLiveData().setValue(3);
            height = ResourceUtils.dip2px(72.0F);
        }
        itemHeight = height;
        itemHeightData.setValue(height);
    }

    /**
     * Creates every model up front so the getters never return null; only some of them go through
     * addChild.
     */
    public DetailFeedAssetInfoViewModel() {
        if (PatchProxy.applyVoid(this, DetailFeedAssetInfoViewModel.class, "1")) {
            return;
        }
        loading = new ObservableValue<>(Boolean.FALSE);
        // Starts at the 72dp height, matching updateHeight's case with no images.
        itemHeight = ResourceUtils.dip2px(72.0F);
        itemHeightData = new ObservableValue<>(Integer.valueOf(itemHeight));
        tipText = new ObservableValue<>(ResourceUtils.getString(2131841510));
        imageListModel = addChild(new ValmeDexWorkReferenceImageGroup.ReferenceImageBizModel(null));
        taskStateModel = new PromptDescription.PromptModel();
        workModel = new AudioMusicDescription.AudioMusicModel();
        taskInfoModel = addChild(new WorkParamsComponent.WorkParamsModel(null, false, 2, null));
        historyModel = addChild(new DetailListState());
        musicModel = new AudioMusicDescription.AudioMusicModel();
        promptListModel = addChild(new TagListParamComponent.TagListModel());
        // Reference images are laid out as 92dp squares.
        ValmeDexHorizontalImageList.ItemLayoutConfig itemSize =
                ((ValmeDexHorizontalImageList.ImageListModel) imageListModel.getUiModel()).getConfig();
        itemSize.setWidth(ResourceUtils.dip2px(92.0F));
        itemSize.setHeight(ResourceUtils.dip2px(92.0F));
    }

    /**
     * The item must not be null. Each model is set rather than merged, so binding a second item
     * replaces the first item's data. tipText keeps its old value when no rule below applies.
     */
    public final void bindWorkItem(@NotNull ValmeDexWorkItem workItem) {
        if (PatchProxy.applyVoidOneRefs(workItem, this, DetailFeedAssetInfoViewModel.class, "3")) {
            return;
        }
        imageListModel.setTaskModel(workItem);
        imageListModel.startLoading();
        if (workItem.isMotionControlMotionProgress()) {
            // Pick the "prompt" argument and the "input" asset of the task to choose the tip text.
            ValmeDexTaskInfo taskInfo = workItem.getTaskInfo();
            String prompt = null;
            Iterable arguments;
            ValmeDexArgument promptArgument;
            if (taskInfo != null && (arguments = taskInfo.getArguments()) != null) {
                Iterator iterator = arguments.iterator();
                Object item;
                do {
                    if (!iterator.hasNext()) {
                        item = null;
                        break;
                    }
                    item = iterator.next();
                } while (!Objects.equals(((ValmeDexArgument) item).getName(), "prompt"));
                promptArgument = (ValmeDexArgument) item;
            } else {
                promptArgument = null;
            }
            ValmeDexTaskInfo inputTaskInfo = workItem.getTaskInfo();
            Iterable inputs;
            ValmeDexTaskInput input;
            if (inputTaskInfo != null && (inputs = inputTaskInfo.getInputs()) != null) {
                Iterator iterator = inputs.iterator();
                Object item;
                do {
                    if (!iterator.hasNext()) {
                        item = null;
                        break;
                    }
                    item = iterator.next();
                } while (!Objects.equals(((ValmeDexTaskInput) item).getName(), "input"));
                input = (ValmeDexTaskInput) item;
            } else {
                input = null;
            }
            if (promptArgument != null) {
                prompt = promptArgument.getValue();
            }
            // A non-blank prompt wins over an input URL. With prompt "a cat" and a URL, the first
            // tip string is used; with a blank prompt and a URL, the second; with neither, tipText
            // is left unchanged.
            if (prompt != null && !StringsKt.isBlank(prompt)) {
                tipText.setValue(ResourceUtils.getString(2131831608));
            } else if (input != null && !StringsKt.isBlank(input.getUrl())) {
                tipText.setValue(ResourceUtils.getString(2131830921));
            }
        }
        // Each bind collapses the prompt view and marks it not expandable before handing it the
        // new item.
        MutableLiveData expanded = taskStateModel.getExpandedLiveData();
        Boolean falseValue = Boolean.FALSE;
        expanded.setValue(falseValue);
        taskStateModel.setTaskData(workItem);
        workModel.taskData = workItem;
        taskStateModel.expandable = false;
        musicModel.taskData = workItem;
        promptListModel.tags.setValue(ValmeDexWorkUtil.INSTANCE.buildWorkTags(workItem));
        taskStateModel.notifyChanged();
        workModel.notifyChanged();
        taskInfoModel.getTaskData().setValue(workItem.getTaskInfo());
        // History starts hidden and is shown only for items that need it, so an item bound after
        // one with history does not keep the old section visible.
        historyModel.setVisible(false);
        if (workItem.needRequestHistoryWork()) {
            historyModel.setVisible(true);
            if (workItem.getHistoryParamContentList().isEmpty()) {
                // ResumeAction receives this view model and is passed as the callback that
                // HistoryRequestConsumer invokes after filling the list.
                ResumeAction onLoaded = new ResumeAction(this);
                requestHistoryProto(workItem, onLoaded);
                // The work item keeps the list that the request fills in.
                workItem.setHistoryParamContentList(historyModel.getHistoryList());
            } else {
                // Clearing first keeps entries from an earlier bind out of the list before the
                // cached entries are added.
                historyModel.getHistoryList().clear();
                historyModel.getHistoryList().addAll(workItem.getHistoryParamContentList());
                historyModel.notifyChanged();
            }
        } else {
            // Only this branch sizes the panel and dispatches RefreshEvent here; the history
            // branches do neither in this method.
            updateHeight();
            dispatchIntent(new RefreshEvent());
        }
    }

    /**
     * Resolves which work id to load, then requests its chain. The request subscribes on the io
     * scheduler, maps through ResponseMapper and delivers on the main thread, where
     * HistoryRequestConsumer touches the view models.
     */
    private void requestHistoryProto(ValmeDexWorkItem workItem, Function0<Unit> onComplete) {
        if (PatchProxy.applyVoidTwoRefs(workItem, onComplete, this, DetailFeedAssetInfoViewModel.class, "4")) {
            return;
        }
        long workId;
        if (Objects.equals(ValmeDexSkitWorkMixData.Type.TEMPLATE.getValue(), workItem.getCreativeType())) {
            // Template works load the history of the work they refer to.
            String templateReferWorkId = workItem.getTemplateReferWorkId();
            if (templateReferWorkId != null) {
                // A missing or non-numeric reference id becomes 0. For example, "12345" gives
                // 12345, while "abc" gives 0, and 0 is then sent as the work id.
                Long referWorkId = StringsKt.toLongOrNull(templateReferWorkId);
                if (referWorkId != null) {
                    workId = referWorkId;
                } else {
                    workId = 0L;
                }
            } else {
                workId = 0L;
            }
        } else {
            workId = workItem.getWorkId();
        }
        ValmeDexApiFactory.getService().getWorkChain(workId, Boolean.FALSE).subscribeOn(Schedulers.io())
                .map(new ResponseMapper<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HistoryRequestConsumer(this, workItem, onComplete));
    }

    /**
     * Empty event sent through dispatchIntent after the height update in the branch without
     * history.
     */
    public static final class RefreshEvent {}
}
