/*
 * Shows the result page after a generation task. createPage copies task id, work id, task type,
 * title, message and a disable-create flag from the launching intent's URI into a FinishPage.
 * buildPage wires the recycler grid, top bar and header into the page's list view model.
 * onPageCreated loads related works, passes ids to the header buttons, reports the page show and
 * installs the card and back handlers. onPause and onResume reach the header view model through
 * the page so a resumed page can re-request task info; onResume may also show the rating dialog.
 */
package com.velbeno.gifshow.valmedex.generate;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.exception.AppContext;

import kotlin.collections.MapsKt;

import com.kwai.kling.R;
import com.kwai.kling.track.GeneralTracker;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewComponent;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;
import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageTaskType;
import com.velbeno.gifshow.valmedex.generate.item2.ValmeDexResultPageHeaderViewModel;
import com.velbeno.gifshow.valmedex.generate.item2.ResultButtonBarComponent.ResultButtonBarModel;
import com.velbeno.gifshow.valmedex.home.list.ValmeDexHomeListViewModel;
import com.velbeno.gifshow.valmedex.home.list.ValmeDexHomeWorkFromType;

import util.DimensionUtils;

import storage.KeyValueStore;

import app.evmero.report.EvmeroLogger;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.insets.AppRatingManager;

import report.ReportPage;

import result.ResultTopBarComponent;
import result.ResultTopBarModel;

import tracker.GenerationFlowTracker;
import tracker.GenerationTimingTracker;

import trackparams.GenerationTrackParams;

import kotlin.TuplesKt;
import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class ValmeDexGenerateFinishFragment extends FenmeRexFragment {

    /**
     * Passed to the feed jumper as the caller's tag and registered as the shared key once the view
     * is ready.
     */
    @NotNull
    public String logTag;

    public ValmeDexGenerateFinishFragment() {
        // When PatchProxy reports the constructor handled, the body is skipped and logTag is not
        // assigned here.
        if (PatchProxy.applyVoid(this, ValmeDexGenerateFinishFragment.class, "1")) {
            return;
        }
        this.logTag = "ValmeDexGenerateFinishFragment";
    }

    /**
     * Holds the launch parameters that createPage copies from the intent URI and that buildPage
     * and onPageCreated read.
     */
    public final class FinishPage extends FenmeRexPage<ValmeDexHomeListViewModel> {

        /**
         * Stays empty when the URI has no task_type.
         */
        @NotNull
        public String taskType = "";

        @NotNull
        public String fromType = "";

        @Nullable
        public String title;

        /**
         * Starts as an empty string, but becomes null when a URI is present without a message
         * parameter.
         */
        @Nullable
        public String message = "";

        /**
         * Top bar model; onPageCreated sets its title and its back-click handler.
         */
        @NotNull
        public final ResultTopBarModel titleModel = new ResultTopBarModel();
        /**
         * Stays -1 when the URI gives no work_id. onPageCreated sends it to the buttons as text,
         * so an absent id arrives there as "-1".
         */
        public long workId = -1;
        /**
         * Stays 0 when the URI's taskId is missing or empty.
         */
        public long taskId;
        /**
         * Set only when disableCreate is exactly "1"; buildPage copies it to hideGenerateAgain.
         */
        public boolean disableCreate = false;

        public FinishPage() {
            super(ValmeDexGenerateFinishFragment.this, ValmeDexHomeListViewModel.class);
        }

        @Override
        @Nullable
        public ReportPage buildReportPage() {
            Object apply = PatchProxy.apply(this, FinishPage.class, "3");
            if (apply != PatchProxyResult.class) {
                return (ReportPage) apply;
            }
            // Builds the event from two params: type from getReportTaskType, and task_id as
            // decimal text. For example, taskId 42 with a type that only isVideoTaskType accepts
            // gives type "VIDEO" and task_id "42".
            Pair[] pairArr = new Pair[2];
            String str = "";
            pairArr[0] = TuplesKt.to("type", ValmeDexGenerateFinishFragment.this.getReportTaskType(this.taskType));
            StringBuilder sb = new StringBuilder();
            sb.append(this.taskId);
            sb.append(str);
            pairArr[1] = TuplesKt.to("task_id", sb.toString());
            return EvmeroLogger.createEventWithParams("KLAPP_RESULT_NOTIFY", MapsKt.mapOf(pairArr));
        }

        @Override
        public int layoutId() {
            return 2131558819;
        }

        @Override
        public void buildPage(@NotNull ValmeDexHomeListViewModel viewModel) {
            if (PatchProxy.applyVoidOneRefs(viewModel, this, FinishPage.class, "4")) {
                return;
            }
            Intrinsics.checkNotNullParameter(viewModel, "viewModel");
            // Tags the item model with the GENERATE source; ListItemFactory hands this same item
            // model to each WorkItemComponent.
            viewModel.getItemModel().setFromType(ValmeDexHomeWorkFromType.GENERATE);
            addComponent(new ValmeDexRecycleViewComponent(viewModel.getRecycleViewModel(), new ListItemFactory(viewModel)), R.id.valmedex_view_stub_recycle_view);
            addComponent(new ResultTopBarComponent(this.titleModel), R.id.valmedex_stub_page_title);
            // The header view model is fetched by class here, and again in onPageCreated, onPause
            // and onResume.
            ValmeDexResultPageHeaderViewModel bizModel = viewModel.getBizModel(ValmeDexResultPageHeaderViewModel.class);
            // Header rows come from ItemsProvider: one ResultPageComponent over this header model.
            viewModel.getRecycleViewModel().headerProvider = new ItemsProvider(bizModel);
            bizModel.getTopInfoViewModel().message = this.message;
            bizModel.setTaskType(this.taskType);
            bizModel.getTaskTypeModel().hideGenerateAgain = this.disableCreate;
            ResultButtonBarModel taskTypeModel = bizModel.getTaskTypeModel();
            String currentTaskType = this.taskType;
            // Unless PatchProxy handles it, the button bar model also gets the task type directly,
            // alongside bizModel.setTaskType above.
            if (!PatchProxy.applyVoidOneRefs(currentTaskType, taskTypeModel, ResultButtonBarModel.class, "4")) {
                taskTypeModel.taskType = currentTaskType;
            }
        }

        @Override
        public void onPageCreated(@NotNull ValmeDexHomeListViewModel viewModel) {
            if (PatchProxy.applyVoidOneRefs(viewModel, this, FinishPage.class, "5")) {
                return;
            }
            Intrinsics.checkNotNullParameter(viewModel, "viewModel");
            ValmeDexCreatePageTaskType.Companion taskTypes = ValmeDexCreatePageTaskType.Companion;
            // Reference tasks are tested before video ones, so a type matching both loads the
            // reference-task list; any type matching neither loads the image list.
            if (taskTypes.isReferenceTask(this.taskType)) {
                viewModel.loadList(ValmeDexHomeListViewModel.ListType.EXPLORE_REFERENCE_TASK);
            } else if (taskTypes.isVideoTaskType(this.taskType)) {
                viewModel.loadList(ValmeDexHomeListViewModel.ListType.EXPLORE_REFERENCE_VIDEO);
            } else {
                viewModel.loadList(ValmeDexHomeListViewModel.ListType.EXPLORE_REFERENCE_IMAGE);
            }
            viewModel.getRecycleViewModel().setRefreshEnabled(false);
            // Built with 2. Spacing is given in dp and converted to pixels for the current
            // context: 12 at the edges and 4 between items across and down.
            ValmeDexRecycleViewModel.GridLayoutConfig spacing = new ValmeDexRecycleViewModel.GridLayoutConfig(2);
            spacing.setEdgeSpacing(DimensionUtils.dip2px(ValmeDexGenerateFinishFragment.this.getSafeContext(), 12.0f));
            spacing.setHorizontalSpacing(DimensionUtils.dip2px(ValmeDexGenerateFinishFragment.this.getSafeContext(), 4.0f));
            spacing.setVerticalSpacing(DimensionUtils.dip2px(ValmeDexGenerateFinishFragment.this.getSafeContext(), 4.0f));
            viewModel.getRecycleViewModel().setLayoutConfig(spacing);
            ValmeDexResultPageHeaderViewModel bizModel = viewModel.getBizModel(ValmeDexResultPageHeaderViewModel.class);
            String currentFromType = this.fromType;
            long currentWorkId = this.workId;
            // Hand the source and the work id on to the result buttons.
            if (!PatchProxy.applyVoidObjectLong(ValmeDexResultPageHeaderViewModel.class, "2", bizModel, currentFromType, currentWorkId)) {
                ResultButtonBarModel fromTypeModel = bizModel.getTaskTypeModel();
                if (!PatchProxy.applyVoidOneRefs(currentFromType, fromTypeModel, ResultButtonBarModel.class, "2")) {
                    fromTypeModel.pageFrom = currentFromType;
                }
                ResultButtonBarModel workIdModel = bizModel.getTaskTypeModel();
                // The work id goes over as text: 123 becomes "123", and an absent work_id becomes
                // "-1".
                String workIdText = String.valueOf(currentWorkId);
                if (!PatchProxy.applyVoidOneRefs(workIdText, workIdModel, ResultButtonBarModel.class, "3")) {
                    workIdModel.workId = workIdText;
                }
                // Reads the task type that buildPage set on bizModel.
                if (taskTypes.isReferenceTask(bizModel.getTaskType())) {
                    bizModel.getExperienceModel().getTitleText().setValue(AppContext.getString(2131831071));
                }
            }
            // Sets the task type again after the block above, so it holds the page's value whether
            // or not that block ran.
            bizModel.setTaskType(this.taskType);
            // Report the page show for the generation kind.
            if (taskTypes.isVideoTaskType(this.taskType)) {
                GeneralTracker generalTracker = GeneralTracker.INSTANCE;
                if (!PatchProxy.applyVoid(generalTracker, GeneralTracker.class, "6")) {
                    GenerationTimingTracker timingTracker = GenerationTimingTracker.INSTANCE;
                    PatchProxy.applyVoid(timingTracker, GenerationTimingTracker.class, "4");
                    GenerationFlowTracker flowTracker = GenerationFlowTracker.INSTANCE;
                    PatchProxy.applyVoid(flowTracker, GenerationFlowTracker.class, "6");
                    GenerationTrackParams trackParams = GenerationTrackParams.INSTANCE;
                    if (!PatchProxy.applyVoid(trackParams, GenerationTrackParams.class, "3")) {
                        EvmeroLogger.reportActivityEvent("video_generation", trackParams.getParams(), GifshowActivity.getCurrentActivity());
                    }
                }
            } else {
                GeneralTracker generalTracker = GeneralTracker.INSTANCE;
                if (!PatchProxy.applyVoid(generalTracker, GeneralTracker.class, "5")) {
                    GenerationTimingTracker timingTracker = GenerationTimingTracker.INSTANCE;
                    PatchProxy.applyVoid(timingTracker, GenerationTimingTracker.class, "3");
                    GenerationFlowTracker flowTracker = GenerationFlowTracker.INSTANCE;
                    PatchProxy.applyVoid(flowTracker, GenerationFlowTracker.class, "5");
                    GenerationTrackParams trackParams = GenerationTrackParams.INSTANCE;
                    if (!PatchProxy.applyVoid(trackParams, GenerationTrackParams.class, "4")) {
                        EvmeroLogger.reportActivityEvent("image_generation", trackParams.getParams(), GifshowActivity.getCurrentActivity());
                    }
                }
            }
            // Requests this task's info with the id read from the URI, which is 0 when none was
            // given.
            bizModel.requestTaskInfo(this.taskId);
            // Card taps go to ItemClickHandler and the back tap to CloseHandler; both keep this
            // page so they can reach its model and activity.
            viewModel.getItemModel().setCardCallback(new ItemClickHandler<>(viewModel, ValmeDexGenerateFinishFragment.this, this));
            this.titleModel.backClickListener = new CloseHandler(ValmeDexGenerateFinishFragment.this, this);
            // A null or blank title falls back to a string resource chosen by type, tested in
            // order: audio, then video, then the rest. Each branch returns, so the URI title below
            // is not used.
            if (this.title == null || StringsKt.isBlank(this.title)) {
                if (taskTypes.isAiAudio(this.taskType)) {
                    this.titleModel.getTitle().setValue(ValmeDexGenerateFinishFragment.this.getString(2131831270));
                    return;
                } else if (taskTypes.isVideoTaskType(this.taskType)) {
                    this.titleModel.getTitle().setValue(ValmeDexGenerateFinishFragment.this.getString(2131832122));
                    return;
                } else {
                    this.titleModel.getTitle().setValue(ValmeDexGenerateFinishFragment.this.getString(2131823132));
                    return;
                }
            }
            this.titleModel.getTitle().setValue(this.title);
        }
    }

    @Override
    public boolean handleBackPressed() {
        // Returns false for every back press.
        return false;
    }

    @Override
    @NotNull
    public FenmeRexPage<?> createPage(@Nullable Bundle bundle) {
        Object applyOneRefs = PatchProxy.applyOneRefs(bundle, this, ValmeDexGenerateFinishFragment.class, "3");
        if (applyOneRefs != PatchProxyResult.class) {
            return (FenmeRexPage) applyOneRefs;
        }
        // Fields not set below keep FinishPage's defaults. Without a URI that means an empty task
        // type, an empty message, a null title, workId -1 and taskId 0.
        FinishPage finishPage = new FinishPage();
        Activity activity = getActivity();
        // Throws if the fragment has no activity, since the intent is read from it.
        Intrinsics.checkNotNull(activity);
        Intent intent = activity.getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
        Uri data = intent.getData();
        if (data != null) {
            String taskIdParam = data.getQueryParameter("taskId");
            String workIdParam = data.getQueryParameter("work_id");
            String disableCreateParam = data.getQueryParameter("disableCreate");
            String taskTypeParam = data.getQueryParameter("task_type");
            // A missing task_type becomes an empty string because the field is non-null.
            if (taskTypeParam == null) {
                taskTypeParam = "";
            }
            // When PatchProxy handles this setter, the task type stays empty.
            if (!PatchProxy.applyVoidOneRefs(taskTypeParam, finishPage, FinishPage.class, "1")) {
                finishPage.taskType = taskTypeParam;
            }
            finishPage.title = data.getQueryParameter("title");
            finishPage.message = data.getQueryParameter("message");
            boolean taskIdEmpty = true;
            // Only a non-empty taskId is parsed; text that is not a valid long, such as "12a",
            // makes Long.parseLong throw NumberFormatException.
            if (taskIdParam != null && taskIdParam.length() != 0) {
                taskIdEmpty = false;
            }
            if (!taskIdEmpty) {
                finishPage.taskId = Long.parseLong(taskIdParam);
            }
            boolean workIdEmpty = true;
            // Same rule for work_id: missing or empty keeps -1, and non-numeric text throws.
            if (workIdParam != null && workIdParam.length() != 0) {
                workIdEmpty = false;
            }
            if (!workIdEmpty) {
                finishPage.workId = Long.parseLong(workIdParam);
            }
            // areEqual accepts a null param; any value other than "1", such as "true", leaves
            // disableCreate false.
            if (Intrinsics.areEqual(disableCreateParam, "1")) {
                finishPage.disableCreate = true;
            }
        }
        return finishPage;
    }

    @Override
    public void onPause() {
        if (PatchProxy.applyVoid(this, ValmeDexGenerateFinishFragment.class, "6")) {
            return;
        }
        super.onPause();
        // The instanceof test also screens out a null page, so a missing page or model just skips
        // the call.
        FenmeRexPage<?> page = getPage();
        ValmeDexHomeListViewModel valmeDexHomeListViewModel = null;
        FenmeRexPage<?> fenmeRexPage = page instanceof FenmeRexPage ? page : null;
        if (fenmeRexPage != null) {
            valmeDexHomeListViewModel = (ValmeDexHomeListViewModel) fenmeRexPage.model();
        }
        if (valmeDexHomeListViewModel != null) {
            // Called each time the page pauses; onResume checks getCanRefresh before it
            // re-requests.
            valmeDexHomeListViewModel.getBizModel(ValmeDexResultPageHeaderViewModel.class).enableRefresh();
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.applyVoid(this, ValmeDexGenerateFinishFragment.class, "7")) {
            return;
        }
        super.onResume();
        FenmeRexPage<?> page = getPage();
        ValmeDexHomeListViewModel valmeDexHomeListViewModel = null;
        FenmeRexPage<?> fenmeRexPage = page instanceof FenmeRexPage ? page : null;
        if (fenmeRexPage != null) {
            // The page-show report runs on every resume, before any refresh.
            fenmeRexPage.doPageShow();
        }
        FenmeRexPage<?> page2 = getPage();
        FenmeRexPage<?> fenmeRexPage2 = page2 instanceof FenmeRexPage ? page2 : null;
        if (fenmeRexPage2 != null) {
            valmeDexHomeListViewModel = (ValmeDexHomeListViewModel) fenmeRexPage2.model();
        }
        if (valmeDexHomeListViewModel != null) {
            ValmeDexResultPageHeaderViewModel headerModel = valmeDexHomeListViewModel.getBizModel(ValmeDexResultPageHeaderViewModel.class);
            // Skipped entirely when PatchProxy handles it.
            if (!PatchProxy.applyVoid(headerModel, ValmeDexResultPageHeaderViewModel.class, "9")) {
                long lastTaskId = headerModel.getTaskId();
                // Re-requests only for a positive stored task id while refresh is allowed; an id
                // of 0 or below does nothing.
                if (lastTaskId > 0L && headerModel.getCanRefresh()) {
                    headerModel.requestTaskInfo(lastTaskId);
                }
            }
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            AppRatingManager ratingManager = AppRatingManager.instance;
            // The rating dialog shows only if either stored flag is true; both read as false when
            // absent.
            if (!PatchProxy.applyVoidOneRefs(activity, ratingManager, AppRatingManager.class, "3")) {
                KeyValueStore store = KeyValueStore.INSTANCE;
                if (store.getBoolean("one_key_create_clicked", false) || store.getBoolean("personal_ten_task_submitted", false)) {
                    ratingManager.showRatingDialog(activity);
                }
            }
        }
    }

    @Override
    public void onViewCreatedReady(@NotNull View view, @Nullable Bundle bundle) {
        if (PatchProxy.applyVoidTwoRefs(view, bundle, this, ValmeDexGenerateFinishFragment.class, "2")) {
            return;
        }
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreatedReady(view, bundle);
        // Registers logTag as the shared key once the view is ready.
        registerSharedKey(this.logTag);
        // Stores created_changed as true each time the view is created.
        KeyValueStore.INSTANCE.put("created_changed", Boolean.TRUE);
    }

    @NotNull
    public final String getReportTaskType(@NotNull String taskType) {
        Object result = PatchProxy.applyOneRefs(taskType, this, ValmeDexGenerateFinishFragment.class, "5");
        if (result != PatchProxyResult.class) {
            return (String) result;
        }
        ValmeDexCreatePageTaskType.Companion taskTypes = ValmeDexCreatePageTaskType.Companion;
        // Audio is checked first, then text-to-image and image-to-image, then video, so a type
        // matching several gets the first label. Anything else maps to an empty string.
        if (taskTypes.isAiAudio(taskType)) {
            return "AUDIO";
        }
        // When PatchProxy supplies a result, that result replaces the image test.
        Object imageResult = PatchProxy.applyOneRefs(taskType, taskTypes, ValmeDexCreatePageTaskType.Companion.class, "2");
        boolean isImage;
        if (imageResult != PatchProxyResult.class) {
            isImage = (Boolean) imageResult;
        } else {
            isImage = Intrinsics.areEqual(taskType, ValmeDexCreatePageTaskType.TextToImage.getValue())
                    || Intrinsics.areEqual(taskType, ValmeDexCreatePageTaskType.Img2Img.getValue());
        }
        return isImage ? "IMAGE" : taskTypes.isVideoTaskType(taskType) ? "VIDEO" : "";
    }
}
