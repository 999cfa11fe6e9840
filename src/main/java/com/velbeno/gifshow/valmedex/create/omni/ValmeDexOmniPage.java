/*
 * Runs the omni create page: it picks video or image mode from the launch options, may load a
 * reference (a work, an identity or an asset) into the edit model, and mounts the list, the editor
 * and the scroll-to-bottom components. After creation it emits an ENTRANCE event and refreshes the
 * list after layout. It also fits the top view below the status bar and, one second later, loads
 * any task or work passed in the bundle. While bound, it reacts to delete, running-task and
 * VIP-recharge events, merging updated task items into the list data while keeping each item's
 * expanded and placeholder flags. Pausing the page parks the polling manager's active tasks and
 * resuming restarts them, while destroy resets the shared OmniTaskItemProcessor state.
 * onPageCreated builds its ENTRANCE fields from mCurPageParams, which buildReportPage fills here,
 * and sends any key still absent as an empty string.
 */
package com.velbeno.gifshow.valmedex.create.omni;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import api.AssetsApi;
import app.valmedex.api2.ValmedexApiFactory;

import app.valmedex.detail.OmniImageComponent;
import app.valmedex.detail.OmniItemComponent;
import app.valmedex.detail.TimeItemComponent;

import krn.memory.KrnLaunchModel;
import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewComponent;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent;
import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageSource;
import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageTaskType;
import com.velbeno.gifshow.valmedex.common.event.ValmeDexRechargeVipEvent;
import com.velbeno.gifshow.valmedex.create.model.ValmeDexOmniItemType;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskRecord;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskType;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;
import app.valmedex.ui.LoadingDialogKt;

import app.valmedex.component.FenmeRex;

import app.valmedex.omni.OmniEditViewModel;
import app.valmedex.omni.OmniComponent;
import app.valmedex.omni.OmniBackgroundUrls;
import edit.ReferenceRefreshCallback;


import valmedex.create.skill.OmniDeleteEvent;

import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.Pair;
import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

import app.insets.ImageViewUtilsKt;

import io.reactivex.android.schedulers.AndroidSchedulers;

import airesponse.OmniItemData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import app.valmedex.mine.UserInfoItemComponent;

import loader.AssetLoadedConsumer;
import loader.IdentityLoadedCallback;
import loader.OmniReferenceLoader;
import loader.WorkLoadedConsumer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import omni.OmniTaskItemProcessor;
import app.omni.wait.TaskIdFilter;

import report.ReportPage;

import app.evmero.report.EvmeroLogger;

import app.cyvadex.RunningTaskEvent;
import running.TaskPollingManager;

import app.prefs2.ValmedexPrefs;
import app.prefs2.KeyValueStore;

import valmedex.model.WorkHistoryItem;

import kotlin.text.StringsKt;

import statusbar.StatusBarUtils;

import io.reactivex.functions.Consumer;

/**
 * Page bound to ValmeDexOmniPageViewModel. Nearly every method first asks PatchProxy whether the
 * call is handled elsewhere: a true answer, or a result other than the PatchProxyResult.class
 * marker, makes the method return early and skips the body below it, including its super call.
 */
@Keep
public final class ValmeDexOmniPage extends FenmeRexPage<ValmeDexOmniPageViewModel> {

    /**
     * Launch arguments. buildPage and buildReportPage read "rn_launch_model" from it, and the
     * delayed runnable in onPageCreated reads "valmedex_task_data" or "valmedex_work_data" from
     * it.
     */
    @NotNull
    public final Bundle bundle;

    /**
     * The view lookup runs on the first getValue, not in the constructor, so the bound view is
     * resolved only when the getter is first used.
     */
    @NotNull
    public final Lazy omniListBgView$delegate;

    @NotNull
    public final Lazy mTopView$delegate;

    /**
     * Logging parameters gathered by buildReportPage. putAll overwrites keys that are already
     * present, and nothing in this class removes entries, so values from earlier calls persist
     * until they are overwritten.
     */
    @NotNull
    public final HashMap<String, String> mCurPageParams = new HashMap<>();

    /**
     * Only the lazy wrappers are created here; no view is touched until a getter runs.
     */
    public ValmeDexOmniPage(@NotNull LifecycleOwner lifecycleOwner, @NotNull Bundle bundle) {
        super(lifecycleOwner, ValmeDexOmniPageViewModel.class);
        this.bundle = bundle;
        omniListBgView$delegate = LazyKt.lazy(() -> omniListBgView_delegate$lambda$0(this));
        mTopView$delegate = LazyKt.lazy(() -> mTopView_delegate$lambda$1(this));
    }

    /**
     * Backs omniListBgView$delegate: it returns a PatchProxy-supplied view if one is given,
     * otherwise it binds R.id.omni_list_bg from the page.
     */
    public static final KwaiImageView omniListBgView_delegate$lambda$0(ValmeDexOmniPage page) {
        Object apply = PatchProxy.applyOneRefsWithListener(page, null, ValmeDexOmniPage.class, "10");
        if (apply != PatchProxyResult.class) {
            return (KwaiImageView) apply;
        }
        KwaiImageView view = (KwaiImageView) page.bindView(R.id.omni_list_bg);
        PatchProxy.onMethodExit(ValmeDexOmniPage.class, "10");
        return view;
    }

    /**
     * Backs mTopView$delegate in the same way, binding R.id.v_top.
     */
    public static final View mTopView_delegate$lambda$1(ValmeDexOmniPage page) {
        Object apply = PatchProxy.applyOneRefsWithListener(page, null, ValmeDexOmniPage.class, "11");
        if (apply != PatchProxyResult.class) {
            return (View) apply;
        }
        View view = page.bindView(R.id.v_top);
        PatchProxy.onMethodExit(ValmeDexOmniPage.class, "11");
        return view;
    }

    /**
     * Calls super first, then subscribes three consumers: delete events drop a work, running-task
     * events merge task items into the list, and recharge events reload the list and input.
     */
    @Override
    public void bindData() {
        if (PatchProxy.applyVoid(this, ValmeDexOmniPage.class, "4")) {
            return;
        }
        super.bindData();
        observableRxEvent(OmniDeleteEvent.class, new Consumer() {
            @Override
            public void accept(Object o) {
                OmniDeleteEvent event = (OmniDeleteEvent) o;
                if (PatchProxy.applyVoidOneRefs(event, this, getClass(), "1")) {
                    return;
                }
                // Removes the deleted item from the view model's list; the false flag is passed
                // through unchanged.
                ValmeDexOmniPage.this.model().removeWorkFromList(event.item, false);
            }
        });
        observableRxEvent(RunningTaskEvent.class, new Consumer() {
            @Override
            public void accept(Object o) {
                RunningTaskEvent event = (RunningTaskEvent) o;
                if (PatchProxy.applyVoidOneRefs(event, this, getClass(), "1")) {
                    return;
                }
                // The loading dialog is dismissed before the Failed check, so it also closes when
                // a task fails.
                if (event.withLoading) {
                    GifshowActivity activity = ValmeDexOmniPage.this.activity();
                    if (activity != null) {
                        LoadingDialogKt.dismissLoading(activity);
                    }
                }
                // Failed events end here: the list is not merged and there is no scroll.
                if (event instanceof RunningTaskEvent.Failed) {
                    return;
                }
                ValmeDexOmniPageViewModel viewModel = ValmeDexOmniPage.this.model();
                OmniItemData item = event.item;
                // A null item skips the whole merge, but a Completed event still scrolls below.
                if (!PatchProxy.applyVoidOneRefs(item, viewModel, ValmeDexOmniPageViewModel.class, "9") && item != null) {
                    OmniTaskItemProcessor processor = OmniTaskItemProcessor.INSTANCE;
                    List<OmniItemData> items = viewModel.getRecycleViewModel().getDataList();
                    // A processor-supplied list replaces the merge computed in the else branch.
                    Object result = PatchProxy.applyTwoRefs(items, item, processor, OmniTaskItemProcessor.class, "6");
                    List<OmniItemData> merged;
                    if (result != PatchProxyResult.class) {
                        merged = (List<OmniItemData>) result;
                    } else {
                        List<OmniItemData> splitItems = processor.splitIntoItems(item);
                        // One split item replaces every old entry of the same task id in place.
                        // Both ids are compared as nullable Longs, so an old item and a new item
                        // that both lack a task count as the same task. An event item whose task
                        // is not already in the list is not added by this branch.
                        if (splitItems.size() == 1) {
                            // Replace the matching item in place, keeping its UI state
                            OmniItemData single = CollectionsKt.first(splitItems);
                            merged = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                            for (OmniItemData old : items) {
                                OmniItemData current = old;
                                ValmeDexTaskRecord oldTask = old.getTask();
                                ValmeDexTaskRecord newTask = single.getTask();
                                boolean sameTask = Intrinsics.areEqual(oldTask != null ? Long.valueOf(oldTask.getId()) : null,
                                        newTask != null ? Long.valueOf(newTask.getId()) : null);
                                if (old.isImageType() && sameTask) {
                                    // A fresh item with a null or empty work list inherits the old
                                    // item's works, so works already shown are not cleared by a
                                    // status-only update.
                                    Collection workList = single.getWorkList();
                                    if (workList == null || workList.isEmpty()) {
                                        single.setWorkList(old.getWorkList());
                                    }
                                    single.setExpanded(old.isExpanded());
                                    single.setInitRunningPlaceholder(old.isInitRunningPlaceholder());
                                    current = single;
                                } else if (old.isVideoType() && sameTask
                                        && old.getVideoIndex() == single.getVideoIndex()) {
                                    single.setExpanded(old.isExpanded());
                                    single.setInitRunningPlaceholder(old.isInitRunningPlaceholder());
                                    current = single;
                                }
                                merged.add(current);
                            }
                        } else {
                            // When the event splits into several items, a mutable copy is edited.
                            // An item without a task leaves the copy identical to the current
                            // data.
                            merged = CollectionsKt.toMutableList(items);
                            ValmeDexTaskRecord task = item.getTask();
                            if (task != null) {
                                long id = task.getId();
                                // Linear scan for the first entry with this task id; index ends at
                                // -1 when none matches. Example: [A(t1), B(t2), C(t2), D(t3)] with
                                // id t2 gives index 1.
                                int index = 0;
                                Iterator<OmniItemData> iterator = merged.iterator();
                                while (true) {
                                    if (!iterator.hasNext()) {
                                        index = -1;
                                        break;
                                    }
                                    ValmeDexTaskRecord existingTask = iterator.next().getTask();
                                    if (existingTask != null && existingTask.getId() == id) {
                                        break;
                                    }
                                    index++;
                                }
                                // With index -1 the copy stays unchanged, so the split items are
                                // not inserted.
                                if (index >= 0) {
                                    // Remember the UI state of the old items of this task, then
                                    // swap them for the new ones at the first old position
                                    ArrayList<Pair> states = new ArrayList<>();
                                    ArrayList<OmniItemData> sameTaskItems = new ArrayList<>();
                                    for (OmniItemData existing : merged) {
                                        ValmeDexTaskRecord existingTask = existing.getTask();
                                        if (existingTask != null && existingTask.getId() == id) {
                                            sameTaskItems.add(existing);
                                        }
                                    }
                                    // States are taken in list order, one (expanded, placeholder)
                                    // pair per old entry of the task, so the k-th new item
                                    // inherits the k-th old entry's flags.
                                    ArrayList<Pair> itemStates = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sameTaskItems, 10));
                                    for (OmniItemData existing : sameTaskItems) {
                                        itemStates.add(TuplesKt.to(Boolean.valueOf(existing.isExpanded()),
                                                Boolean.valueOf(existing.isInitRunningPlaceholder())));
                                    }
                                    states.addAll(itemStates);
                                    CollectionsKt.removeAll(merged, new TaskIdFilter(id));
                                    // Continuing the example, once B and C are removed the list is
                                    // [A, D]. Split items [X, Y, Z] are inserted at 1, 2 and 3,
                                    // giving [A, X, Y, Z, D]. X takes B's flags, Y takes C's, and
                                    // Z gets defaults.
                                    Iterator<OmniItemData> splitIterator = splitItems.iterator();
                                    int position = 0;
                                    while (splitIterator.hasNext()) {
                                        OmniItemData splitItem = splitIterator.next();
                                        int next = position + 1;
                                        // position turns negative only after int overflow, in
                                        // which case throwIndexOverflow throws instead of
                                        // inserting at a bad index.
                                        if (position < 0) {
                                            CollectionsKt.throwIndexOverflow();
                                        }
                                        Pair state;
                                        // Split items beyond the number of old entries start
                                        // collapsed and without the running placeholder.
                                        if (position >= 0 && position < states.size()) {
                                            state = states.get(position);
                                        } else {
                                            state = TuplesKt.to(Boolean.FALSE, Boolean.FALSE);
                                        }
                                        splitItem.setExpanded((Boolean) state.getFirst());
                                        splitItem.setInitRunningPlaceholder((Boolean) state.getSecond());
                                        merged.add(position + index, splitItem);
                                        position = next;
                                    }
                                }
                            }
                        }
                    }
                    // The result is written back into the same data list object rather than
                    // swapped in, and then a single NotifyDataChanged is sent for the whole list.
                    viewModel.getRecycleViewModel().getDataList().clear();
                    viewModel.getRecycleViewModel().getDataList().addAll(merged);
                    viewModel.getRecycleViewModel().notifyChange(new ValmeDexRecycleViewModel.NotifyDataChanged());
                }
                // A completed task scrolls the list to the bottom and passes its task, or null
                // when statusInfo is absent, to the scroll helper.
                if (event instanceof RunningTaskEvent.Completed) {
                    ValmeDexOmniPage.this.model().scrollToBottom();
                    WorkHistoryItem statusInfo = ((RunningTaskEvent.Completed) event).statusInfo;
                    ValmeDexOmniPage.this.model().getScrollHelper().onTaskUpdated(statusInfo != null ? statusInfo.getTask() : null);
                }
            }
        });
        observableRxEvent(ValmeDexRechargeVipEvent.class, new Consumer() {
            @Override
            public void accept(Object o) {
                ValmeDexRechargeVipEvent event = (ValmeDexRechargeVipEvent) o;
                if (PatchProxy.applyVoidOneRefs(event, this, getClass(), "1")) {
                    return;
                }
                ValmeDexRechargeVipEvent.VipPayResult payResult = event.getPayResult();
                // The list and input are reloaded only when a pay result exists and its result
                // code equals 1; a null result or any other code does nothing.
                if (payResult != null && payResult.getResult() == 1) {
                    ((ValmeDexOmniPageViewModel) ValmeDexOmniPage.this.model()).getRecycleViewModel().refresh();
                    ValmeDexOmniPage.this.model().getTaskModel().getInputViewModel().requestReload();
                }
            }
        });
    }

    @Override
    public int layoutId() {
        return 2131558959;
    }

    @NotNull
    public final Bundle getBundle() {
        return this.bundle;
    }

    /**
     * Returns a PatchProxy-supplied view when present, otherwise the lazily bound list background
     * view.
     */
    public final KwaiImageView getOmniListBgView() {
        Object apply = PatchProxy.apply(this, ValmeDexOmniPage.class, "1");
        return apply != PatchProxyResult.class ? (KwaiImageView) apply : (KwaiImageView) this.omniListBgView$delegate.getValue();
    }

    /**
     * Same pattern for the top view, which onPageCreated shifts below the status bar.
     */
    public final View getMTopView() {
        Object apply = PatchProxy.apply(this, ValmeDexOmniPage.class, "2");
        return apply != PatchProxyResult.class ? (View) apply : (View) this.mTopView$delegate.getValue();
    }

    @Override
    @Nullable
    public ReportPage buildReportPage() {
        Object apply = PatchProxy.apply(this, ValmeDexOmniPage.class, "3");
        if (apply != PatchProxyResult.class) {
            return (ReportPage) apply;
        }
        // The entry action falls back to "" at every missing level (no launch model, no options or
        // no "entryActionString"), so the logged value is never null.
        KrnLaunchModel launchModel = (KrnLaunchModel) this.bundle.getParcelable("rn_launch_model");
        String string = "";
        if (launchModel != null) {
            Bundle options = launchModel.getLaunchOptions();
            String string2 = options != null ? options.getString("entryActionString") : null;
            if (string2 == null) {
                string2 = "";
            }
            string = string2;
        }
        // MapsKt.plus returns a new map in which "entry_action_code" overrides any key of the same
        // name in the input view model's log params.
        Map params = MapsKt.plus(model().getTaskModel().getInputViewModel().getLogParams(), new Pair<>("entry_action_code", string));
        // The same map is stored for onPageCreated and sent to the logger as the AI_CREATE_PAGE
        // event params.
        this.mCurPageParams.putAll(params);
        return EvmeroLogger.createEventWithParams("AI_CREATE_PAGE", params);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.applyVoid(this, ValmeDexOmniPage.class, "9")) {
            return;
        }
        super.onDestroy();
        // Resets the processor's static state when the page goes away: no current item, and
        // enabled set back to true.
        OmniTaskItemProcessor.currentItem = null;
        OmniTaskItemProcessor.enabled = true;
    }

    @Override
    public void onPagePause() {
        if (PatchProxy.applyVoid(this, ValmeDexOmniPage.class, "8")) {
            return;
        }
        super.onPagePause();
        // Pausing copies each active polling task into pausedTasks, overwriting any paused entry
        // with the same key, and then empties activeTasks. No polling call is made here.
        ValmeDexOmniPageViewModel viewModel = model();
        if (!PatchProxy.applyVoid(viewModel, ValmeDexOmniPageViewModel.class, "14")) {
            TaskPollingManager pollingManager = viewModel.pollingManager;
            if (!PatchProxy.applyVoid(pollingManager, TaskPollingManager.class, "2")) {
                // Park all active polling tasks until the page resumes
                for (Map.Entry entry : pollingManager.activeTasks.entrySet()) {
                    ((Map) pollingManager.pausedTasks).put(entry.getKey(), entry.getValue());
                }
                pollingManager.activeTasks.clear();
            }
        }
    }

    @Override
    public void onPageResume() {
        if (PatchProxy.applyVoid(this, ValmeDexOmniPage.class, "7")) {
            return;
        }
        super.onPageResume();
        ValmeDexOmniPageViewModel viewModel = model();
        if (!PatchProxy.applyVoid(viewModel, ValmeDexOmniPageViewModel.class, "15")) {
            TaskPollingManager pollingManager = viewModel.pollingManager;
            if (!PatchProxy.applyVoid(pollingManager, TaskPollingManager.class, "3")) {
                // Restart parked polling tasks that are not already active
                for (Map.Entry entry : pollingManager.pausedTasks.entrySet()) {
                    if (!pollingManager.activeTasks.containsKey(entry.getKey())) {
                        ((Map) pollingManager.activeTasks).put(entry.getKey(), entry.getValue());
                        pollingManager.startPolling((TaskPollingManager.PollingTask) entry.getValue());
                    }
                }
                pollingManager.pausedTasks.clear();
            }
        }
    }

    @Override
    public void onPageCreated(@NotNull final ValmeDexOmniPageViewModel viewModel) {
        View rootView;
        if (PatchProxy.applyVoidOneRefs(viewModel, this, ValmeDexOmniPage.class, "6")) {
            return;
        }
        super.onPageCreated(viewModel);
        // The three ENTRANCE fields come from mCurPageParams: entry_action_code is sent as
        // action_code, action_code as target_code, and version as version. Any key that is missing
        // is sent as "".
        Pair[] pairArr = new Pair[3];
        String entryActionCode = this.mCurPageParams.get("entry_action_code");
        pairArr[0] = TuplesKt.to("action_code", entryActionCode != null ? entryActionCode : "");
        String actionCode = this.mCurPageParams.get("action_code");
        pairArr[1] = TuplesKt.to("target_code", actionCode != null ? actionCode : "");
        String version = this.mCurPageParams.get("version");
        pairArr[2] = TuplesKt.to("version", version != null ? version : "");
        viewModel.emitEvent("ENTRANCE", MapsKt.mapOf(pairArr));
        // Called after the ENTRANCE event, so the event is emitted first.
        doPageShow();
        // The list of the caller's creations loads once its component is bound (nothing else
        // starts a list's first load).
        rootView().post(viewModel.getRecycleViewModel()::refresh);
        // The status bar height is applied only when the top view has margin layout params; other
        // param types are left unchanged.
        ViewGroup.LayoutParams layoutParams = getMTopView().getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
        if (marginLayoutParams != null) {
            marginLayoutParams.topMargin = StatusBarUtils.getStatusBarHeight(context());
        }
        rootView = rootView();
        // Bundle data is loaded one second after creation on the root view's queue, once the
        // components from buildPage are in place.
        rootView.postDelayed(new Runnable() {
            @Override
            public final void run() {
                if (PatchProxy.applyVoid(this, getClass(), "1")) {
                    return;
                }
                Bundle bundle = ValmeDexOmniPage.this.getBundle();
                if (!PatchProxy.applyVoidOneRefs(bundle, viewModel, ValmeDexOmniPageViewModel.class, "5")) {
                    Serializable serializable = bundle.getSerializable("valmedex_task_data");
                    ValmeDexTaskInfo taskInfo = serializable instanceof ValmeDexTaskInfo ? (ValmeDexTaskInfo) serializable : null;
                    // Task data wins. Work data is used only when "valmedex_task_data" is absent or
                    // is not a ValmeDexTaskInfo.
                    if (taskInfo != null) {
                        // loadTask receives the whole task info; the work path below is not tried.
                        viewModel.getTaskModel().loadTask(taskInfo);
                    } else {
                        Object workData = bundle.get("valmedex_work_data");
                        ValmeDexWorkItem work = workData instanceof ValmeDexWorkItem ? (ValmeDexWorkItem) workData : null;
                        if (work != null) {
                            // A work item is passed to onWorkUpdated only when the stored value
                            // really is a ValmeDexWorkItem; any other type is ignored.
                            viewModel.onWorkUpdated(work);
                        }
                    }
                }
            }
        }, 1000L);
        // Starts loading the configured background URL into the list background view, whose alpha
        // is then driven by scrollRatio.
        ImageViewUtilsKt.loadImage$default(getOmniListBgView(), OmniBackgroundUrls.instance.getBackgroundUrl(), 0, 2, null);
        // Each scroll ratio sets the alpha of both the background and the list component's root. A
        // ratio of zero or less pauses the list component and any positive ratio resumes it. For
        // example, 0 hides both views and pauses the list, while 0.5 shows them half transparent
        // and calls onResume again.
        onChange(viewModel.scrollRatio, new Observer() {
            @Override
            public void onChanged(Object o) {
                Float ratio = (Float) o;
                if (PatchProxy.applyVoidOneRefs(ratio, this, getClass(), "1")) {
                    return;
                }
                ValmeDexOmniPage.this.getOmniListBgView().setAlpha(ratio.floatValue());
                FenmeRex<?> componentContract = ValmeDexOmniPage.this.getComponent(R.id.valmedex_view_stub_recycle_view);
                if (componentContract != null) {
                    if (ratio.floatValue() <= 0.0f) {
                        componentContract.onPause();
                    } else {
                        componentContract.onResume();
                    }
                    componentContract.getRootView().setAlpha(ratio.floatValue());
                }
            }
        });
    }

    @Override
    public void buildPage(@NotNull final ValmeDexOmniPageViewModel viewModel) {
        if (PatchProxy.applyVoidOneRefs(viewModel, this, ValmeDexOmniPage.class, "5")) {
            return;
        }
        OmniEditViewModel editModel = viewModel.getTaskModel();
        Bundle bundle = this.bundle;
        if (!PatchProxy.applyVoidOneRefs(bundle, editModel, OmniEditViewModel.class, "2")) {
            editModel.bundle = bundle;
            if (bundle != null) {
                KrnLaunchModel launchModel = (KrnLaunchModel) bundle.getParcelable("rn_launch_model");
                if (launchModel != null) {
                    Bundle options = launchModel.getLaunchOptions();
                    if (options != null) {
                        String taskType = options.getString("task_type");
                        String source = options.getString("source");
                        OmniReferenceLoader loader = OmniReferenceLoader.INSTANCE;
                        Object result = PatchProxy.applyOneRefs(options, loader, OmniReferenceLoader.class, "32");
                        boolean hasReference;
                        if (result != PatchProxyResult.class) {
                            hasReference = (Boolean) result;
                        } else {
                            String workId = options.getString("workId");
                            String identityId = options.getString("identityId");
                            String assetId = options.getString("assetId");
                            // A reference exists when any of workId, identityId or assetId is
                            // non-null and not blank.
                            hasReference = (workId != null && !StringsKt.isBlank(workId))
                                    || (identityId != null && !StringsKt.isBlank(identityId))
                                    || (assetId != null && !StringsKt.isBlank(assetId));
                        }
                        // A reference is loaded except when the source is Feed and the task type
                        // is neither OMNI_VIDEO nor OMNI_IMAGE. Example: source Feed with a null
                        // task_type gives false, yet hasReference still affects the mode choice
                        // below.
                        boolean shouldLoadReference = !(Intrinsics.areEqual(source, ValmeDexCreatePageSource.Feed.getValue())
                                && !Intrinsics.areEqual(taskType, ValmeDexCreatePageTaskType.OMNI_VIDEO.getValue())
                                && !Intrinsics.areEqual(taskType, ValmeDexCreatePageTaskType.OMNI_IMAGE.getValue()));
                        KeyValueStore store = ValmedexPrefs.instance.getCreateStore();
                        ValmeDexTaskType defaultType = ValmeDexTaskType.OMNI_VIDEO;
                        // The stored custom type defaults to OMNI_VIDEO's value when the key was
                        // never written.
                        String customType = store.getString("omni_custom_type", defaultType.getValue());
                        // Image mode is chosen when task_type is OMNI_IMAGE, or when no reference
                        // exists and the stored type is OMNI_IMAGE; otherwise video is chosen.
                        // Example: no task_type, no ids and stored type OMNI_IMAGE gives image,
                        // but adding a workId switches to video.
                        if (!Intrinsics.areEqual(taskType, ValmeDexCreatePageTaskType.OMNI_IMAGE.getValue())
                                && (hasReference || !Intrinsics.areEqual(customType, ValmeDexTaskType.OMNI_IMAGE.getValue()))) {
                            editModel.switchOmniType(defaultType.getValue());
                        } else {
                            editModel.switchOmniType(ValmeDexTaskType.OMNI_IMAGE.getValue());
                        }
                        if (hasReference && shouldLoadReference) {
                            // The callback wraps the edit model so the loaded reference is applied
                            // to it.
                            ReferenceRefreshCallback refreshCallback = new ReferenceRefreshCallback(editModel);
                            if (!PatchProxy.applyVoidTwoRefs(options, refreshCallback, loader, OmniReferenceLoader.class, "33")) {
                                String workId = options.getString("workId");
                                String workSource = options.getString("source");
                                String assetId = options.getString("assetId");
                                options.getString("taskId");
                                options.getString("entrance");
                                options.getString("isShowRefImage");
                                options.getString("taskInfoType");
                                String identityId = options.getString("identityId");
                                // Only one reference is loaded, in priority order: identity first,
                                // then work, then asset. Example: when both workId and assetId are
                                // set, only the work detail is requested.
                                if (identityId != null && !StringsKt.isBlank(identityId)) {
                                    loader.loadIdentity(identityId, "", new IdentityLoadedCallback(refreshCallback));
                                } else if (workId != null && !StringsKt.isBlank(workId)) {
                                    // The work detail request runs on the io scheduler and is
                                    // mapped by ResponseMapper, and its result reaches
                                    // WorkLoadedConsumer on the main thread together with the
                                    // source and work id.
                                    AssetsApi.get().getWorkDetailData(workId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(new network.ResponseMapper<>())
                                            .observeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new WorkLoadedConsumer(workSource, workId, refreshCallback));
                                } else if (assetId != null && !StringsKt.isBlank(assetId)) {
                                    // The asset query follows the same threading, delivering to
                                    // AssetLoadedConsumer with the source but no asset id.
                                    ValmedexApiFactory.getApi().queryElement(assetId, "").subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(new network.ResponseMapper<>())
                                            .observeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new AssetLoadedConsumer(workSource, refreshCallback));
                                }
                            }
                        }
                    }
                }
            }
        }
        ValmeDexRecycleViewComponent valmeDexRecycleViewComponent = new ValmeDexRecycleViewComponent<>(viewModel.getRecycleViewModel(), new ValmeDexRecycleViewComponent.ItemBuilder() {
            @Override
            public final ValmeDexRecycleItemComponent<?, ?> createComponent(int viewType) {
                Object applyInt = PatchProxy.applyInt(getClass(), "1", this, viewType);
                if (applyInt != PatchProxyResult.class) {
                    return (ValmeDexRecycleItemComponent) applyInt;
                }
                // viewType 9999 builds a UserInfoItemComponent. IMAGE builds OmniImageComponent
                // with the preview model, VIDEO builds OmniItemComponent with the image model, and
                // TIME or any unknown type builds TimeItemComponent.
                return viewType == 9999 ? new UserInfoItemComponent() : viewType == ValmeDexOmniItemType.IMAGE.getValue() ? new OmniImageComponent(viewModel.getPreviewModel()) : viewType == ValmeDexOmniItemType.VIDEO.getValue() ? new OmniItemComponent(viewModel.getImageModel()) : viewType == ValmeDexOmniItemType.TIME.getValue() ? new TimeItemComponent(viewModel.getItemModel()) : new TimeItemComponent(viewModel.getItemModel());
            }
        });
        // This is the id that the scrollRatio observer looks up with getComponent to pause, resume
        // and fade the list.
        addComponent(valmeDexRecycleViewComponent, R.id.valmedex_view_stub_recycle_view);
        // The editor is bound to the same task model that the bundle setup above configured.
        addComponent(new OmniComponent(viewModel.getTaskModel()), R.id.valmedex_stub_rich_edit_text);
        addComponent(new OmniToBottomComponent(viewModel.getScrollHelper()), R.id.valmedex_stub_to_bottom);
    }
}
