/*
 * Routes each bottom-bar edit event on the work detail page to its handler: opening editors or
 * create pages, launching the extend-video flow, or resubmitting the task. The fragment, its
 * DalriNorViewModel and the DetailPage are held for the listener's life. The fragment assigns one
 * instance to both the bottom-bar state and the create-params model. Image and create-page events
 * go through runWorkAction, which hands the active work to a shared Function2 block such as
 * EditImageAction. The GENERATE_AGAIN path rebuilds a TaskRequest from the work's task info and
 * uses the view model's submitting flag to block double submission.
 */
package com.velbeno.gifshow.valmedex.detail;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import app.context.AppContextHolder;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.common.ValmeDexImageEditType;
import com.velbeno.gifshow.valmedex.detail.component.DalriNorBottomBarMy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import valmedex.detail.DalriNorViewModel;
import extendpopup.ExtendVideoPopup;
import raldelio.ModelVersionChecker;
import json.JsonSerializer;
import app.valmedex.home.ValmeDexNavigator;
import klinghome.ValmeDexPageEntry;
import klinghome.ValmeDexPageLauncher;
import app.bramevio.ValmeDexUserCenter;
import app.valmedex.model.Argument;
import app.valmedex.model.CallbackPayloadItem;
import app.valmedex.model.GenerationTaskItem;
import valmedex.model.ValmeDexTaskInput;
import app.valmedex.model.TaskInfo;
import app.valmedex.model.TaskRequest;
import app.valmedex.model.WorkItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import prefs.FeaturePreferences;
import resutils.DisplayUtils;
import app.support.NavigationBarUtils;
import toast.ToastHelper;
import uiutils.ScreenUtils;

public final class EditEventListener<T> implements FenmeRexModel.Action {
    public final ValmeDexWorkDetailFragment fragment;
    public final DalriNorViewModel viewModel;
    public final ValmeDexWorkDetailFragment.DetailPage detailPage;

    @Override
    public void onEvent(Object t) {
        // The cast assumes every event sent here is an EditEvent; anything else throws
        // ClassCastException. Values not listed fall to the default branch and do nothing.
        DalriNorBottomBarMy.EditEvent it = (DalriNorBottomBarMy.EditEvent) t;
        // body stays null unless GENERATE_AGAIN finds an active work with task info; isVideo is
        // only read on that path.
        RequestBody body = null;
        boolean isVideo = false;
        switch (it) {
            case OVERTIME: {
                // When ModelVersionChecker is enabled, extension opens as a separate page keyed by
                // the current work's id, and the break skips the in-place popup below.
                if (ModelVersionChecker.INSTANCE.isEnabled()) {
                    Context context = this.fragment.getContext();
                    if (context != null) {
                        WorkItem currentWork = this.viewModel.getCurrentWork();
                        if (currentWork != null) {
                            // The work id is passed as a decimal string, e.g. 1234 becomes "1234".
                            String workId = Long.valueOf(currentWork.getWorkId()).toString();
                            if (workId != null) {
                                String entry = ValmeDexPageEntry.Provider.INSTANCE.entry();
                                HashMap<String, String> params = new HashMap<>();
                                params.put("workId", workId);
                                ValmeDexPageLauncher.open(context, entry, "extendVideo", params);
                            }
                        }
                    }
                    break;
                }
                Context context1 = this.fragment.getContext();
                if (context1 != null) {
                    DalriNorViewModel viewModel = this.viewModel;
                    Fragment fragment = this.fragment;
                    FenmeRexPage detailPage = this.detailPage;
                    WorkItem selectedWork = viewModel.selectedWork;
                    TaskInfo taskInfo;
                    boolean valmedex1_0;
                    // Only a selected work whose task info reports valmedex1_0 mode reaches the
                    // extend popup; otherwise the case ends without showing anything.
                    if (selectedWork != null && (taskInfo = selectedWork.getTaskInfo()) != null) {
                        valmedex1_0 = taskInfo.isValmedex1_0Mode();
                    } else {
                        valmedex1_0 = false;
                    }
                    if (valmedex1_0) {
                        // 检查用户是否有会员，是否有扩展次数
                        ValmeDexUserCenter userCenter = ValmeDexUserCenter.INSTANCE;
                        int extendCount = userCenter.getVipExperienceExtendCount();
                        // The user may extend if the VIP membership is not frozen or any
                        // experience extend count remains; with neither, the VIP recharge sheet is
                        // shown instead.
                        boolean hasExtend = userCenter.isVipNotFrozen() || extendCount > 0;
                        if (!hasExtend) {
                            FragmentActivity activity = fragment.getActivity();
                            if (activity != null) {
                                ValmeDexNavigator.showVipRechargeSheet$default(ValmeDexNavigator.instance, activity, null, 2, null);
                            }
                            break;
                        }
                        // Points are compared against the price times 100, and the fragment sets
                        // that price on priceModel from priceConfig. For a price of 5, the user
                        // needs at least 500 stored points, or the main bottom sheet opens
                        // instead.
                        boolean enough = FeaturePreferences.INSTANCE.getInt("valmedex_user_point", 0) >= viewModel.priceModel.getPrice() * 100;
                        if (!enough) {
                            ValmeDexNavigator.instance.openMainBottomSheet(context1);
                            break;
                        }
                        ExtendVideoPopup popup = new ExtendVideoPopup(context1, viewModel.getPromptEditState());
                        View parent = detailPage.rootView();
                        // Loading is cleared before showing, so the popup opens in its idle state.
                        popup.model.getShowLoading().setValue(Boolean.FALSE);
                        Context context3 = parent.getContext();
                        // 弹层显示在导航栏之上
                        int navigationBarHeight;
                        // The navigation bar height is read from the platform dimen resource only
                        // when a bar is present; otherwise it counts as 0.
                        if (NavigationBarUtils.hasNavigationBar(context3)) {
                            int identifier = context3.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
                            navigationBarHeight = DisplayUtils.getDimensionPixelSize(context3.getResources(), identifier);
                        } else {
                            navigationBarHeight = 0;
                        }
                        // Example: a 126-pixel navigation bar plus 60 pixels from dpToPx(20)
                        // places the popup 186 pixels above the bottom edge.
                        int offset = navigationBarHeight + ScreenUtils.dpToPx(popup.context, 20.0f);
                        popup.popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, offset);
                        popup.onLifecycleEvent(Lifecycle.Event.ON_RESUME);
                    }
                }
                break;
            }
            case EDIT_AGAIN: {
                // EDIT_AGAIN, GENERATE_WITH_IMAGE and GENERATE_VIDEO all act on findActiveWork via
                // runWorkAction, so they silently do nothing when there is no context or no active
                // work.
                runWorkAction(this.fragment, this.viewModel, EditImageAction.INSTANCE);
                break;
            }
            case GENERATE_WITH_IMAGE: {
                runWorkAction(this.fragment, this.viewModel, RegenerateAction.INSTANCE);
                break;
            }
            case MORE_EDIT: {
                // MORE_EDIT only marks the create-params model as loading; the fragment attaches a
                // CreateSheetObserver for MoreEditSheet to that model's action data.
                this.viewModel.getCreateParams().setLoading(true);
                break;
            }
            case PARTIAL_REDRAW: {
                // 局部重绘
                GifshowActivity context3 = this.detailPage.activity();
                if (context3 != null) {
                    // Unlike EDIT_AGAIN, partial redraw and extend image use the current work of
                    // the bottom bar's history item rather than findActiveWork. They also pass
                    // false where EditImageAction passes true.
                    GenerationTaskItem workItem = this.viewModel.getBottomBarState().getHistoryItem();
                    if (workItem != null) {
                        WorkItem curWork = workItem.curWork();
                        if (curWork != null) {
                            ValmeDexNavigator.openImageEdit$default(ValmeDexNavigator.instance, context3, curWork, ValmeDexImageEditType.PartialRedraw, false, null, 24, null);
                        }
                    }
                }
                break;
            }
            case EXTEND_IMAGE: {
                // 拓图
                GifshowActivity context2 = this.detailPage.activity();
                if (context2 != null) {
                    GenerationTaskItem workItem = this.viewModel.getBottomBarState().getHistoryItem();
                    if (workItem != null) {
                        WorkItem curWork = workItem.curWork();
                        if (curWork != null) {
                            ValmeDexNavigator.openImageEdit$default(ValmeDexNavigator.instance, context2, curWork, ValmeDexImageEditType.ExtendImage, false, null, 24, null);
                        }
                    }
                }
                break;
            }
            case GENERATE_VIDEO: {
                runWorkAction(this.fragment, this.viewModel, ImageToVideoAction.INSTANCE);
                break;
            }
            case GENERATE_AGAIN: {
                DalriNorViewModel detailViewModel = this.viewModel;
                GenerateResultCallback callback = new GenerateResultCallback(this.fragment);
                // While a submission is in flight, a toast is shown and the case ends, so repeated
                // taps cannot send the task twice.
                if (detailViewModel.submitting) {
                    ToastHelper.showToast(2131887090, AppContextHolder.getContext().getString(2131829217), true);
                    break;
                }
                // The flag is set before the request is built. It is cleared here only when no
                // body could be built; otherwise it stays set when submitWork is called.
                detailViewModel.submitting = true;
                WorkItem workItem = detailViewModel.findActiveWork();
                if (workItem != null) {
                    isVideo = workItem.isVideo();
                    TaskInfo taskInfo = workItem.getTaskInfo();
                    if (taskInfo != null) {
                        // The request copies the original task's type, inputs, arguments, callback
                        // payloads and extra args. Each null list or map is skipped, leaving that
                        // request field as it was created.
                        TaskRequest taskRequest = new TaskRequest();
                        taskRequest.setType(taskInfo.getType());
                        ArrayList<ValmeDexTaskInput> inputs = taskInfo.getInputs();
                        if (inputs != null) {
                            taskRequest.getInput().addAll(inputs);
                        }
                        ArrayList<Argument> arguments = taskInfo.getArguments();
                        if (arguments != null) {
                            taskRequest.getArguments().addAll(arguments);
                        }
                        List<CallbackPayloadItem> callbackPayloads = taskInfo.getCallbackPayloads();
                        if (callbackPayloads != null) {
                            taskRequest.getCallbackPayloads().addAll(callbackPayloads);
                        }
                        HashMap<String, String> extraArgs = taskInfo.getExtraArgs();
                        if (extraArgs != null) {
                            taskRequest.setExtraArgs(extraArgs);
                        }
                        // Serialized as JSON via JsonSerializer.
                        body = RequestBody.create(MediaType.parse("application/json"), JsonSerializer.INSTANCE.toJson(taskRequest));
                    }
                }
                if (body != null) {
                    // GenerateResultCallback reports the outcome back through the fragment.
                    detailViewModel.submitWork(body, callback, isVideo);
                } else {
                    detailViewModel.submitting = false;
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Runs block with the fragment's context and the view model's active work; if either is null,
     * the block is never invoked.
     */
    public static final void runWorkAction(ValmeDexWorkDetailFragment fragment, DalriNorViewModel viewModel,
            Function2<? super Context, ? super WorkItem, Unit> block) {
        Context context = fragment.getContext();
        if (context != null) {
            WorkItem work = viewModel.findActiveWork();
            if (work != null) {
                block.invoke(context, work);
            }
        }
    }

    public EditEventListener(ValmeDexWorkDetailFragment fragment, DalriNorViewModel viewModel,
            ValmeDexWorkDetailFragment.DetailPage detailPage) {
        this.fragment = fragment;
        this.viewModel = viewModel;
        this.detailPage = detailPage;
    }
}
