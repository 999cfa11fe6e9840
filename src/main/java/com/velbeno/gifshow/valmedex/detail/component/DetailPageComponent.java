/*
 * Builds the detail page for one generation task. On bind it turns the task's works into a
 * horizontal thumbnail list and a pager of image, video or audio items. It sizes the image
 * container from the first work that has dimensions, and starts polling the task while any work is
 * still running. DetailPageModel holds the child models, the work map and the poller, which it
 * shares with WorkStatusCallback. That callback updates entries by list position, so thumbnails
 * and pager items must stay in work-list order. onData attaches the child components, setupViews
 * looks up the views, and onDestroy stops the polling.
 */
package com.velbeno.gifshow.valmedex.detail.component;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.MutableLiveData;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.uicomponent.ValmeDexHorizontalImageList;
import com.velbeno.gifshow.valmedex.uicomponent.ValmeDexImageVideoViewPage2;

import app.valmedex.home.ValmedexTaskPoller;

import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import app.valmedex.imagevideo.AudioProgressComponent;

import app.valmedex.model.GenerationTaskItem;
import valmedex.model.ValmeDexTaskInput;
import app.valmedex.model.TaskInfo;
import app.valmedex.model.TaskItem;
import app.valmedex.model.VideoInfo;
import app.valmedex.model.WorkItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import valmedex.detail.actions.CompareTouchListener;
import valmedex.detail.actions.DurationListener;
import valmedex.detail.actions.HistoryItemClickListener;
import valmedex.detail.actions.ImageSelectFunction;
import valmedex.detail.actions.IndexChangeListener;
import valmedex.detail.actions.IndexObserver;
import valmedex.detail.actions.LayoutAdjustRunnable;
import valmedex.detail.actions.ProgressListener;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import viewmodel.ViewModelOwner;

public final class DetailPageComponent extends ValmeDexUiComponent {
    /**
     * Set in setupViews; onBindModel throws through Intrinsics if it is still null when bind runs.
     */
    public ImageView mCompareButton;
    /**
     * Picks the layout in getLayoutRes: "finish_page" selects one layout, and any other value
     * selects the other.
     */
    public final String mFrom;
    /**
     * Receives the deferred size adjustment posted from onBindModel; like mCompareButton, it must
     * be set by setupViews before bind.
     */
    public View mImageContainer;
    public View mPagerBackground;

    /**
     * State shared by this component, its child list, pager and progress components, and the poll
     * callback.
     */
    public static final class DetailPageModel extends FenmeRexModel {

        public FenmeRexModel.IntAction actionCallback;

        public final ValmeDexImageVideoViewPage2.ImageVideoBizModel imageVideoModel;

        public final AudioProgressComponent.AudioProgressModel playerModel;

        /**
         * Invoked by WorkStatusCallback with every polled update of the task; when null, updates
         * only refresh the list and pager.
         */
        public FenmeRexModel.Action<GenerationTaskItem> selectionCallback;

        /**
         * Keyed by work id and filled only when bind finds a running work; WorkStatusCallback
         * refreshes only works whose id is present, so an empty map makes polling results change
         * nothing on screen.
         */
        public HashMap<Long, WorkItem> workMap;

        /**
         * May be null; every read in onBindModel and onDestroy checks for null first, and a null
         * item means no entries and no polling.
         */
        public GenerationTaskItem item;

        /**
         * Started in onBindModel and cancelled in onDestroy for the item held at that time.
         */
        public ValmedexTaskPoller workUpdater;

        /**
         * Starts at -1 and is observed through IndexObserver once bind has run.
         */
        public final MutableLiveData<Integer> indexData = new MutableLiveData<>(Integer.valueOf(-1));

        public final ValmeDexHorizontalImageList.ImageListModel imageListModel = new ValmeDexHorizontalImageList.ImageListModel();

        public DetailPageModel(ViewModelOwner viewModelOwner) {
            super(viewModelOwner);
            Intrinsics.checkNotNullParameter(viewModelOwner, "vmOb");
            this.imageVideoModel = new ValmeDexImageVideoViewPage2.ImageVideoBizModel(viewModelOwner);
            this.playerModel = new AudioProgressComponent.AudioProgressModel();
            this.workMap = new HashMap<>();
            this.workUpdater = new ValmedexTaskPoller();
            // The thumbnail list shows at most one visible item, lets the user select items and
            // wraps its content.
            ValmeDexHorizontalImageList.ItemLayoutConfig config = this.imageListModel.getConfig();
            config.setMaxVisible(1);
            config.setSelectable(true);
            config.wrapContent = true;
        }

        public final ValmeDexHorizontalImageList.ImageListModel getImageListModel() {
            return this.imageListModel;
        }

        public final ValmeDexImageVideoViewPage2.ImageVideoBizModel getImageVideoModel() {
            return this.imageVideoModel;
        }

        public final MutableLiveData<Integer> getIndexData() {
            return this.indexData;
        }

        public final FenmeRexModel.IntAction getActionCallback() {
            return this.actionCallback;
        }

        public final GenerationTaskItem getItem() {
            return this.item;
        }

        public final AudioProgressComponent.AudioProgressModel getPlayerModel() {
            return this.playerModel;
        }
    }

    @Override
    public void onBindModel(FenmeRexModel fenmeRexModel) {
        String url;
        boolean hasRunningWork;
        ValmeDexTaskInput input;
        DetailPageModel detailPageModel = (DetailPageModel) fenmeRexModel;
        Intrinsics.checkNotNullParameter(detailPageModel, "data");
        GenerationTaskItem generationTaskItem = detailPageModel.getItem();
        TaskItem task = generationTaskItem != null ? generationTaskItem.getTask() : null;
        // Falls back to 0 when the item or its task is missing; every thumbnail and pager entry
        // carries this task id, not a per-work id.
        long taskId = task != null ? task.getId() : 0L;
        GenerationTaskItem workSource = detailPageModel.getItem();
        ArrayList<WorkItem> workList = workSource != null ? workSource.getWorkList() : null;
        if (workList != null && !workList.isEmpty()) {
            // Size the image container from the first work that reports its dimensions.
            Iterator<WorkItem> iterator = workList.iterator();
            while (true) {
                if (iterator.hasNext()) {
                    VideoInfo resource = iterator.next().getResource();
                    // Works with no resource or a non-positive width or height are skipped; if
                    // none qualifies, no adjustment is posted and the loop ends.
                    if (resource != null && resource.getWidth() > 0 && resource.getHeight() > 0) {
                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        View view = this.mImageContainer;
                        if (view == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mImageContainer");
                            view = null;
                        }
                        // Queued on the view's message queue instead of running during bind, and
                        // only the first qualifying work is used because of the break.
                        view.post(new LayoutAdjustRunnable(this, width, height));
                        break;
                    }
                } else {
                    break;
                }
            }
        } else {
            // With a null or empty work list, only this flag on the pager model is set and the
            // container keeps its size.
            detailPageModel.getImageVideoModel().clearOnAction = true;
        }
        if (workList != null) {
            int index = 0;
            for (WorkItem workItem : workList) {
                int nextIndex = index + 1;
                // The index only feeds this overflow check; entries are appended in list order, so
                // entry i matches work i.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                // Later checks win: a failed work shows FAIL even if it also reports running;
                // otherwise running gives RUNNING and anything else SUCCESS.
                ValmeDexHorizontalImageList.ImageModel.Status status = ValmeDexHorizontalImageList.ImageModel.Status.SUCCESS;
                if (workItem.isRunningStatus()) {
                    status = ValmeDexHorizontalImageList.ImageModel.Status.RUNNING;
                }
                if (workItem.isFailureStatus()) {
                    status = ValmeDexHorizontalImageList.ImageModel.Status.FAIL;
                }
                String coverUrl = workItem.coverUrl();
                VideoInfo smallCover = workItem.getSmallCover();
                // A small cover replaces coverUrl whenever it exists, even if its own URL is null.
                if (smallCover != null) {
                    coverUrl = smallCover.getUrl();
                }
                // Appends to the images already in the model; nothing here clears them first.
                detailPageModel.getImageListModel().getImages().add(new ValmeDexHorizontalImageList.ImageModel(taskId, coverUrl, status, null, null));
                // The pager status mirrors the thumbnail status just chosen.
                ValmeDexImageVideoViewPage2.ItemModel.Status itemStatus = ValmeDexImageVideoViewPage2.ItemModel.Status.SUCCESS;
                if (status == ValmeDexHorizontalImageList.ImageModel.Status.FAIL) {
                    itemStatus = ValmeDexImageVideoViewPage2.ItemModel.Status.FAIL;
                }
                if (status == ValmeDexHorizontalImageList.ImageModel.Status.RUNNING) {
                    itemStatus = ValmeDexImageVideoViewPage2.ItemModel.Status.RUNNING;
                }
                // Audio wins over video, and video over the IMAGE default.
                ValmeDexImageVideoViewPage2.ItemModel.ItemType itemType = ValmeDexImageVideoViewPage2.ItemModel.ItemType.IMAGE;
                if (workItem.isVideo()) {
                    itemType = ValmeDexImageVideoViewPage2.ItemModel.ItemType.VIDEO;
                }
                if (workItem.isAudio()) {
                    itemType = ValmeDexImageVideoViewPage2.ItemModel.ItemType.AUDIO;
                }
                VideoInfo resource = workItem.getResource();
                // A missing resource or URL becomes an empty string, so the pager item never holds
                // a null URL.
                if (resource == null || (url = resource.getUrl()) == null) {
                    url = "";
                }
                // The pager item uses the full coverUrl, not the small cover chosen for the
                // thumbnail.
                ValmeDexImageVideoViewPage2.ItemModel itemModel = new ValmeDexImageVideoViewPage2.ItemModel(taskId, url, itemType, itemStatus, workItem.coverUrl(), null, 32, null);
                // Only partial-redraw and image-extend works get an origin image, taken from the
                // task input named "input"; it is null when no such input exists.
                if (workItem.isPartialRedraw() || workItem.isImageExtend()) {
                    TaskInfo taskInfo = workItem.getTaskInfo();
                    itemModel.originImageUrl = (taskInfo == null || (input = taskInfo.findInputSrc("input")) == null) ? null : input.getUrl();
                }
                detailPageModel.getImageVideoModel().getItems().add(itemModel);
                index = nextIndex;
            }
        }
        // Scans the works for any running one, stopping at the first match; a null item or list
        // counts as no running work.
        GenerationTaskItem runningSource = detailPageModel.item;
        if (runningSource == null) {
            hasRunningWork = false;
        } else {
            ArrayList<WorkItem> runningList = runningSource.getWorkList();
            boolean found = false;
            if (runningList == null) {
                hasRunningWork = false;
            } else {
                Iterator<WorkItem> runningIterator = runningList.iterator();
                while (true) {
                    if (!runningIterator.hasNext()) {
                        break;
                    } else if (runningIterator.next().isRunningStatus()) {
                        found = true;
                        break;
                    }
                }
                hasRunningWork = found;
            }
        }
        // Poll the task while any of its works is still running.
        if (hasRunningWork) {
            // Records every work, not only running ones, so the poll callback can refresh any of
            // them; a repeated work id keeps the last work.
            GenerationTaskItem mapSource = detailPageModel.item;
            if (mapSource != null) {
                ArrayList<WorkItem> mapList = mapSource.getWorkList();
                if (mapList != null) {
                    Iterator<WorkItem> mapIterator = mapList.iterator();
                    while (mapIterator.hasNext()) {
                        WorkItem trackedWork = mapIterator.next();
                        detailPageModel.workMap.put(trackedWork.getWorkId(), trackedWork);
                    }
                }
            }
            GenerationTaskItem pollItem = detailPageModel.item;
            if (pollItem != null) {
                // Results arrive on a WorkStatusCallback bound to this same model.
                detailPageModel.workUpdater.submitPolling(pollItem, 0, new WorkStatusCallback(detailPageModel));
            }
        }
        // Both selections start at 0 even when no entries were added.
        detailPageModel.getImageListModel().getCurrentIndex().setValue(0);
        detailPageModel.getImageVideoModel().getLeftIndex().setValue(0);
        detailPageModel.getImageListModel().registerHandler(ValmeDexHorizontalImageList.ItemClickAction.class, new ImageSelectFunction(detailPageModel));
        detailPageModel.getImageVideoModel().selectionListener = new IndexChangeListener(detailPageModel, this);
        observeData(detailPageModel.getIndexData(), new IndexObserver<>(detailPageModel));
        // The settings below go to the models returned by getModel(), not to the parameter passed
        // in.
        ValmeDexImageVideoViewPage2.ImageVideoBizModel imageVideoModel = ((DetailPageModel) getModel()).getImageVideoModel();
        imageVideoModel.spanCount = 6;
        imageVideoModel.itemClickCallback = new HistoryItemClickListener<>(this);
        imageVideoModel.getItemComponent().progressListener = new ProgressListener<>(this);
        ((DetailPageModel) getModel()).getPlayerModel().seekListener = new DurationListener<>(this);
        GenerationTaskItem currentItem = ((DetailPageModel) getModel()).getItem();
        if (currentItem != null) {
            TaskItem currentTask = currentItem.getTask();
            if (currentTask != null) {
                ((DetailPageModel) getModel()).getPlayerModel().setLoading(currentTask.isAiAudioTask());
            }
        }
        ImageView compareButton = this.mCompareButton;
        if (compareButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCompareButton");
            compareButton = null;
        }
        // Needs mCompareButton from setupViews; it throws through Intrinsics otherwise.
        compareButton.setOnTouchListener(new CompareTouchListener(this));
    }

    @Override
    public int getLayoutRes() {
        return Intrinsics.areEqual(this.mFrom, "finish_page") ? 2131558657 : 2131558656;
    }

    @Override
    public void onData(FenmeRexModel fenmeRexModel) {
        // Attaches the list and pager into their view stubs; the progress component is added only
        // when the chosen layout contains its stub.
        DetailPageModel detailPageModel = (DetailPageModel) fenmeRexModel;
        Intrinsics.checkNotNullParameter(detailPageModel, "data");
        addViewStubComponent(new ValmeDexHorizontalImageList(detailPageModel.getImageListModel()), R.id.valmedex_stub_detail_page_recycle_view);
        addViewStubComponent(new ValmeDexImageVideoViewPage2(detailPageModel.getImageVideoModel()), R.id.valmedex_stub_detail_view_pager);
        if (getRootView().findViewById(R.id.valmedex_stub_player_progress) != null) {
            addViewStubComponent(new AudioProgressComponent(detailPageModel.getPlayerModel()), R.id.valmedex_stub_player_progress);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels polling for the item held now; with a null item nothing is cancelled.
        DetailPageModel detailPageModel = (DetailPageModel) getModel();
        GenerationTaskItem item = detailPageModel.item;
        if (item != null) {
            detailPageModel.workUpdater.cancelPolling(item);
        }
    }

    @Override
    public void setupViews() {
        this.mPagerBackground = findView(R.id.valmedex_detail_view_pager_background);
        this.mImageContainer = findView(R.id.valmedex_image_container);
        this.mCompareButton = (ImageView) findView(R.id.kl_compare_button);
    }

    public DetailPageComponent(DetailPageModel detailPageModel, String fromPage) {
        super(detailPageModel);
        Intrinsics.checkNotNullParameter(detailPageModel, "viewModel");
        Intrinsics.checkNotNullParameter(fromPage, "fromPage");
        this.mFrom = fromPage;
    }
}
