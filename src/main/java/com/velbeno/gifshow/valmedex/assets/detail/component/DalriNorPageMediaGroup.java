/*
 * Builds the media section of a work detail page from one view model: a horizontal thumbnail
 * strip, a pager that shows each work as an image, video or audio item, and an optional playback
 * progress bar. setupViews looks up the fixed views and onViewCreated attaches the child
 * components. onBindModel then fills the thumbnail and page models from the current history item's
 * works in the same order, so an index names the same work in each. When any work is still
 * running, the view model's task manager polls its task status and a RunningWorkCallback patches
 * the matching entries, and onDestroy disposes that polling.
 */
package com.velbeno.gifshow.valmedex.assets.detail.component;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.MutableLiveData;

import kotlin.collections.CollectionsKt;

import app.valmedex.ValmeDexApiFactory;
import app.bramevio.ValmeDexTaskUpdateConsumer;
import app.bramevio.PendingTaskCondition;
import app.bramevio.RunningWorkManager;
import app.callback6.CallbackRegistrar;
import app.insets.ImageRequestFactory;
import network.ResponseMapper;
import env.AppEnv;
import valmedex.audio.progress.AudioProgressComponent;
import valmedex.detail.component.HistoryItemClickHandler;
import valmedex.model.ValmeDexTaskInput;
import valmedex.model.VideoResource;
import valmedex.model.WorkHistoryItem;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import schedulers.AppSchedulers;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.feed.item.VseParams;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskRecord;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;
import com.velbeno.gifshow.valmedex.uicomponent.ValmeDexHorizontalImageList;
import com.velbeno.gifshow.valmedex.uicomponent.ValmeDexImageVideoViewPage2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Each lifecycle override first asks the patch proxy hook and returns at once when the hook
 * reports the call handled; the same early exit also guards several inner blocks.
 */
@SourceDebugExtension("SMAP\nDalriNorPageMediaGroup.kt\nKotlin\n*S Kotlin\n*F\n+ 1 DalriNorPageMediaGroup.kt\ncom/velbeno/gifshow/valmedex/assets/detail/component/DalriNorPageMediaGroup\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,353:1\n1863#2,2:354\n1872#2,3:356\n*S KotlinDebug\n*F\n+ 1 DalriNorPageMediaGroup.kt\ncom/velbeno/gifshow/valmedex/assets/detail/component/DalriNorPageMediaGroup\n*L\n209#1:354,2\n229#1:356,3\n*E\n")
public final class DalriNorPageMediaGroup extends ValmeDexUiComponent {

    /**
     * Page identifier required at construction; the constructor's parameter check rejects null.
     */
    @NotNull
    public final String fromPage;
    /**
     * These views are bound in setupViews; onBindModel dereferences imageContainer and
     * compareButton and throws UninitializedPropertyAccessException if setupViews has not run
     * first.
     */
    public View viewPagerBackground;
    public View imageContainer;
    public ImageView compareButton;

    /**
     * State shared by the component, its child components and RunningWorkCallback: two list models
     * whose entries stay index-aligned with the current item's work list, the selected page index,
     * and the bookkeeping for polling running works.
     */
    @SourceDebugExtension("SMAP\nDalriNorPageMediaGroup.kt\nKotlin\n*S Kotlin\n*F\n+ 1 DalriNorPageMediaGroup.kt\ncom/velbeno/gifshow/valmedex/assets/detail/component/DalriNorPageMediaGroup$ViewModel\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 3 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,353:1\n1863#2,2:354\n1863#2,2:357\n1#3:356\n*S KotlinDebug\n*F\n+ 1 DalriNorPageMediaGroup.kt\ncom/velbeno/gifshow/valmedex/assets/detail/component/DalriNorPageMediaGroup$ViewModel\n*L\n70#1:354,2\n117#1:357,2\n*E\n")
    public static final class MediaGroupViewModel extends FenmeRexModel {

        /**
         * Starts at -1, so observers see no selection until a value is set; onBindModel observes
         * it through PageIndexObserver.
         */
        @NotNull
        public final MutableLiveData<Integer> selectedIndex;
        /**
         * RunningWorkCallback passes it the refreshed history item each time a polled task
         * finishes; when it is null, nothing is notified.
         */
        @Nullable
        public FenmeRexModel.Callback<WorkHistoryItem> listener;
        /**
         * History item whose works the page shows. onBindModel reads it once per bind, and
         * onDestroy uses this same object as the key to stop its polling, so it must still be the
         * bound object when onDestroy runs.
         */
        @Nullable
        public WorkHistoryItem currentItem;

        /**
         * Where the page was opened from, when it was opened, and how the user moved to it; the
         * detail fragment sets them from its intent.
         */
        @NotNull
        public String fromType = "";
        public long enterTimestamp;
        @NotNull
        public VseParams.OperationType operationType = VseParams.OperationType.UP_DOWN;

        @NotNull
        public final ValmeDexHorizontalImageList.ImageListModel imageListModel;

        @NotNull
        public final ValmeDexImageVideoViewPage2.PageModel videoPageModel;

        @NotNull
        public final AudioProgressComponent.ProgressModel playerProgressModel;

        /**
         * Works of the current item keyed by work id; it is filled only when at least one work is
         * running, and RunningWorkCallback refreshes only works found here.
         */
        @NotNull
        public HashMap<Long, ValmeDexWorkItem> workMap;

        /**
         * Holds at most one polling entry per history item in creatingTasks; each view model
         * creates its own.
         */
        @NotNull
        public RunningWorkManager taskManager;

        @NotNull
        public final ValmeDexHorizontalImageList.ImageListModel getImageListModel() {
            return this.imageListModel;
        }

        @NotNull
        public final ValmeDexImageVideoViewPage2.PageModel getVideoPageModel() {
            return this.videoPageModel;
        }

        @NotNull
        public final MutableLiveData<Integer> getSelectedIndex() {
            return this.selectedIndex;
        }

        @NotNull
        public final AudioProgressComponent.ProgressModel getPlayerProgressModel() {
            return this.playerProgressModel;
        }

        /**
         * Builds every child model up front, so onViewCreated can hand them to child components
         * before any data is bound; the page model is given the same vmOb as this model.
         */
        public MediaGroupViewModel(@NotNull CallbackRegistrar vmOb) {
            super(vmOb);
            Intrinsics.checkNotNullParameter(vmOb, "vmOb");
            this.selectedIndex = new MutableLiveData<>(-1);
            this.imageListModel = new ValmeDexHorizontalImageList.ImageListModel();
            this.videoPageModel = new ValmeDexImageVideoViewPage2.PageModel(vmOb);
            this.playerProgressModel = new AudioProgressComponent.ProgressModel();
            this.workMap = new HashMap<>();
            this.taskManager = new RunningWorkManager();
            // Registers the event type that onBindModel dispatches as ItemSelected.
            registerIntentType(ViewModelEvent.class);
            // Makes the thumbnail strip selectable with borders drawn; the select mode value is
            // passed to the list as is.
            ValmeDexHorizontalImageList.ItemLayoutConfig config = this.imageListModel.getConfig();
            config.setSelectMode(1);
            config.setSelectable(true);
            config.setShowBorder(true);
        }

        @Nullable
        public final WorkHistoryItem getCurrentTask() {
            return this.currentItem;
        }

        /**
         * Events this view model accepts through dispatchIntent; the constructor taking a
         * DefaultConstructorMarker lets a subclass pass null, as ItemSelected does.
         */
        public static abstract class ViewModelEvent {

            /**
             * Dispatched with the first work at index 0 whenever a bound item has works.
             */
            public static final class ItemSelected extends ViewModelEvent {

                @NotNull
                public final ValmeDexWorkItem item;
                /**
                 * Position of the work in the bound work list.
                 */
                public final int index;

                @NotNull
                public final ValmeDexWorkItem getItem() {
                    return this.item;
                }

                public ItemSelected(@NotNull ValmeDexWorkItem item, int index) {
                    super(null);
                    Intrinsics.checkNotNullParameter(item, "item");
                    this.item = item;
                    this.index = index;
                }

                @Override
                public boolean equals(@Nullable Object other) {
                    // The patch hook may answer first; otherwise identity, type and both fields
                    // are compared in turn.
                    Object applyOneRefs = PatchProxy.applyOneRefs(other, this, ItemSelected.class, "5");
                    if (applyOneRefs != PatchProxyResult.class) {
                        return ((Boolean) applyOneRefs).booleanValue();
                    }
                    if (this == other) {
                        return true;
                    }
                    if (!(other instanceof ItemSelected)) {
                        return false;
                    }
                    ItemSelected itemSelected = (ItemSelected) other;
                    return Intrinsics.areEqual(this.item, itemSelected.item) && this.index == itemSelected.index;
                }

                @Override
                public int hashCode() {
                    Object apply = PatchProxy.apply(this, ItemSelected.class, "4");
                    // Without a hook answer, the hash is the item hash times 31 plus the index
                    // hash; an item hash of 2 and index 3 give 2*31+3 = 65.
                    return apply != PatchProxyResult.class ? ((Number) apply).intValue() : Integer.hashCode(this.index) + (this.item.hashCode() * 31);
                }

                @Override
                @NotNull
                public String toString() {
                    Object apply = PatchProxy.apply(this, ItemSelected.class, "3");
                    return apply != PatchProxyResult.class ? (String) apply : "ItemSelected(item=" + this.item + ", index=" + this.index + ')';
                }
            }

            public ViewModelEvent() {
            }

            public ViewModelEvent(DefaultConstructorMarker defaultConstructorMarker) {
            }
        }
    }

    /**
     * Takes the shared view model and the page identifier; both must be non-null.
     */
    public DalriNorPageMediaGroup(@NotNull MediaGroupViewModel viewModel, @NotNull String fromPage) {
        super(viewModel);
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(fromPage, "fromPage");
        this.fromPage = fromPage;
    }

    @Override
    public int getLayoutRes() {
        // Fixed layout resource id returned to the base component; setupViews and onViewCreated
        // look up views and stubs in the layout it names.
        return 2131558775;
    }

    @Override
    public void setupViews() {
        if (PatchProxy.applyVoid(this, DalriNorPageMediaGroup.class, "1")) {
            return;
        }
        // Views are looked up once here, and later methods rely on these fields being set.
        this.viewPagerBackground = findViewById2(R.id.valmedex_detail_view_pager_background);
        this.imageContainer = findViewById2(R.id.valmedex_image_container);
        this.compareButton = (ImageView) findViewById2(R.id.kl_compare_button);
    }

    @Override
    public void onViewCreated(FenmeRexModel viewModel) {
        // The base component passes the generic model type, so it is cast to this component's view
        // model; any other model type fails here with ClassCastException.
        MediaGroupViewModel mediaGroupViewModel = (MediaGroupViewModel) viewModel;
        if (PatchProxy.applyVoidOneRefs(mediaGroupViewModel, this, DalriNorPageMediaGroup.class, "2")) {
            return;
        }
        Intrinsics.checkNotNullParameter(mediaGroupViewModel, "data");
        // Each child component is attached to a stub and given its matching model from the view
        // model, so it works on the data that onBindModel writes later.
        addChildComponent(new ValmeDexHorizontalImageList(mediaGroupViewModel.getImageListModel()), R.id.valmedex_stub_detail_page_recycle_view);
        addChildComponent(new ValmeDexImageVideoViewPage2(mediaGroupViewModel.getVideoPageModel()), R.id.valmedex_stub_detail_view_pager);
        // The progress component is added only when the layout contains its stub; otherwise none
        // is created, though onBindModel still configures the progress model.
        if (getRootView().findViewById(R.id.valmedex_stub_player_progress) != null) {
            addChildComponent(new AudioProgressComponent(mediaGroupViewModel.getPlayerProgressModel()), R.id.valmedex_stub_player_progress);
        }
    }

    @Override
    public void onBindModel(FenmeRexModel viewModel) {
        // Appends one thumbnail and one page entry per work of the current item, dispatches the
        // first selection, starts polling when work is running, and wires listeners and callbacks.
        MediaGroupViewModel mediaGroupViewModel = (MediaGroupViewModel) viewModel;
        if (PatchProxy.applyVoidOneRefs(mediaGroupViewModel, this, DalriNorPageMediaGroup.class, "5")) {
            return;
        }
        Intrinsics.checkNotNullParameter(mediaGroupViewModel, "data");
        WorkHistoryItem currentTask = mediaGroupViewModel.getCurrentTask();
        ValmeDexTaskRecord task;
        // taskId is 0 when there is no current item or it has no task record; every thumbnail and
        // page item built below carries this same task id, not a per-work id.
        long taskId = (currentTask == null || (task = currentTask.getTask()) == null) ? 0L : task.getId();
        WorkHistoryItem currentTask2 = mediaGroupViewModel.getCurrentTask();
        ArrayList<ValmeDexWorkItem> workList = currentTask2 != null ? currentTask2.getWorkList() : null;
        // For works sized 0x0, 720x1280 and 1080x1080, the scan stops at the second work and posts
        // a resize with 720 and 1280; posting defers it until the view's message queue runs it.
        if (workList != null && !workList.isEmpty()) {
            // Size the container after the first work that has known dimensions
            VideoResource videoResource = null;
            Iterator<ValmeDexWorkItem> iterator = workList.iterator();
            while (iterator.hasNext()) {
                VideoResource resource = iterator.next().getResource();
                if (resource != null && resource.getWidth() > 0 && resource.getHeight() > 0) {
                    videoResource = resource;
                    break;
                }
            }
            if (videoResource != null) {
                int width = videoResource.getWidth();
                int height = videoResource.getHeight();
                // The resize step has its own hook; when the hook does not take it, imageContainer
                // must already be set by setupViews.
                if (!PatchProxy.applyVoidIntInt(DalriNorPageMediaGroup.class, "4", this, width, height)) {
                    View view = this.imageContainer;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mImageContainer");
                        view = null;
                    }
                    view.post(new ImageSizeAdjuster(this, width, height));
                }
            }
        } else {
            // A missing or empty work list puts the pager in its empty state, and a video-type
            // item also sets highlighted.
            mediaGroupViewModel.getVideoPageModel().showEmpty = true;
            WorkHistoryItem currentTask3 = mediaGroupViewModel.getCurrentTask();
            if (currentTask3 != null && currentTask3.isVideoType()) {
                mediaGroupViewModel.getVideoPageModel().highlighted = true;
            }
        }
        if (workList != null) {
            // Only the first work is announced, at index 0, matching the selection reset to 0
            // further down; a null or empty list dispatches nothing.
            ValmeDexWorkItem firstItem = CollectionsKt.getOrNull(workList, 0);
            if (firstItem != null) {
                mediaGroupViewModel.dispatchIntent(new MediaGroupViewModel.ViewModelEvent.ItemSelected(firstItem, 0));
            }
        }
        if (workList != null) {
            int i = 0;
            for (Object obj : workList) {
                int nextIndex = i + 1;
                // i can only go negative if the index overflows past Integer.MAX_VALUE works,
                // which throws instead of wrapping.
                if (i < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                }
                ValmeDexWorkItem valmeDexWorkItem = (ValmeDexWorkItem) obj;
                // A running work starts as RUNNING and any other as SUCCESS, then the failure flag
                // overrides either, so a work reporting both running and failed shows FAIL.
                ValmeDexHorizontalImageList.ImageModel.Status status = valmeDexWorkItem.isRunningStatus() ? ValmeDexHorizontalImageList.ImageModel.Status.RUNNING : ValmeDexHorizontalImageList.ImageModel.Status.SUCCESS;
                if (valmeDexWorkItem.isFailureStatus()) {
                    status = ValmeDexHorizontalImageList.ImageModel.Status.FAIL;
                }
                // An empty cover url falls back to the small cover's url when there is one; the
                // thumbnail loads it through a controller built with a fixed 1440 and the resource
                // width, or 0 when there is no resource.
                String coverUrl = valmeDexWorkItem.coverUrl();
                if (coverUrl.length() == 0) {
                    VideoResource smallCover = valmeDexWorkItem.getSmallCover();
                    if (smallCover != null) {
                        coverUrl = smallCover.getUrl();
                    }
                }
                VideoResource imageResource = valmeDexWorkItem.getResource();
                // Thumbnail entries start with an empty url string; RunningWorkCallback later sets
                // the cover url when a running work succeeds.
                ValmeDexHorizontalImageList.ImageModel imageModel = new ValmeDexHorizontalImageList.ImageModel(taskId, "", status, null, null);
                imageModel.setController(((com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder) ImageRequestFactory.INSTANCE.createImageController(coverUrl, 1440, imageResource != null ? imageResource.getWidth() : 0).setCallerContext(AppEnv.getCallerContext())).build());
                mediaGroupViewModel.getImageListModel().getImages().add(imageModel);
                // The page status mirrors the thumbnail status, so both views show the same
                // RUNNING, FAIL or SUCCESS for an index.
                ValmeDexImageVideoViewPage2.ItemModel.Status status2 = ValmeDexImageVideoViewPage2.ItemModel.Status.SUCCESS;
                if (status == ValmeDexHorizontalImageList.ImageModel.Status.FAIL) {
                    status2 = ValmeDexImageVideoViewPage2.ItemModel.Status.FAIL;
                }
                if (status == ValmeDexHorizontalImageList.ImageModel.Status.RUNNING) {
                    status2 = ValmeDexImageVideoViewPage2.ItemModel.Status.RUNNING;
                }
                // Video maps to VIDEO and anything else to IMAGE, and audio overrides both.
                ValmeDexImageVideoViewPage2.ItemModel.ItemType itemType = valmeDexWorkItem.isVideo() ? ValmeDexImageVideoViewPage2.ItemModel.ItemType.VIDEO : ValmeDexImageVideoViewPage2.ItemModel.ItemType.IMAGE;
                if (valmeDexWorkItem.isAudio()) {
                    itemType = ValmeDexImageVideoViewPage2.ItemModel.ItemType.AUDIO;
                }
                VideoResource urlResource = valmeDexWorkItem.getResource();
                String url;
                // A work without a resource or url gets an empty media url, which
                // RunningWorkCallback replaces if the work succeeds.
                if (urlResource == null || (url = urlResource.getUrl()) == null) {
                    url = "";
                }
                String itemCoverUrl = valmeDexWorkItem.coverUrl();
                String controllerCoverUrl = valmeDexWorkItem.coverUrl();
                VideoResource coverResource = valmeDexWorkItem.getResource();
                ValmeDexImageVideoViewPage2.ItemModel itemModel = new ValmeDexImageVideoViewPage2.ItemModel(taskId, url, itemType, status2, itemCoverUrl, ((com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder) ImageRequestFactory.INSTANCE.createImageController(controllerCoverUrl, 1440, coverResource != null ? coverResource.getWidth() : 0).setCallerContext(AppEnv.getCallerContext())).build(), null, 64, null);
                VideoResource widthResource = valmeDexWorkItem.getResource();
                // Width and height default to 0 when the work has no resource.
                itemModel.width = widthResource != null ? widthResource.getWidth() : 0;
                VideoResource heightResource = valmeDexWorkItem.getResource();
                itemModel.height = heightResource != null ? heightResource.getHeight() : 0;
                // For image-edit works the page item records the url of the task input named
                // "input", or null when the task info or that input is absent.
                if (valmeDexWorkItem.isImageEdit()) {
                    ValmeDexTaskInfo taskInfo = valmeDexWorkItem.getTaskInfo();
                    ValmeDexTaskInput findInputSrc;
                    String inputUrl;
                    if (taskInfo != null && (findInputSrc = taskInfo.findInputSrc("input")) != null) {
                        inputUrl = findInputSrc.getUrl();
                    } else {
                        inputUrl = null;
                    }
                    itemModel.originImageUrl = inputUrl;
                }
                // The page item is appended in work-list order right after its thumbnail, so index
                // i names the same work in both lists.
                mediaGroupViewModel.getVideoPageModel().getItems().add(itemModel);
                i = nextIndex;
            }
        }
        // hasRunningWork becomes true when any work of the current item is running; a null item or
        // work list leaves it false.
        Object runningResult = PatchProxy.apply(mediaGroupViewModel, MediaGroupViewModel.class, "3");
        boolean hasRunningWork;
        if (runningResult != PatchProxyResult.class) {
            hasRunningWork = ((Boolean) runningResult).booleanValue();
        } else {
            hasRunningWork = false;
            WorkHistoryItem workHistoryItem = mediaGroupViewModel.currentItem;
            if (workHistoryItem != null) {
                Iterable<ValmeDexWorkItem> workList2 = workHistoryItem.getWorkList();
                if (workList2 != null) {
                    for (ValmeDexWorkItem valmeDexWorkItem2 : workList2) {
                        if (valmeDexWorkItem2.isRunningStatus()) {
                            hasRunningWork = true;
                            break;
                        }
                    }
                }
            }
        }
        // When work is running, every work of the item is recorded in workMap by work id before
        // polling starts, so RunningWorkCallback can tell which entries to refresh.
        if (hasRunningWork && !PatchProxy.applyVoid(mediaGroupViewModel, MediaGroupViewModel.class, "1")) {
            WorkHistoryItem workHistoryItem2 = mediaGroupViewModel.currentItem;
            if (workHistoryItem2 != null) {
                Iterable<ValmeDexWorkItem> workList3 = workHistoryItem2.getWorkList();
                if (workList3 != null) {
                    for (ValmeDexWorkItem valmeDexWorkItem3 : workList3) {
                        mediaGroupViewModel.workMap.put(valmeDexWorkItem3.getWorkId(), valmeDexWorkItem3);
                    }
                }
            }
            WorkHistoryItem workHistoryItem3 = mediaGroupViewModel.currentItem;
            if (workHistoryItem3 != null) {
                RunningWorkManager runningWorkManager = mediaGroupViewModel.taskManager;
                RunningWorkCallback runningWorkCallback = new RunningWorkCallback(mediaGroupViewModel);
                Objects.requireNonNull(runningWorkManager);
                if (!PatchProxy.applyVoidTwoRefs(workHistoryItem3, runningWorkCallback, runningWorkManager, RunningWorkManager.class, "6")) {
                    Intrinsics.checkNotNullParameter(workHistoryItem3, "item");
                    Intrinsics.checkNotNullParameter(runningWorkCallback, "callback");
                    // The poll entry is keyed by the history item in creatingTasks and starts in
                    // state 0 with a callback bound to this view model; an item with no task
                    // record starts nothing.
                    if (!PatchProxy.applyVoidObjectIntObject(RunningWorkManager.class, "4", runningWorkManager, workHistoryItem3, 0, runningWorkCallback)) {
                        Intrinsics.checkNotNullParameter(workHistoryItem3, "item");
                        ValmeDexTaskRecord runningTask = workHistoryItem3.getTask();
                        if (runningTask != null) {
                            RunningWorkManager.CreatingTask creatingTask = new RunningWorkManager.CreatingTask(runningTask.getId());
                            creatingTask.state = 0;
                            creatingTask.taskId = workHistoryItem3;
                            creatingTask.callback = runningWorkCallback;
                            runningWorkManager.creatingTasks.put(workHistoryItem3, creatingTask);
                            // The Disposable from subscribe is kept in config so onDestroy can
                            // stop the poll. delay with delayError true also holds errors back 5
                            // seconds, and retry resubscribes after any error without limit, so
                            // polling continues until it is disposed or the condition ends it.
                            if (!PatchProxy.applyVoidOneRefs(creatingTask, runningWorkManager, RunningWorkManager.class, "8")) {
                                // Poll the task every 5 seconds until the condition reports it done
                                creatingTask.config = ValmeDexApiFactory.getService().getTaskStatus(creatingTask.sequence).delay(5L, TimeUnit.SECONDS, true).subscribeOn(AppSchedulers.background()).repeatUntil(new PendingTaskCondition(runningWorkManager, creatingTask)).retry().map(new ResponseMapper<>()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ValmeDexTaskUpdateConsumer(runningWorkManager, creatingTask));
                            }
                        }
                    }
                }
            }
        }
        // Both selections start at the first entry, matching the ItemSelected event dispatched
        // above.
        mediaGroupViewModel.getImageListModel().getSelectedIndex().setValue(0);
        mediaGroupViewModel.getVideoPageModel().getSelectedIndex().setValue(0);
        // Thumbnail clicks go to HistoryItemClickHandler and page changes to
        // SelectedIndexListener, each given the bound work list, which may be null.
        mediaGroupViewModel.getImageListModel().onAction(ValmeDexHorizontalImageList.ItemClickAction.class, new HistoryItemClickHandler(mediaGroupViewModel, workList));
        mediaGroupViewModel.getVideoPageModel().pageSelectedListener = new SelectedIndexListener(mediaGroupViewModel, workList, this);
        observe(mediaGroupViewModel.getSelectedIndex(), new PageIndexObserver<>(mediaGroupViewModel));
        ValmeDexImageVideoViewPage2.PageModel pageModel = ((MediaGroupViewModel) getViewModel()).getVideoPageModel();
        pageModel.offscreenPageLimit = 6;
        pageModel.getItemModel().viewCallback = new AudioGenerateFinishReporter<>(this);
        pageModel.getItemModel().progressCallback = new PlaybackPositionCallback<>(this);
        ((MediaGroupViewModel) getViewModel()).getPlayerProgressModel().setDragEndListener(new DurationCallback<>(this));
        // The progress bar is shown only for AI audio tasks; without a task record its visibility
        // is left unchanged.
        WorkHistoryItem currentTask4 = ((MediaGroupViewModel) getViewModel()).getCurrentTask();
        if (currentTask4 != null) {
            ValmeDexTaskRecord task2 = currentTask4.getTask();
            if (task2 != null) {
                ((MediaGroupViewModel) getViewModel()).getPlayerProgressModel().setVisible(task2.isAiAudioTask());
            }
        }
        // Touches on the compare button go to PressStateTouchListener; compareButton must have
        // been set by setupViews.
        if (!PatchProxy.applyVoid(this, DalriNorPageMediaGroup.class, "3")) {
            ImageView imageView = this.compareButton;
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mCompareButton");
                imageView = null;
            }
            imageView.setOnTouchListener(new PressStateTouchListener(this));
        }
    }

    /**
     * Stops polling for the current item: if the task manager holds an entry for it, the entry's
     * subscription is disposed and the entry removed; with no current item or no entry, nothing
     * more happens.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.applyVoid(this, DalriNorPageMediaGroup.class, "6")) {
            return;
        }
        // The base cleanup runs before polling is stopped, and still runs when the view model's
        // own hook then returns early.
        super.onDestroy();
        MediaGroupViewModel mediaGroupViewModel = (MediaGroupViewModel) getViewModel();
        Objects.requireNonNull(mediaGroupViewModel);
        if (PatchProxy.applyVoid(mediaGroupViewModel, MediaGroupViewModel.class, "2")) {
            return;
        }
        WorkHistoryItem workHistoryItem = mediaGroupViewModel.currentItem;
        if (workHistoryItem != null) {
            RunningWorkManager runningWorkManager = mediaGroupViewModel.taskManager;
            Objects.requireNonNull(runningWorkManager);
            // The lookup uses the same history item object that onBindModel registered, so it
            // matches only while currentItem is unchanged.
            if (PatchProxy.applyVoidOneRefs(workHistoryItem, runningWorkManager, RunningWorkManager.class, "7") || !runningWorkManager.creatingTasks.containsKey(workHistoryItem)) {
                return;
            }
            RunningWorkManager.CreatingTask creatingTask = runningWorkManager.creatingTasks.get(workHistoryItem);
            Disposable disposable;
            // An entry with no stored subscription is skipped here but still removed.
            if (creatingTask != null && (disposable = creatingTask.config) != null) {
                disposable.dispose();
            }
            runningWorkManager.creatingTasks.remove(workHistoryItem);
        }
    }
}
