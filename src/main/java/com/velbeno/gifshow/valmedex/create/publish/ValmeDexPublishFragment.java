/*
 * Builds and drives the publish screen. createPage makes a PublishPage, and its buildPage attaches
 * title, upload, description, submit, operations and preview components to the view model's state
 * objects. onPageCreated then reads the launching intent's link parameters and extras into that
 * model, wires submit to PublishActionListener and starts observing results. onDestroy disposes
 * the model's collected subscriptions and finishes the publish funnel begun at creation. Back
 * presses go from handleBackEvent to onBackPressed, which may consume one by showing a guide
 * dialog.
 */
package com.velbeno.gifshow.valmedex.create.publish;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.kwai.kling.R;
import com.kwai.library.widget.refresh.KwaiRefreshView;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;
import com.velbeno.gifshow.valmedex.common.event.ValmeDexHistorySelectEvent;
import com.velbeno.gifshow.valmedex.create.publish.item.ValmeDexPublishOperationsDescComponent;
import com.velbeno.gifshow.valmedex.create.publish.item.PublishOperationsListComponent;
import com.velbeno.gifshow.valmedex.create.publish.item.PublishWorkPreviewComponent;
import com.velbeno.gifshow.valmedex.create.publish.report.ValmeDexPublishReporter;
import com.velbeno.gifshow.valmedex.funnel.FunnelManager;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;
import com.velbeno.gifshow.valmedex.view.PublishGuideConfirmDialog;

import config.ConfigManager;

import app.valmedex.dialog.ValmeDexBottomDialog;

import dialogresult.DialogResult;

import funnelevent.PublishFunnelEvent;

import kotlin.jvm.internal.Intrinsics;

import json.JsonSerializer;

import valmedex.publish2.PublishInputDescComponent;
import valmedex.publish2.PublishUploadComponent;
import valmedex.publish2.PublishSubmitComponent;
import valmedex.publish2.PublishTitleComponent;

import app.insets.KeyboardUtils;

import app.valmedex.publish.GuideConfirmFinishAction;
import app.valmedex.publish.ComponentInstantiateAction;
import app.valmedex.publish.PublishFragmentFlagAction;

import io.reactivex.disposables.Disposable;

import kotlin.text.StringsKt;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Publish screen. Its page is built from components bound to one ValmeDexPublishViewModel, and a back
 * press may first show a one-time guide dialog.
 */
public final class ValmeDexPublishFragment extends FenmeRexFragment {

    public static final int DEFAULT_MODE = 0;

    /**
     * Page typed to ValmeDexPublishViewModel; as an inner class it reaches the fragment for its
     * activity, intent and string lookups.
     */
    public final class PublishPage extends FenmeRexPage<ValmeDexPublishViewModel> {

        /**
         * Both views are bound at the end of buildPage and are null until then.
         */
        public LinearLayout mLLContainer;

        public KwaiRefreshView refreshView;

        public PublishPage(@NotNull Class<ValmeDexPublishViewModel> cls) {
            super(ValmeDexPublishFragment.this, cls);
        }

        public final ValmeDexPublishFragment publishFragment() {
            return ValmeDexPublishFragment.this;
        }

        // Hides the soft keyboard of the host activity.
        public final void hideKeyboard() {
            GifshowActivity activity = activity();
            if (activity != null) {
                KeyboardUtils.hideKeyboard(activity);
            }
        }

        @Override
        public void buildPage(@NotNull final ValmeDexPublishViewModel valmeDexPublishViewModel) {
            if (PatchProxy.applyVoidOneRefs(valmeDexPublishViewModel, this, PublishPage.class, "1")) {
                return;
            }
            PublishTitleComponent.PublishTitleModel titleBarModel = valmeDexPublishViewModel.getTitleState();
            final ValmeDexPublishFragment valmeDexPublishFragment = ValmeDexPublishFragment.this;
            PublishFragmentFlagAction titleBarListener = new PublishFragmentFlagAction(valmeDexPublishFragment);
            addComponent(new PublishTitleComponent(titleBarModel, titleBarListener), R.id.valmedex_stub_publish_title);
            PublishUploadComponent.UploadComponentModel publishItemModel = valmeDexPublishViewModel.getDescriptionState();
            addComponent(new PublishUploadComponent(publishItemModel), R.id.valmedex_stub_video_image);
            PublishInputDescComponent.InputDescModel inputDescModel = valmeDexPublishViewModel.getIntroductionState();
            addComponent(new PublishInputDescComponent(inputDescModel), R.id.valmedex_stub_desc_input);
            PublishSubmitComponent.PublishSubmitModel submitModel = valmeDexPublishViewModel.getSubmitState();
            addComponent(new PublishSubmitComponent(submitModel), R.id.valmedex_stub_submit_button);
            ValmeDexPublishOperationsDescComponent.OperationsDescModel operationsDescModel = valmeDexPublishViewModel.getOperationsModel();
            addComponent(new ValmeDexPublishOperationsDescComponent(operationsDescModel), R.id.valmedex_stub_operations);
            GifshowActivity activity = activity();
            // With no host activity, the operations list is neither hidden nor subscribed to its
            // DialogResult.
            if (activity != null) {
                ValmeDexBottomDialog.Companion companion = ValmeDexBottomDialog.Companion;
                FenmeRexModel listModel = valmeDexPublishViewModel.getOperationsModel().getListModel();
                // The list starts hidden. Its DialogResult updates (a shown list opens in a bottom
                // sheet) are observed for the activity's lifecycle, so they stop when the activity
                // is destroyed.
                listModel.setVisible(false);
                Lifecycle lifecycle = activity.getLifecycle();
                listModel.onOutActionWithLifecycle(lifecycle, DialogResult.class, new ComponentInstantiateAction(PublishOperationsListComponent.class, listModel, activity));
            }
            PublishWorkPreviewComponent publishDetailComponent = new PublishWorkPreviewComponent(valmeDexPublishViewModel.coverState);
            addComponent(publishDetailComponent, R.id.valmedex_stub_detail);
            // Views are bound after all components are added; clicks on the container go to
            // HideKeyboardClickListener, which holds this page.
            KwaiRefreshView kwaiRefreshView = (KwaiRefreshView) bindView(R.id.refresh);
            this.refreshView = kwaiRefreshView;
            LinearLayout bindView = (LinearLayout) bindView(R.id.ll_container);
            this.mLLContainer = bindView;
            bindView.setOnClickListener(new HideKeyboardClickListener(this));
        }

        @Override
        public void onDestroy() {
            if (PatchProxy.applyVoid(this, PublishPage.class, "6")) {
                return;
            }
            super.onDestroy();
            ValmeDexPublishViewModel model = (ValmeDexPublishViewModel) model();
            if (!PatchProxy.applyVoid(model, ValmeDexPublishViewModel.class, "24")) {
                Iterator<Disposable> iterator = model.disposables.iterator();
                while (iterator.hasNext()) {
                    iterator.next().dispose();
                }
            }
            ValmeDexPublishReporter valmeDexPublishReporter = ValmeDexPublishReporter.INSTANCE;
            if (!PatchProxy.applyVoid(valmeDexPublishReporter, ValmeDexPublishReporter.class, "3")) {
                FunnelManager.getInstance().getFunnel(PublishFunnelEvent.class, "").finish();
            }
        }

        @Override
        public void onPageCreated(@NotNull ValmeDexPublishViewModel valmeDexPublishViewModel) {
            String funnelTaskId;
            Intent intent;
            String localPath;
            String queryParameter;
            if (PatchProxy.applyVoidOneRefs(valmeDexPublishViewModel, this, PublishPage.class, "2")) {
                return;
            }
            super.onPageCreated(valmeDexPublishViewModel);
            ValmeDexPublishReporter valmeDexPublishReporter = ValmeDexPublishReporter.INSTANCE;
            if (!PatchProxy.applyVoid(valmeDexPublishReporter, ValmeDexPublishReporter.class, "2")) {
                FunnelManager.getInstance().getFunnel(PublishFunnelEvent.class, "").begin();
            }
            Activity activity1 = ValmeDexPublishFragment.this.getActivity();
            Uri data = (activity1 == null || (intent = activity1.getIntent()) == null) ? null : intent.getData();
            // An empty funnel_task_id counts as missing, so a link with "funnel_task_id=" leads to
            // a generated id.
            if (data == null || (queryParameter = data.getQueryParameter("funnel_task_id")) == null) {
                funnelTaskId = null;
            } else {
                funnelTaskId = queryParameter;
                if (queryParameter.length() == 0) {
                    funnelTaskId = null;
                }
            }
            String taskId = funnelTaskId;
            // Without a task id from the link, a time-based one is generated
            if (funnelTaskId == null) {
                taskId = "kl_" + System.currentTimeMillis();
            }
            // The id, given or generated, is stored on the reporter as taskId; for example,
            // funnel_task_id=abc stores abc.
            valmeDexPublishReporter.putParam("taskId", taskId);
            Activity activity2 = ValmeDexPublishFragment.this.getActivity();
            Uri data2 = (activity2 == null || (intent = activity2.getIntent()) == null) ? null : intent.getData();
            String queryParameter2 = data2 != null ? data2.getQueryParameter("creative_id") : null;
            String creativeId = queryParameter2;
            // A missing creative_id becomes an empty string, which makes PublishActionListener
            // send the work or upload-token request instead of the template one.
            if (queryParameter2 == null) {
                creativeId = "";
            }
            if (!PatchProxy.applyVoidOneRefs(creativeId, valmeDexPublishViewModel, ValmeDexPublishViewModel.class, "4")) {
                valmeDexPublishViewModel.creativeId = creativeId;
            }
            Activity activity3 = ValmeDexPublishFragment.this.getActivity();
            Intent intent1 = activity3 != null ? activity3.getIntent() : null;
            String stringExtra = intent1 != null ? intent1.getStringExtra("valmedex_work_data") : null;
            // Work data in the intent extra takes precedence over a work_id link parameter. The
            // extra is parsed as JSON into a ValmeDexWorkItem and applied directly.
            if (stringExtra == null || stringExtra.length() == 0) {
                Activity activity4 = ValmeDexPublishFragment.this.getActivity();
                Intent intent2 = activity4 != null ? activity4.getIntent() : null;
                Uri data3 = intent2 != null ? intent2.getData() : null;
                String queryParameter3 = data3 != null ? data3.getQueryParameter("work_id") : null;
                // work_id is loaded only when present, not blank and not the literal text "null";
                // for example, work_id=null or work_id=%20 loads nothing.
                if (queryParameter3 != null && !StringsKt.isBlank(queryParameter3) && !Intrinsics.areEqual(queryParameter3, "null")) {
                    Activity activity5 = ValmeDexPublishFragment.this.getActivity();
                    Intent intent3 = activity5 != null ? activity5.getIntent() : null;
                    Uri data4 = intent3 != null ? intent3.getData() : null;
                    String queryParameter4 = data4 != null ? data4.getQueryParameter("task_type") : null;
                    String taskType = queryParameter4;
                    if (queryParameter4 == null) {
                        taskType = "";
                    }
                    valmeDexPublishViewModel.loadWork(queryParameter3);
                }
            } else {
                valmeDexPublishViewModel.applyWorkItem(JsonSerializer.INSTANCE.fromJson(stringExtra, ValmeDexWorkItem.class));
            }
            Activity activity6 = ValmeDexPublishFragment.this.getActivity();
            Intent intent4 = activity6 != null ? activity6.getIntent() : null;
            String queryParameter5 = (intent4 == null || (data = intent4.getData()) == null) ? null : data.getQueryParameter("operations_activity_id");
            Activity activity7 = ValmeDexPublishFragment.this.getActivity();
            Intent intent5 = activity7 != null ? activity7.getIntent() : null;
            String queryParameter6 = (intent5 == null || (data = intent5.getData()) == null) ? null : data.getQueryParameter("operations_activity_title");
            // Without an operations activity id, the show mode is set to 1. With one, the id goes
            // into the operations model, where the publish request and event read it.
            if (queryParameter5 == null || queryParameter5.length() == 0) {
                valmeDexPublishViewModel.getOperationsModel().getShowMode().setValue(1);
            } else {
                valmeDexPublishViewModel.getOperationsModel().setActivityId(queryParameter5);
            }
            // The activity title is set only when non-empty; it is the fallback activity_name when
            // no activity was selected.
            if (!(queryParameter6 == null || queryParameter6.length() == 0)) {
                valmeDexPublishViewModel.getOperationsModel().getActivityTitle().setValue(queryParameter6);
            }
            PublishUploadComponent.UploadComponentModel publishItemModel = valmeDexPublishViewModel.getDescriptionState();
            // The upload component's click listener is the one PatchProxy supplies, or else an
            // UploadAction holding this page and the fragment.
            Object applyListener = PatchProxy.apply(this, PublishPage.class, "3");
            publishItemModel.clickListener = applyListener != PatchProxyResult.class
                    ? (FenmeRexModel.IntAction) applyListener : new UploadAction(this, ValmeDexPublishFragment.this);
            valmeDexPublishViewModel.getTitleState().getTitleLiveData().setValue(ValmeDexPublishFragment.this.getString(2131841930));
            // Submit is bound to a new PublishActionListener over this same model.
            valmeDexPublishViewModel.getSubmitState().actionListener = new PublishActionListener(valmeDexPublishViewModel);
            Activity activity8 = ValmeDexPublishFragment.this.getActivity();
            if (activity8 == null || (intent = activity8.getIntent()) == null || (data = intent.getData()) == null
                    || (localPath = data.getQueryParameter("publish_local_path")) == null) {
                localPath = null;
            }
            // Only a non-empty publish_local_path is passed to the model.
            if (!(localPath == null || localPath.length() == 0)) {
                valmeDexPublishViewModel.setLocalPath(localPath);
            }
            // publishResult and publishing LiveData are observed through the page, and
            // ValmeDexHistorySelectEvent Rx events go to HistorySelectConsumer.
            observeLiveData(valmeDexPublishViewModel.publishResult, new PublishResultObserver<>(valmeDexPublishViewModel, this));
            observeLiveData(valmeDexPublishViewModel.publishing, new LoadingObserver<>(this));
            observableRxEvent(ValmeDexHistorySelectEvent.class, new HistorySelectConsumer(this));
        }

        @Override
        public int layoutId() {
            return 2131558993;
        }
    }

    /**
     * Swipe paging is turned off for this screen.
     */
    public boolean isPageSwipeEnabled() {
        return false;
    }

    @Override
    @NotNull
    public FenmeRexPage<?> createPage(@Nullable Bundle bundle) {
        Object applyOneRefs = PatchProxy.applyOneRefs(bundle, this, ValmeDexPublishFragment.class, "1");
        return applyOneRefs != PatchProxyResult.class ? (FenmeRexPage) applyOneRefs : new PublishPage(ValmeDexPublishViewModel.class);
    }

    // Presses the guide doesn't take are not consumed by this page.
    @Override
    public boolean handleBackPressed() {
        return false;
    }

    // The host page (BaseFragmentActivity) hands the back key to handleBackEvent.
    @Override
    public boolean handleBackEvent() {
        // super.handleBackEvent runs only when onBackPressed did not consume the press.
        return onBackPressed() || super.handleBackEvent();
    }

    @Override
    public boolean onBackPressed() {
        Object apply = PatchProxy.apply(this, ValmeDexPublishFragment.class, "2");
        return apply != PatchProxyResult.class ? ((Boolean) apply).booleanValue() : showPublishGuideIfNeeded() || super.onBackPressed();
    }

    // Shows the publish guide once when leaving with unsaved content
    public final boolean showPublishGuideIfNeeded() {
        FragmentManager supportFragmentManager;
        Object apply = PatchProxy.apply(this, ValmeDexPublishFragment.class, "3");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        // hasContent stays null when there is no page or its model is not a ValmeDexPublishViewModel.
        ValmeDexPublishViewModel valmeDexPublishViewModel = null;
        FenmeRexPage<?> page = getPage();
        ValmeDexPageViewModel model = page == null ? null : page.model();
        if (model instanceof ValmeDexPublishViewModel) {
            valmeDexPublishViewModel = (ValmeDexPublishViewModel) model;
        }
        // Content means a non-empty introduction, a work item or an upload token in skitWork.
        Boolean hasContent = valmeDexPublishViewModel == null ? null
                : Boolean.valueOf((valmeDexPublishViewModel.getIntroductionState().getText().length() > 0)
                        || valmeDexPublishViewModel.getWorkItem() != null
                        || valmeDexPublishViewModel.skitWork != null);
        // Intrinsics.areEqual treats a null hasContent as false. KEY_IS_SHOW is stored before the
        // dialog is shown, so the guide appears at most once while the flag stays stored. A press
        // that sets the flag returns true even when no activity or fragment manager can show the
        // dialog. Example: introduction "hi" with the flag unset stores the flag, shows the dialog
        // and returns true; the next back press with content returns false.
        if (Intrinsics.areEqual(hasContent, Boolean.TRUE) && !ConfigManager.INSTANCE.getBoolean("KEY_IS_SHOW", false)) {
            ConfigManager.INSTANCE.put("KEY_IS_SHOW", Boolean.TRUE);
            FragmentActivity activity = getActivity();
            if (activity != null && (supportFragmentManager = activity.getSupportFragmentManager()) != null) {
                PublishGuideConfirmDialog dialog = PublishGuideConfirmDialog.Companion.newInstance();
                // The dialog is given a GuideConfirmFinishAction holding itself, then shown under
                // the tag publish_guide_confirm.
                dialog.create(new GuideConfirmFinishAction(dialog));
                dialog.show(supportFragmentManager, "publish_guide_confirm");
            }
            return true;
        }
        return false;
    }
}
