/*
 * Routes each EditEvent raised on the work-detail page to an action. Depending on the event, it
 * opens an editor, create or extend page for the current work, resubmits the work's original
 * generation task, or shows the task-info component. The fragment, its view model and the page are
 * passed in once and reused by every branch. GENERATE_AGAIN relies on the view model's
 * isRequesting flag: it is set before the request is built and cleared here only when no body
 * could be built. OVERTIME either opens an extend-video page or shows a prompt popup gated by 1.0
 * mode, VIP access and points. Any unlisted event throws.
 */
package com.velbeno.gifshow.valmedex.assets.detail;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import app.context.AppContextHolder;
import app.exception.NavigationBarUtil;
import app.insets.ValmeDexExtendVideoConfig;
import json.JsonSerializer;
import app.bramevio.ValmeDexPageJumper;
import app.bramevio.ValmeDexUserCenter;
import app.valmedex.prompt.PromptEditorPopup;
import storage.KeyValueStore;
import app.toast2.ToastUtil;
import util.DimensionUtils;

import com.kwai.framework.preference.ValmeDexSwitchManager;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.valmedex.assets.detail.component.EditEvent;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.common.ValmeDexImageEditType;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import valmedex.model.GenerationRequest;
import valmedex.model.ValmeDexArgument;
import valmedex.model.ValmeDexCallbackPayloadItem;
import valmedex.model.ValmeDexTaskInput;
import valmedex.model.WorkHistoryItem;

import kotlin.NoWhenBranchMatchedException;

import kotlin.text.StringsKt;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nValmeDexWorkDetailFragment.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexWorkDetailFragment.kt\ncom/velbeno/gifshow/valmedex/assets/detail/ValmeDexWorkDetailFragment$Page$onPageCreated$2\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,434:1\n1#2:435\n*E\n")
public final class EditEventHandler<T> implements FenmeRexModel.Consumer {

    /**
     * Its context and activity are read at event time, so a detached fragment makes most branches
     * do nothing.
     */
    public final ValmeDexWorkDetailFragment fragment;

    public final DalriNorPageViewModel viewModel;

    /**
     * Supplies the hosting activity for the image-edit branches and the root view that anchors the
     * prompt popup.
     */
    public final ValmeDexWorkDetailFragment.Page page;

    public EditEventHandler(ValmeDexWorkDetailFragment workDetailFragment, DalriNorPageViewModel dalriNorPageViewModel, ValmeDexWorkDetailFragment.Page page) {
        this.fragment = workDetailFragment;
        this.viewModel = dalriNorPageViewModel;
        this.page = page;
    }

    /**
     * Shared by EDIT_AGAIN, GENERATE_WITH_IMAGE and GENERATE_VIDEO, which differ only in the
     * opener passed. The opener is invoked with the fragment's context and the view model's
     * current-or-deleted work. It is skipped when the fragment has no context or there is no work.
     * The method returns at once when PatchProxy.applyVoidThreeRefs reports the call as handled.
     */
    public static final void openWithCurrentWork(ValmeDexWorkDetailFragment workDetailFragment, DalriNorPageViewModel dalriNorPageViewModel, Function2<? super Context, ? super ValmeDexWorkItem, Unit> opener) {
        if (PatchProxy.applyVoidThreeRefs(workDetailFragment, dalriNorPageViewModel, opener, null, EditEventHandler.class, "2")) {
            return;
        }
        Context context = workDetailFragment.getContext();
        if (context != null) {
            ValmeDexWorkItem findCurrentOrDeletedWork = dalriNorPageViewModel.findCurrentOrDeletedWork();
            if (findCurrentOrDeletedWork != null) {
                opener.invoke(context, findCurrentOrDeletedWork);
            }
        }
    }

    @Override // com.velbeno.gifshow.valmedex.base.component.FenmeRexModel.Consumer
    public void accept(Object obj) {
        // The cast is unchecked, so a consumer fed anything other than an EditEvent throws
        // ClassCastException here.
        EditEvent event = (EditEvent) obj;
        if (PatchProxy.applyVoidOneRefs(event, this, EditEventHandler.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(event, "it");
        if (event == EditEvent.EDIT_AGAIN) {
            openWithCurrentWork(this.fragment, this.viewModel, ImageEditOpener.INSTANCE);
        } else if (event == EditEvent.GENERATE_WITH_IMAGE) {
            openWithCurrentWork(this.fragment, this.viewModel, CreatePageOpener.INSTANCE);
        } else if (event == EditEvent.GENERATE_AGAIN) {
            DalriNorPageViewModel dalriNorPageViewModel = this.viewModel;
            // A fresh result handler is created for each tap and receives the outcome of this
            // request only.
            WorkDetailResultHandler resultHandler = new WorkDetailResultHandler(this.fragment);
            Objects.requireNonNull(dalriNorPageViewModel);
            if (!PatchProxy.applyVoidOneRefs(resultHandler, dalriNorPageViewModel, DalriNorPageViewModel.class, "11")) {
                Intrinsics.checkNotNullParameter(resultHandler, "callback");
                // A request is already in flight, so this tap only shows a toast and builds
                // nothing.
                if (dalriNorPageViewModel.isRequesting) {
                    ToastUtil.show(2131887150, AppContextHolder.getContext().getString(2131831983), true);
                } else {
                    // The flag is set before the body is built, so a second tap during this work
                    // is turned away by the check above.
                    dalriNorPageViewModel.isRequesting = true;
                    RequestBody requestBody = null;
                    // Stays false when there is no work, and the request is then never sent
                    // anyway.
                    boolean isVideo = false;
                    ValmeDexWorkItem findCurrentOrDeletedWork = dalriNorPageViewModel.findCurrentOrDeletedWork();
                    if (findCurrentOrDeletedWork != null) {
                        isVideo = findCurrentOrDeletedWork.isVideo();
                        ValmeDexTaskInfo taskInfo = findCurrentOrDeletedWork.getTaskInfo();
                        // Without task info, requestBody stays null and the flag is cleared below,
                        // so nothing is sent.
                        if (taskInfo != null) {
                            GenerationRequest generationRequest = new GenerationRequest();
                            generationRequest.setType(taskInfo.getType());
                            ArrayList<ValmeDexTaskInput> inputs = taskInfo.getInputs();
                            if (inputs != null) {
                                // Each null list from the task info is skipped. The non-null ones
                                // are appended to the request's own lists, so the new task repeats
                                // the old inputs, arguments and callback payloads.
                                generationRequest.getInput().addAll(inputs);
                            }
                            ArrayList<ValmeDexArgument> arguments = taskInfo.getArguments();
                            if (arguments != null) {
                                generationRequest.getArguments().addAll(arguments);
                            }
                            ArrayList<ValmeDexCallbackPayloadItem> callbackPayloads = taskInfo.getCallbackPayloads();
                            if (callbackPayloads != null) {
                                generationRequest.getCallbackPayloads().addAll(callbackPayloads);
                            }
                            HashMap<String, String> extraArgs = taskInfo.getExtraArgs();
                            if (extraArgs != null) {
                                generationRequest.setExtraArgs(extraArgs);
                            }
                            requestBody = RequestBody.create(MediaType.parse("application/json"), JsonSerializer.INSTANCE.toJson(generationRequest));
                        }
                    }
                    if (requestBody != null) {
                        // The flag is not cleared on this path, so the next tap is accepted only
                        // after isRequesting is reset by code outside this handler.
                        dalriNorPageViewModel.requestGenerateWork(requestBody, resultHandler, isVideo);
                    } else {
                        // Cleared here so that a work without task info does not block later taps.
                        dalriNorPageViewModel.isRequesting = false;
                    }
                }
            }
        } else if (event == EditEvent.GENERATE_VIDEO) {
            openWithCurrentWork(this.fragment, this.viewModel, ImageToVideoOpener.INSTANCE);
        } else if (event == EditEvent.EXTEND_IMAGE) {
            // The three image-edit branches read the work from the component model's current task,
            // not from findCurrentOrDeletedWork. They need an activity, that task and its current
            // work; any null makes the tap do nothing.
            GifshowActivity activity = this.page.activity();
            if (activity != null) {
                WorkHistoryItem historyItem = this.viewModel.getComponentModel().getCurrentTask();
                if (historyItem != null) {
                    ValmeDexWorkItem curWork = historyItem.curWork();
                    if (curWork != null) {
                        ValmeDexPageJumper.openWorkEdit$default(ValmeDexPageJumper.INSTANCE, activity, curWork, ValmeDexImageEditType.ExtendImage, false, null, null, 56, null);
                    }
                }
            }
        } else if (event == EditEvent.ERASE_PAINT) {
            // Same path as EXTEND_IMAGE but opens the editor in ErasePaint mode.
            GifshowActivity activity = this.page.activity();
            if (activity != null) {
                WorkHistoryItem historyItem = this.viewModel.getComponentModel().getCurrentTask();
                if (historyItem != null) {
                    ValmeDexWorkItem curWork = historyItem.curWork();
                    if (curWork != null) {
                        ValmeDexPageJumper.openWorkEdit$default(ValmeDexPageJumper.INSTANCE, activity, curWork, ValmeDexImageEditType.ErasePaint, false, null, null, 56, null);
                    }
                }
            }
        } else if (event == EditEvent.PARTIAL_REDRAW) {
            // Same path as EXTEND_IMAGE but opens the editor in PartialRedraw mode.
            GifshowActivity activity = this.page.activity();
            if (activity != null) {
                WorkHistoryItem historyItem = this.viewModel.getComponentModel().getCurrentTask();
                if (historyItem != null) {
                    ValmeDexWorkItem curWork = historyItem.curWork();
                    if (curWork != null) {
                        ValmeDexPageJumper.openWorkEdit$default(ValmeDexPageJumper.INSTANCE, activity, curWork, ValmeDexImageEditType.PartialRedraw, false, null, null, 56, null);
                    }
                }
            }
        } else if (event == EditEvent.OVERTIME) {
            ValmeDexExtendVideoConfig extendVideoConfig = ValmeDexExtendVideoConfig.INSTANCE;
            Objects.requireNonNull(extendVideoConfig);
            // A non-PatchProxyResult.class result is taken as the answer. Otherwise the switch
            // string decides: "1.0,1.5" contains "1.5" and selects the extend page, while the
            // default "1.0" selects the popup path.
            Object extendSupported = PatchProxy.apply(extendVideoConfig, ValmeDexExtendVideoConfig.class, "4");
            // the extend video page is used when the configured model list supports it
            if (extendSupported != PatchProxyResult.class ? ((Boolean) extendSupported).booleanValue()
                    : StringsKt.contains(ValmeDexSwitchManager.INSTANCE.getString("extend_video_support_model_list", "1.0"), "1.5", false)) {
                Context context = this.fragment.getContext();
                if (context != null) {
                    ValmeDexWorkItem currentWork = this.viewModel.getCurrentWork();
                    if (currentWork != null) {
                        // The numeric id is passed as its decimal text, e.g. 1024 becomes "1024".
                        String workId = Long.valueOf(currentWork.getWorkId()).toString();
                        if (workId != null) {
                            ValmeDexPageJumper.INSTANCE.openExtendVideo(context, workId);
                        }
                    }
                }
            } else {
                // Fallback path: a prompt popup on this page, gated by Valmedex 1.0 mode, membership
                // and points.
                Context context2 = this.fragment.getContext();
                if (context2 != null) {
                    DalriNorPageViewModel dalriNorPageViewModel2 = this.viewModel;
                    Fragment fragment = this.fragment;
                    FenmeRexPage fenmeRexPage = this.page;
                    Objects.requireNonNull(dalriNorPageViewModel2);
                    // Mode comes from the PatchProxy result when one is given. Otherwise it is the
                    // current work's task-info flag, and false when the work or its task info is
                    // null.
                    Object valmedex10ModeResult = PatchProxy.apply(dalriNorPageViewModel2, DalriNorPageViewModel.class, "17");
                    boolean isValmedex10Mode;
                    if (valmedex10ModeResult != PatchProxyResult.class) {
                        isValmedex10Mode = (Boolean) valmedex10ModeResult;
                    } else {
                        ValmeDexWorkItem valmeDexWorkItem = dalriNorPageViewModel2.currentWork;
                        if (valmeDexWorkItem != null) {
                            ValmeDexTaskInfo taskInfo2 = valmeDexWorkItem.getTaskInfo();
                            if (taskInfo2 != null) {
                                isValmedex10Mode = taskInfo2.isValmedex1_0Mode();
                            } else {
                                isValmedex10Mode = false;
                            }
                        } else {
                            isValmedex10Mode = false;
                        }
                    }
                    // Outside 1.0 mode this branch shows nothing at all.
                    if (isValmedex10Mode) {
                        Object vipResult = PatchProxy.apply(dalriNorPageViewModel2, DalriNorPageViewModel.class, "16");
                        boolean vipAvailable;
                        if (vipResult != PatchProxyResult.class) {
                            vipAvailable = (Boolean) vipResult;
                        } else {
                            ValmeDexUserCenter userCenter = ValmeDexUserCenter.INSTANCE;
                            int extendCount = userCenter.getVipExperienceExtendCount();
                            // Access counts when VIP is active or experience extensions remain.
                            // For example, an inactive VIP with a count of 2 still passes.
                            vipAvailable = userCenter.isVipActive() || extendCount > 0;
                        }
                        // Without access the user is sent to VIP recharge when an activity exists;
                        // either way the popup is not shown.
                        if (!vipAvailable) {
                            FragmentActivity fragmentActivity = fragment.getActivity();
                            if (fragmentActivity != null) {
                                ValmeDexPageJumper.openVipRechargeWithParams$default(ValmeDexPageJumper.INSTANCE, fragmentActivity, null, null, 6, null);
                                return;
                            }
                            return;
                        }
                        Object pointsResult = PatchProxy.apply(dalriNorPageViewModel2, DalriNorPageViewModel.class, "15");
                        boolean pointsEnough;
                        if (pointsResult != PatchProxyResult.class) {
                            pointsEnough = (Boolean) pointsResult;
                        } else {
                            ValmeDexUserCenter userCenter = ValmeDexUserCenter.INSTANCE;
                            Objects.requireNonNull(userCenter);
                            Object userPoints = PatchProxy.apply(userCenter, ValmeDexUserCenter.class, "19");
                            // Stored points, 0 if never saved, must reach 100 per inspiration.
                            // With 3 inspirations the cost is 300, so 250 points fail and open the
                            // bottom sheet instead.
                            pointsEnough = (userPoints != PatchProxyResult.class ? ((Number) userPoints).intValue()
                                    : KeyValueStore.INSTANCE.getInt("valmedex_user_point", 0)) >= dalriNorPageViewModel2.getPromptEditModel().getInspirationCount() * 100;
                        }
                        if (!pointsEnough) {
                            ValmeDexPageJumper.INSTANCE.openMainBottomSheet(context2);
                            return;
                        }
                        // The popup is built on the view model's prompt edit model;
                        // TaskCreateCallback sets that model's dismiss signal to TRUE after a
                        // successful submit.
                        PromptEditorPopup promptEditorPopup = new PromptEditorPopup(context2, dalriNorPageViewModel2.getPromptEditModel());
                        View rootView = fenmeRexPage.rootView();
                        // When PatchProxy handles the showing, none of the steps below run.
                        if (PatchProxy.applyVoidOneRefs(rootView, promptEditorPopup, PromptEditorPopup.class, "2")) {
                            return;
                        }
                        Intrinsics.checkNotNullParameter(rootView, "parent");
                        // Clears any TRUE left from an earlier successful submit before the popup
                        // is shown again.
                        promptEditorPopup.model.getDismissSignal().setValue(Boolean.FALSE);
                        // Gravity 80 is Gravity.BOTTOM, so a positive y offset lifts the popup: the
                        // navigation bar height plus 20 dp, e.g. a 126 px bar at density 3 gives
                        // 126 + 60 = 186.
                        promptEditorPopup.popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, NavigationBarUtil.getNavigationBarHeight(rootView.getContext()) + DimensionUtils.dip2px(promptEditorPopup.context, 20.0f));
                        // Moves the popup's own lifecycle to the resumed state once it is on
                        // screen.
                        promptEditorPopup.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                    }
                }
            }
        } else if (event == EditEvent.MORE_EDIT) {
            // MORE_EDIT only makes the task-info component visible and starts no navigation or
            // request.
            this.viewModel.getTaskInfoComponent().setVisible(true);
        } else {
            // Any EditEvent constant without a branch above ends here, so a new constant needs its
            // own branch.
            throw new NoWhenBranchMatchedException();
        }
    }
}
