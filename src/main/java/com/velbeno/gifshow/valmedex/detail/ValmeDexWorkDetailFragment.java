/*
 * Builds the work detail screen for one generation history item passed in the host activity's
 * intent. createContentView reads the intent flags into DetailPage, creates the page and its
 * DalriNorViewModel, then seeds the view model's sub-models with the history item and its first
 * work. DetailPage chooses the layout and components based on whether the screen follows a
 * finished generation. In onPageCreated, it wires the bottom bar, title and menu to handlers that
 * call back into this fragment. Back presses and the title close action both finish the host
 * activity.
 */
package com.velbeno.gifshow.valmedex.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.fragment.ValmeDexBaseFragment;
import com.velbeno.gifshow.valmedex.detail.component.DetailPageComponent;
import com.velbeno.gifshow.valmedex.detail.component.DetailPageTitleComponent;
import com.velbeno.gifshow.valmedex.detail.component.DalriNorBottomBarMy;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskType;

import valmedex.work.model.RetryCounter;
import valmedex.work.model.WorkIdHolder;
import detailmodel.CreateSheetObserver;
import detailmodel.EditAgainHandler;
import detailmodel.FavoriteHandler;
import valmedex.detail.DalriNorViewModel;
import detailmodel.ParamsSheetObserver;
import valmedex.detail.actions.ValmeDexHistoryComponent;
import detailpanel.MoreEditSheet;
import detailpanel.WorkParamsSheet;
import valmedex.paramlist.ParamListPresenter;
import detailpart.ReferenceImageComponent;
import valmedex.paramlist.WorkPromptComponent;
import app.valmedex.feed.ContextExtKt;
import klinghome.ValmeDexTaskRecorder;
import app.bramevio.ValmeDexUserCenter;
import app.valmedex.model.Argument;
import app.valmedex.model.GenerationTaskItem;
import app.valmedex.model.TaskInfo;
import app.valmedex.model.TaskItem;
import app.valmedex.model.WorkItem;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;
import report.ComponentTaskState;
import reporter.ReportPages;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

public final class ValmeDexWorkDetailFragment extends ValmeDexBaseFragment {
    public static final Companion COMPANION = new Companion();
    /**
     * There is one DetailPage per fragment, created with the fragment as its lifecycle owner.
     */
    public final DetailPage detailPage = new DetailPage(this);

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Activity activity = getActivity();
        Intent intent = activity.getIntent();
        // The history item arrives as a Serializable extra; anything other than a
        // GenerationTaskItem, or no extra at all, leaves the page built but unseeded.
        Serializable item = intent.getSerializableExtra("valmedex_history_item");
        String fromType = intent.getStringExtra("from_type");
        if (fromType == null) {
            fromType = "";
        }
        // from_type sets at most one of the two page flags, since it holds a single value. They
        // are set before init because layoutId, buildPage and onPageCreated read them.
        if ("my_create".equals(fromType)) {
            detailPage.isMyCreate = true;
        }
        if ("generate_finish".equals(fromType)) {
            detailPage.isGenerateFinish = true;
        }
        detailPage.init(inflater, container, getViewModelStore());
        if (item instanceof GenerationTaskItem) {
            // model() is read only after init, which received this fragment's ViewModelStore.
            DalriNorViewModel viewModel = (DalriNorViewModel) detailPage.model();
            GenerationTaskItem historyItem = (GenerationTaskItem) item;
            boolean generateFinish = detailPage.isGenerateFinish;
            viewModel.initialized = true;
            viewModel.historyItem = historyItem;
            viewModel.operationModel.setHistoryItem(historyItem);
            TaskItem task = historyItem.getTask();
            if (task != null) {
                long id = task.getId();
                ValmeDexTaskRecorder.INSTANCE.record(id);
            }
            MutableLiveData<Boolean> favored = viewModel.operationModel.getFavored();
            TaskItem favoredTask = historyItem.getTask();
            // Favorite state starts from the task's flag, or false when the item has no task.
            favored.setValue(favoredTask != null ? Boolean.valueOf(favoredTask.getFavored()) : Boolean.FALSE);
            viewModel.componentModel.historyItem = historyItem;
            ArrayList<WorkItem> workList = historyItem.getWorkList();
            if (workList != null) {
                // When the first work asks for it, its full history is requested by work id before
                // it becomes the selected work.
                if (workList.size() >= 1 && workList.get(0) != null && workList.get(0).needRequestHistoryWork()) {
                    viewModel.requestHistoryWork(workList.get(0).getWorkId());
                }
                if (!workList.isEmpty()) {
                    WorkItem firstWork = workList.get(0);
                    // The first work becomes selectedWork even if it is null. The tracker, meta
                    // model and extra model are only fed when it is non-null, and both models are
                    // given the work before they refresh.
                    viewModel.selectedWork = firstWork;
                    if (firstWork != null) {
                        TaskInfo taskInfo = firstWork.getTaskInfo();
                        if (taskInfo != null) {
                            viewModel.tracker.getTaskInfo().setValue(taskInfo);
                        }
                        viewModel.tracker.setSpecialEffectCaption(firstWork.getSpecialEffectCaption());
                    }
                    WorkItem selectedWork = viewModel.selectedWork;
                    if (selectedWork != null) {
                        viewModel.workMetaModel.setWork(selectedWork);
                        viewModel.workExtraModel.setWork(selectedWork);
                        viewModel.workMetaModel.refresh();
                        viewModel.workExtraModel.refresh();
                    }
                }
            }
            // The task-item and work-item models share the same history item reference as the view
            // model.
            GenerationTaskItem sharedItem = viewModel.taskItemModel.historyItem = viewModel.historyItem;
            viewModel.workItemModel.historyItem = sharedItem;
            // Editing again defaults to allowed and is only turned off by the argument scan below,
            // which lip-sync tasks skip entirely.
            viewModel.editAgainModel.setEditable(true);
            TaskItem typedTask = historyItem.getTask();
            if (typedTask != null) {
                // The extended-video price for the task type is stored here; EditEventListener
                // multiplies it by 100 when checking the user's points.
                viewModel.priceModel.setPrice(viewModel.priceConfig.extendedVideoPrice(typedTask.getType()));
                if (!Objects.equals(typedTask.getTaskInfo().getType(), ValmeDexTaskType.VIDEO_LIP_SYNC.getValue())) {
                    Iterable arguments = typedTask.getTaskInfo().getArguments();
                    if (arguments != null) {
                        // Works created from an initial prompt or type can't be edited again
                        for (Argument argument : (Iterable<Argument>) arguments) {
                            // Any one matching argument disables editing; later arguments cannot
                            // re-enable it.
                            if (!"__initialPrompt".equals(argument.getName())
                                    && !"__initialType".equals(argument.getName())) {
                                continue;
                            }
                            viewModel.editAgainModel.setEditable(false);
                        }
                    }
                }
            }
            // Both handlers get the same history item and view model, and requestWorkDetail runs
            // only after all sub-models are seeded.
            viewModel.editAgainModel.editHandler = new EditAgainHandler(historyItem, viewModel);
            viewModel.operationModel.favoriteHandler = new FavoriteHandler(viewModel, historyItem);
            viewModel.requestWorkDetail();

            FragmentActivity fragmentActivity = getActivity();
            if (fragmentActivity != null) {
                ContextExtKt.setTabIndex(fragmentActivity, historyItem.getShrinkId());
            }
        }
        // The root view is returned in every case, seeded or not.
        return detailPage.rootView();
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return false;
    }

    @Override
    public void bindContent(View contentView, Bundle savedInstanceState) {
        // Data binding is left to DetailPage once the content view exists.
        detailPage.bindData();
    }

    @Override
    public boolean handleBackEvent() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 返回Detail页时刷新用户信息
        ValmeDexUserCenter.INSTANCE.refreshAccountInfo();
    }

    public static final class Companion {
        public Companion() {
        }
    }

    /**
     * As an inner class, it reaches the outer fragment through ValmeDexWorkDetailFragment.this
     * when building its handlers.
     */
    public final class DetailPage extends FenmeRexPage {
        /**
         * Both flags are copied into the view model in onPageCreated; isGenerateFinish also picks
         * the layout and trims the component set.
         */
        public boolean isMyCreate;
        public boolean isGenerateFinish;

        public DetailPage(LifecycleOwner lifecycleOwner) {
            super(lifecycleOwner, DalriNorViewModel.class);
        }

        @Override
        public int layoutId() {
            // Example: a screen opened with from_type generate_finish uses the first layout
            // resource, and every other screen uses the second.
            if (this.isGenerateFinish) {
                return 2131558696;
            }
            return 2131558695;
        }

        @Override
        public ComponentTaskState buildReportPage() {
            return ReportPages.create("KLAPP_CREATIVITY_OWNER");
        }

        @Override
        public void buildPage(ValmeDexPageViewModel model) {
            DalriNorViewModel viewModel = (DalriNorViewModel) model;
            // The title and image/video components are always added; the image view is tagged
            // finish_page only on the finished-generation screen.
            addComponent(new DetailPageTitleComponent(viewModel.getViewState()), R.id.valmedex_detail_page_stub_title);
            addComponent(new DetailPageComponent(viewModel.componentModel, this.isGenerateFinish ? "finish_page" : ""),
                    R.id.valmedex_detail_page_stub_image_video_view);
            // The bottom bar, parameter list, history, reference image and prompt components exist
            // only outside the finished-generation screen, so their events never fire there.
            if (!this.isGenerateFinish) {
                addComponent(new DalriNorBottomBarMy(viewModel.getBottomBarState()), R.id.valmedex_stub_detail_bottomBar_my);
                addComponent(new ParamListPresenter(viewModel.tracker), R.id.valmedex_stub_detail_params);
                addComponent(new ValmeDexHistoryComponent(viewModel.getPromptState()), R.id.valmedex_stub_detail_history);
                addComponent(new ReferenceImageComponent(viewModel.getGenerateState()), R.id.valmedex_stub_work_reference);
                addComponent(new WorkPromptComponent(viewModel.getInputState()), R.id.valmedex_stub_work_description);
            }
            FragmentActivity activity = ValmeDexWorkDetailFragment.this.getActivity();
            // Sheet observers are tied to the activity's lifecycle and are skipped if the fragment
            // is detached. Work params show a WorkParamsSheet, and create params show a
            // MoreEditSheet.
            if (activity != null) {
                FenmeRexModel workParams = viewModel.getWorkParams();
                workParams.actionData().observe(activity,
                        new ParamsSheetObserver<>(activity, WorkParamsSheet.class, workParams));
                FenmeRexModel createParams = viewModel.getCreateParams();
                createParams.actionData().observe(activity,
                        new CreateSheetObserver<>(activity, MoreEditSheet.class, createParams));
            }
        }

        @Override
        public void onPageCreated(ValmeDexPageViewModel model) {
            DalriNorViewModel viewModel = (DalriNorViewModel) model;
            // Base setup runs before the flags are copied and the handlers are assigned.
            super.onPageCreated(viewModel);
            viewModel.isMyCreate = this.isMyCreate;
            viewModel.isGenerateFinish = this.isGenerateFinish;
            if (this.isGenerateFinish) {
                viewModel.getViewState().finishPage = true;
            }
            viewModel.getViewState().setOnCloseListener(new CloseCallback(ValmeDexWorkDetailFragment.this));
            viewModel.getBottomBarState().eventListener = new EditEventListener<>(ValmeDexWorkDetailFragment.this, viewModel, this);
            // This line reads the listener assigned just above, so the create-params model shares
            // the same EditEventListener. Swapping the two lines would leave it with whatever
            // listener was there before.
            viewModel.getCreateParams().eventListener = viewModel.getBottomBarState().getEventListener();
            viewModel.getPromptEditState().submitHandler = new PromptSubmitHandler<>(viewModel, ValmeDexWorkDetailFragment.this);
            viewModel.getWorkParams().typeChangeHandler = new TypeChangeHandler<>(viewModel, ValmeDexWorkDetailFragment.this);
            viewModel.getViewState().menuHandler = new DownloadMenuHandler<>(viewModel, ValmeDexWorkDetailFragment.this, this);
            viewModel.getViewState().setOnWorkActionListener(new WorkActionHandler(viewModel, ValmeDexWorkDetailFragment.this));
            viewModel.getViewState().setOnWorkDetailActionListener(new WorkDetailActionHandler(viewModel, ValmeDexWorkDetailFragment.this));
            // Rx events of type RetryCounter and WorkIdHolder are forwarded to consumers that hold
            // the view model.
            observableRxEvent(RetryCounter.class, new StatusConsumer(viewModel));
            observableRxEvent(WorkIdHolder.class, new PublishStatusConsumer(viewModel));
        }
    }
}
