/*
 * Shows the detail page for one work-history item passed in the host activity's intent. The
 * constructor creates the inner Page. createContentView reads the intent extras, runs page.init,
 * and only then reads the page's DalriNorPageViewModel. It seeds that model from the
 * WorkHistoryItem, sets its tracking fields and returns the page's root view. Page.buildPage adds
 * the title and media components and the two bottom sheets, and Page.onPageCreated wires the
 * model's callbacks and event consumers. onViewCreatedReady finishes the setup with bindData. Most
 * methods first offer the call to a PatchProxy hook and skip their own body if the hook handles
 * it.
 */
package com.velbeno.gifshow.valmedex.assets.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.valmedex.assets.detail.component.DetailBottomBarComponent;
import com.velbeno.gifshow.valmedex.assets.detail.component.ValmeDexDownloadInfoComponent;
import com.velbeno.gifshow.valmedex.assets.detail.component.DetailPageTitleComponent;
import com.velbeno.gifshow.valmedex.assets.detail.component.DalriNorPageMediaGroup;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;
import com.velbeno.gifshow.valmedex.base.activity.ValmeDexBaseActivity;
import com.velbeno.gifshow.valmedex.base.fragment.ValmeDexBaseFragment;
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedTrackType;
import com.velbeno.gifshow.valmedex.feed.item.VseParams;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskRecord;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskType;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import dialogresult.DialogResult;

import dalrinor.AssetBottomSheetLauncher;
import dalrinor.WorkHistoryLoader;
import dalrinor.WorkDeleteListener;
import dalrinor.CoverImageBinder;
import dalrinor.ItemBottomSheetLauncher;

import app.appraise.EdgeToEdgeHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

import app.valmedex.dialog.ValmeDexCompatDialog;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import valmedex.asset.WorkRef;
import pageevent.TaskStatusEvent;

import app.evmero.report.EvmeroLogger;

import report.ReportPage;

import app.display2.ScreenUtils;

import valmedex.model.ValmeDexArgument;
import valmedex.model.WorkHistoryItem;

import kotlin.text.StringsKt;

import app.cyvadex.CancelTaskRequester;
import app.bramevio.ValmeDexUserCenter;

/**
 * All page work goes through the inner Page, which also holds the fromMyCreate flag until
 * onPageCreated copies it into the view model.
 */
@kotlin.Deprecated(message = "see DalriNorPageFeedFragment")
public final class ValmeDexWorkDetailFragment extends ValmeDexBaseFragment {
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Assigned in the constructor; it stays unassigned if the constructor hook handles the call.
     */
    @NotNull
    public Page page;

    /**
     * Always false, so this fragment never asks to be shown full screen.
     */
    public boolean isFullScreen() {
        return false;
    }

    public ValmeDexWorkDetailFragment() {
        if (PatchProxy.applyVoid(this, ValmeDexWorkDetailFragment.class, "1")) {
            return;
        }
        this.page = new Page(this);
    }

    /**
     * Back always counts as handled; the host activity is finished when one is attached, and
     * nothing else happens when none is.
     */
    @Override
    public boolean handleBackPressed() {
        Object apply = PatchProxy.apply(this, ValmeDexWorkDetailFragment.class, "5");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        Activity hostActivity = getActivity();
        if (hostActivity != null) {
            hostActivity.finish();
        }
        return true;
    }

    /**
     * Runs on every resume, so the page log entry and the member info refresh repeat each time the
     * fragment comes back.
     */
    @Override
    public void onResume() {
        if (PatchProxy.applyVoid(this, ValmeDexWorkDetailFragment.class, "4")) {
            return;
        }
        super.onResume();
        EvmeroLogger.initPage("KLAPP_CREATIVITY_OWNER");
        ValmeDexUserCenter.INSTANCE.refreshMemberInfo();
    }

    @Override
    public void onViewCreatedReady(@NotNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.applyVoidTwoRefs(view, savedInstanceState, this, ValmeDexWorkDetailFragment.class, "3")) {
            return;
        }
        Intrinsics.checkNotNullParameter(view, "view");
        // Data binding waits until the view exists, after createContentView has initialized the
        // page.
        this.page.bindData();
    }

    @Override
    @NotNull
    public View createContentView(@NotNull LayoutInflater inflater, @NotNull ViewGroup container, @Nullable Bundle savedInstanceState) {
        Object proxyResult = PatchProxy.applyThreeRefs(inflater, container, savedInstanceState, this, ValmeDexWorkDetailFragment.class, "2");
        if (proxyResult != PatchProxyResult.class) {
            return (View) proxyResult;
        }
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(container, "container");
        EvmeroLogger.initPage("KLAPP_CREATIVITY_OWNER");
        // Throws if the fragment has no activity, because the extras are read from the activity's
        // intent.
        Activity hostActivity = getActivity();
        Intrinsics.checkNotNull(hostActivity);
        Intent intent = hostActivity.getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
        Serializable serializableExtra = intent.getSerializableExtra("valmedex_history_item");
        String stringExtra = intent.getStringExtra("from_type");
        // A missing from_type becomes an empty string, so the comparisons below never see null.
        if (stringExtra == null) {
            stringExtra = "";
        }
        // A missing timestamp reads as 0, which later selects the UP_DOWN operation type.
        long longExtra = intent.getLongExtra("detail_page_init_timestamp", 0L);
        // onPageCreated copies this flag into the view model; it is only ever set to true here,
        // never reset.
        if (Intrinsics.areEqual(stringExtra, "my_create")) {
            this.page.fromMyCreate = true;
        }
        Intrinsics.areEqual(stringExtra, "generate_finish");
        // page.init must run before page.model() below can return the view model.
        this.page.init(inflater, container, getViewModelStore());
        // Without a WorkHistoryItem extra, none of the model seeding or tracking setup runs, and
        // the root view is returned as it is.
        if (serializableExtra instanceof WorkHistoryItem) {
            DalriNorPageViewModel model = (DalriNorPageViewModel) this.page.model();
            WorkHistoryItem historyItem = (WorkHistoryItem) serializableExtra;
            Objects.requireNonNull(model);
            // If hook "8" handles the seeding, the model keeps its earlier state, but the tracking
            // fields below are still set.
            if (!PatchProxy.applyVoidObjectBoolean(DalriNorPageViewModel.class, "8", model, historyItem, true)) {
                Intrinsics.checkNotNullParameter(historyItem, "historyItem");
                model.hasLoadedData = true;
                model.workListData = historyItem;
                // The same history item is shared by the list data and the state model's work
                // detail.
                model.stateModel.workDetail = historyItem;
                ValmeDexTaskRecord currentTask = historyItem.getTask();
                if (currentTask != null) {
                    long taskId = currentTask.getId();
                    // When the item carries a task, that task id is passed to cancelTask.
                    CancelTaskRequester.INSTANCE.cancelTask(taskId);
                }
                MutableLiveData<Boolean> favoredData = model.stateModel.getFavoredLiveData();
                ValmeDexTaskRecord favoredTask = historyItem.getTask();
                // A missing task shows as not favored rather than leaving the LiveData unset.
                favoredData.setValue(favoredTask != null ? Boolean.valueOf(favoredTask.getFavored()) : Boolean.FALSE);
                model.componentModel.currentItem = historyItem;
                ArrayList<ValmeDexWorkItem> workList = historyItem.getWorkList();
                if (workList != null) {
                    // Only the first work is checked. For example, a template work whose
                    // templateReferWorkId is "123" is fetched by id 123, while a non-numeric id
                    // parses to null and nothing is fetched.
                    if (workList.size() >= 1 && workList.get(0).needRequestHistoryWork()) {
                        ValmeDexWorkItem valmeDexWork = workList.get(0);
                        Intrinsics.checkNotNullExpressionValue(valmeDexWork, "get(...)");
                        ValmeDexWorkItem valmeDexWork2 = valmeDexWork;
                        Number workId;
                        // Template works point to the work they were made from
                        if (Intrinsics.areEqual(ValmeDexSkitWorkMixData.Type.TEMPLATE.getValue(), valmeDexWork2.getCreativeType())) {
                            String templateReferWorkId = valmeDexWork2.getTemplateReferWorkId();
                            if (templateReferWorkId != null) {
                                workId = StringsKt.toLongOrNull(templateReferWorkId);
                            } else {
                                workId = null;
                            }
                        } else {
                            workId = valmeDexWork2.getWorkId();
                        }
                        if (workId != null) {
                            model.fetchWorkById(workId.longValue());
                        }
                    }
                    // The first work becomes the current work even when a fetch was started above;
                    // the fetch does not block this step.
                    if (!workList.isEmpty()) {
                        ValmeDexWorkItem valmeDexWork3 = workList.get(0);
                        model.currentWork = valmeDexWork3;
                        if (valmeDexWork3 != null) {
                            ValmeDexTaskInfo taskInfo = valmeDexWork3.getTaskInfo();
                            if (taskInfo != null) {
                                model.scrollFeedModel.getTaskData().setValue(taskInfo);
                            }
                        }
                        model.scrollFeedModel.prompt = workList.get(0).getSpecialEffectCaption();
                        ValmeDexWorkItem valmeDexWork4 = model.currentWork;
                        if (valmeDexWork4 != null) {
                            model.applyWorkChange(valmeDexWork4);
                        }
                    } else if (!historyItem.getDeleteWorkList().isEmpty()) {
                        ValmeDexWorkItem valmeDexWork5 = CollectionsKt.firstOrNull(historyItem.getDeleteWorkList());
                        if (valmeDexWork5 != null) {
                            model.scrollFeedModel.getTaskData().setValue(valmeDexWork5.getTaskInfo());
                            model.scrollFeedModel.prompt = valmeDexWork5.getSpecialEffectCaption();
                            model.applyWorkChange(valmeDexWork5);
                        }
                    }
                }
                model.taskInfoComponent.work = model.workListData;
                model.contentModel.task = model.workListData;
                // The prompt starts enabled and is switched off below when setup arguments are
                // found.
                model.promptEnabled = true;
                ValmeDexTaskRecord task = historyItem.getTask();
                if (task != null) {
                    // The inspiration count is the page state's extended video price for this
                    // task's type.
                    model.promptEditModel.setInspirationCount(model.pageState.extendedVideoPrice(task.getType()));
                    // Lip-sync tasks skip the argument scan, so their prompt always stays enabled.
                    if (!Intrinsics.areEqual(task.getTaskInfo().getType(), ValmeDexTaskType.VIDEO_LIP_SYNC.getValue())) {
                        Iterable arguments = task.getTaskInfo().getArguments();
                        if (arguments != null) {
                            for (ValmeDexArgument taskArgument : (Iterable<ValmeDexArgument>) arguments) {
                                // One argument named __initialPrompt or __initialType is enough to
                                // disable the prompt; later arguments cannot turn it back on.
                                if (Intrinsics.areEqual(taskArgument.getName(), "__initialPrompt") || Intrinsics.areEqual(taskArgument.getName(), "__initialType")) {
                                    model.promptEnabled = false;
                                }
                            }
                        }
                    }
                }
                model.pageSelectedListener = new WorkHistoryLoader(historyItem, model);
                model.stateModel.deleteCallback = new WorkDeleteListener(model, historyItem);
                // The listeners are installed and every field is set before the single refresh.
                model.refreshContent();
            }
            // The value "generate_finish" maps to the GENERATE_FINISH track value; any other
            // from_type, including "", is stored unchanged.
            DalriNorPageMediaGroup.MediaGroupViewModel mediaGroupModel = model.getComponentModel();
            String fromType;
            if (Intrinsics.areEqual(stringExtra, "generate_finish")) {
                fromType = ValmeDexFeedTrackType.GENERATE_FINISH.getValue();
            } else {
                fromType = stringExtra;
            }
            Objects.requireNonNull(mediaGroupModel);
            if (!PatchProxy.applyVoidOneRefs(fromType, mediaGroupModel, DalriNorPageMediaGroup.MediaGroupViewModel.class, "1")) {
                Intrinsics.checkNotNullParameter(fromType, "<set-?>");
                mediaGroupModel.fromType = fromType;
            }
            model.getComponentModel().enterTimestamp = longExtra;
            DalriNorPageMediaGroup.MediaGroupViewModel mediaGroupModel2 = model.getComponentModel();
            VseParams.OperationType operationType;
            // CLICK needs both conditions. For example, "generate_finish" with a timestamp of 0
            // still gives UP_DOWN.
            if (Intrinsics.areEqual(stringExtra, "generate_finish") && longExtra > 0L) {
                operationType = VseParams.OperationType.CLICK;
            } else {
                operationType = VseParams.OperationType.UP_DOWN;
            }
            Objects.requireNonNull(mediaGroupModel2);
            if (!PatchProxy.applyVoidOneRefs(operationType, mediaGroupModel2, DalriNorPageMediaGroup.MediaGroupViewModel.class, "2")) {
                Intrinsics.checkNotNullParameter(operationType, "<set-?>");
                mediaGroupModel2.operationType = operationType;
            }
            FragmentActivity hostActivity2 = getActivity();
            // Only a ValmeDexBaseActivity host receives the item's shrink id as its source type.
            if (hostActivity2 instanceof ValmeDexBaseActivity) {
                ((ValmeDexBaseActivity) hostActivity2).setSourceType(historyItem.getShrinkId());
            }
        }
        return this.page.rootView();
    }

    /**
     * An inner class, so it can reach the fragment's activity and hand the fragment to the
     * listeners it creates.
     */
    public final class Page extends FenmeRexPage {
        public boolean fromMyCreate;

        @Override
        public int layoutId() {
            return 2131558837;
        }

        public Page(@NotNull LifecycleOwner lifecycleOwner) {
            super(lifecycleOwner, DalriNorPageViewModel.class);
            Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        }

        @Override
        @Nullable
        public ReportPage buildReportPage() {
            Object apply = PatchProxy.apply(this, Page.class, "1");
            if (apply != PatchProxyResult.class) {
                return (ReportPage) apply;
            }
            // Page reporting uses the same page name that the fragment logs.
            return EvmeroLogger.createEvent("KLAPP_CREATIVITY_OWNER");
        }

        @Override
        public void buildPage(@NotNull ValmeDexPageViewModel viewModel) {
            if (PatchProxy.applyVoidOneRefs(viewModel, this, Page.class, "2")) {
                return;
            }
            Intrinsics.checkNotNullParameter(viewModel, "viewModel");
            DalriNorPageViewModel detailPage = (DalriNorPageViewModel) viewModel;
            View bindView = bindView(R.id.fragment_container);
            // The top margin equals the status bar height, so the container sits below the status
            // bar.
            EdgeToEdgeHelper.INSTANCE.setTopMargin(bindView, ScreenUtils.getStatusBarHeight(bindView.getContext()));
            addComponent(new DetailPageTitleComponent(detailPage.getStateModel()), R.id.valmedex_detail_page_stub_title);
            // The media group is always built with the GENERATE_FINISH track value, whatever the
            // intent's from_type is.
            addComponent(new DalriNorPageMediaGroup(detailPage.getComponentModel(), ValmeDexFeedTrackType.GENERATE_FINISH.getValue()), R.id.valmedex_detail_page_stub_image_video_view);
            FragmentActivity hostActivity = ValmeDexWorkDetailFragment.this.getActivity();
            // The two bottom sheets are wired only while attached to an activity; without one,
            // their models keep their defaults.
            if (hostActivity != null) {
                ValmeDexCompatDialog.Companion companion = ValmeDexCompatDialog.Companion;
                FenmeRexModel panelModel = detailPage.getExtraComponentModel();
                // The panel starts hidden. Its launcher is registered to handle DialogResult
                // out-actions, tied to the activity's lifecycle.
                panelModel.setVisible(false);
                Lifecycle lifecycle = hostActivity.getLifecycle();
                Intrinsics.checkNotNullExpressionValue(lifecycle, "getLifecycle(...)");
                panelModel.onOutActionWithLifecycle(lifecycle, DialogResult.class, new ItemBottomSheetLauncher(ValmeDexDownloadInfoComponent.class, panelModel, hostActivity));
                FenmeRexModel bottomModel = detailPage.getTaskInfoComponent();
                bottomModel.setVisible(false);
                Lifecycle bottomLifecycle = hostActivity.getLifecycle();
                Intrinsics.checkNotNullExpressionValue(bottomLifecycle, "getLifecycle(...)");
                // Same scheme as the panel above: the task info model starts hidden, and its
                // launcher handles DialogResult out-actions for the bottom bar component.
                bottomModel.onOutActionWithLifecycle(bottomLifecycle, DialogResult.class, new AssetBottomSheetLauncher(DetailBottomBarComponent.class, bottomModel, hostActivity));
            }
        }

        @Override
        public void onPageCreated(@NotNull ValmeDexPageViewModel viewModel) {
            if (PatchProxy.applyVoidOneRefs(viewModel, this, Page.class, "3")) {
                return;
            }
            Intrinsics.checkNotNullParameter(viewModel, "viewModel");
            super.onPageCreated(viewModel);
            DalriNorPageViewModel detailPage = (DalriNorPageViewModel) viewModel;
            // Copies the flag that createContentView may have set from the intent's from_type.
            detailPage.fromMyCreate = this.fromMyCreate;
            detailPage.initialized = true;
            // The flags are set before the callbacks are attached.
            detailPage.getStateModel().active = true;
            detailPage.getStateModel().exitCallback = new ActivityFinishListener(ValmeDexWorkDetailFragment.this);
            detailPage.getContentModel().editListener = new EditEventHandler<>(ValmeDexWorkDetailFragment.this, detailPage, this);
            // The content model and the task info component share one edit listener instance.
            detailPage.getTaskInfoComponent().editListener = detailPage.getContentModel().editListener;
            detailPage.getPromptEditModel().onSubmitListener = new PromptSubmitHandler<>(detailPage, ValmeDexWorkDetailFragment.this);
            detailPage.getExtraComponentModel().setSwitchCallback(new ResultTypeListener<>(detailPage, ValmeDexWorkDetailFragment.this));
            detailPage.getStateModel().downloadState = new WorkDownloadCallback<>(detailPage, ValmeDexWorkDetailFragment.this, this);
            detailPage.getStateModel().removeCallback = new ShareWorkCallback(detailPage, ValmeDexWorkDetailFragment.this);
            detailPage.getStateModel().refreshCallback = new WorkShareListener(detailPage, ValmeDexWorkDetailFragment.this);
            // Task status and WorkRef (published work) events are observed through the page's event
            // stream and update the same DetailPage.
            observableRxEvent(TaskStatusEvent.class, new TaskStatusConsumer(detailPage));
            // Both consumers update the same view model, so task status and published-work events
            // land in one place.
            observableRxEvent(WorkRef.class, new WorkPublishConsumer(detailPage));
            KwaiImageView bindView = (KwaiImageView) bindView(R.id.valmedex_detail_page_bg);
            // The background image is bound through CoverImageBinder whenever the media group
            // emits a ViewModelEvent.
            detailPage.getComponentModel().onAction(DalriNorPageMediaGroup.MediaGroupViewModel.ViewModelEvent.class, new CoverImageBinder(bindView));
        }
    }

    /**
     * Has no members besides two empty constructors; the static Companion field is built through
     * the marker overload.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
