/*
 * Builds the template selection page. createPage returns a TemplatePage, whose buildPage binds
 * four forms of ValmeDexTemplateViewModel to a title bar, a preview, a selection list and a
 * publish button. onPageCreated opens a report and funnel session under a "kl_" task id, copies
 * work data and ids from the host activity's intent into the forms, starts a matchTemplates
 * request, and registers the template click handler. onDestroy disposes pending requests, sends
 * the TEMPLATE_PUBLISH report and finishes the funnel. Back presses go through
 * shouldShowPublishGuide, which can consume one back press to show a one-time guide dialog.
 */
package com.velbeno.gifshow.valmedex.create.template;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;
import com.velbeno.gifshow.valmedex.create.template.report.ValmeDexTemplateReportHelper;
import com.velbeno.gifshow.valmedex.funnel.FunnelManager;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;
import com.velbeno.gifshow.valmedex.model.PublishStatus;
import com.velbeno.gifshow.valmedex.view.PublishGuideConfirmDialog;

import app.valmedex.ValmeDexApiFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;

import valmedex.template.DismissGuideAction;
import valmedex.template.TemplateClickHandler;
import valmedex.template.TemplateListConsumer;
import valmedex.template.TemplateListErrorConsumer;
import valmedex.template.TemplateFlagAction;
import valmedex.template.ValmeDexTemplateViewModel;

import java.util.Objects;

import valmedex.template2.PublishComponent;
import valmedex.template2.TemplatePreviewComponent;
import valmedex.template2.TemplateSelectComponent;
import valmedex.template2.TitleBarComponent;

import lz1.TemplateFunnel;
import lz1.TemplateFunnelHelper;

import preference.PreferenceStore;

import valmedex.report.TemplateListReporter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import io.reactivex.disposables.Disposable;

import json.JsonSerializer;

public final class ValmeDexTemplateFragment extends FenmeRexFragment {
    public static final int INITIAL_STATE = 0;

    /**
     * Wires a ValmeDexTemplateViewModel into four components and owns one report and funnel session,
     * opened in onPageCreated and closed in onDestroy.
     */
    public final class TemplatePage extends FenmeRexPage {

        /**
         * Order matters here: super runs first, then the shared report and funnel state is reset,
         * and only then are intent values and the template request attached to the view model.
         */
        @Override
        public void onPageCreated(ValmeDexPageViewModel viewModel) {
            ValmeDexTemplateViewModel createViewModel = (ValmeDexTemplateViewModel) viewModel;
            if (PatchProxy.applyVoidOneRefs(createViewModel, this, TemplatePage.class, "2")) {
                return;
            }

            super.onPageCreated(createViewModel);

            // The task id is "kl_" followed by the current epoch milliseconds, so each page
            // creation gets its own session key.
            String taskId = "kl_" + System.currentTimeMillis();
            // reportParams is static and shared, so clearing it drops keys left over from an
            // earlier page session before this session's values are added.
            ValmeDexTemplateReportHelper.reportParams.clear();
            ValmeDexTemplateReportHelper.reportParams.put("taskId", taskId);
            TemplateFunnelHelper funnelHelper = TemplateFunnelHelper.INSTANCE;
            // When PatchProxy does not intercept, the funnel is started with an empty task id. The
            // block at 170 then stores the real id and adds it as a funnel parameter.
            if (!PatchProxy.applyVoid(funnelHelper, TemplateFunnelHelper.class, "4")) {
                TemplateFunnelHelper.taskId = "";
                FunnelManager.getInstance().getFunnel(TemplateFunnel.class, "").begin();
            }
            if (!PatchProxy.applyVoidOneRefs(taskId, funnelHelper, TemplateFunnelHelper.class, "3")) {
                TemplateFunnelHelper.taskId = taskId;
                funnelHelper.addParam("taskId", taskId);
            }

            // If the fragment is detached, activity is null and every extra below becomes null.
            final FragmentActivity activity = ValmeDexTemplateFragment.this.getActivity();
            final Intent intent = activity == null ? null : activity.getIntent();
            final String workId = intent == null ? null : intent.getStringExtra("work_id");
            String workDataJson = intent == null ? null : intent.getStringExtra("valmedex_work_data");

            // 参数非空校验
            if (!TextUtils.isEmpty(workDataJson)) {
                // The same parsed item becomes both the publish form's resource model and the
                // preview's model.
                ValmeDexWorkItem work = JsonSerializer.INSTANCE.fromJson(workDataJson, ValmeDexWorkItem.class);
                createViewModel.templateForm.resourceModel = work;
                createViewModel.videoForm.setValmedexModel(work);
                // 如果 进入到编辑页时未发布，那么本次为发布为首次发布，否则为非首次发布
                createViewModel.selectForm.isFirstPublish =
                        Objects.equals(work.getPublishStatus(), PublishStatus.UNPUBLISHED.getDesc());
            }

            // workId is recorded even when it is null, so the report and funnel always carry the
            // key.
            ValmeDexTemplateReportHelper.reportParams.put("workId", workId);
            funnelHelper.addParam("workId", workId);
            createViewModel.selectForm.workId = workId;
            createViewModel.templateForm.sourceTag = workId;
            createViewModel.templateForm.extraOne =
                    intent == null ? null : intent.getStringExtra("operations_activity_id");
            createViewModel.templateForm.extraTwo =
                    intent == null ? null : intent.getStringExtra("operations_activity_title");

            // The template list is fetched only when a work id is present.
            if (workId != null
                    && !PatchProxy.applyVoidOneRefs(workId, createViewModel, ValmeDexTemplateViewModel.class, "2")) {
                // The reporter is cleared and stamped with the request start time, which is also
                // stored in the funnel as templateList.time.
                TemplateListReporter.INSTANCE.clear();
                long currentTimeMillis = System.currentTimeMillis();
                if (!PatchProxy.applyVoidLong(TemplateListReporter.class, "1",
                        TemplateListReporter.INSTANCE, currentTimeMillis)) {
                    TemplateListReporter.INSTANCE.put("time", currentTimeMillis);
                }
                funnelHelper.addParam("templateList.time", System.currentTimeMillis());
                // The request runs on the io scheduler, and its result or error is delivered on
                // the main thread to consumers that hold the view model.
                Disposable disposable = ValmeDexApiFactory.getService().matchTemplates(workId)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new TemplateListConsumer(createViewModel),
                                new TemplateListErrorConsumer(createViewModel));
                // Kept so onDestroy can dispose the subscription if the page is destroyed before
                // the response arrives.
                createViewModel.pendingItems.add(disposable);
            }

            // Selection actions of type TemplateSelectAction are routed to TemplateClickHandler,
            // which holds the same view model.
            if (!PatchProxy.applyVoid(createViewModel, ValmeDexTemplateViewModel.class, "10")) {
                createViewModel.selectForm.onAction(
                        TemplateSelectComponent.TemplateSelectModel.TemplateSelectAction.class,
                        new TemplateClickHandler(createViewModel));
            }
        }

        @Override
        public void onDestroy() {
            if (PatchProxy.applyVoid(this, TemplatePage.class, "3")) {
                return;
            }

            super.onDestroy();
            ValmeDexTemplateViewModel createViewModel =
                    (ValmeDexTemplateViewModel) model();

            // Null entries are skipped. Disposing stops pending callbacks from reaching the view
            // model after the page is gone.
            if (!PatchProxy.applyVoid(createViewModel, ValmeDexTemplateViewModel.class, "9")) {
                for (Disposable disposable : createViewModel.pendingItems) {
                    if (disposable != null) {
                        disposable.dispose();
                    }
                }
            }

            // Report
            doBackgroundTaskEventReport("TEMPLATE_PUBLISH",
                    ValmeDexTemplateReportHelper.reportParams.build());
            // Pairs with the begin in onPageCreated: it clears the task id and finishes the same
            // funnel.
            if (!PatchProxy.applyVoid(TemplateFunnelHelper.INSTANCE, TemplateFunnelHelper.class, "5")) {
                TemplateFunnelHelper.taskId = "";
                FunnelManager.getInstance().getFunnel(TemplateFunnel.class, "").finish();
            }
        }

        @Override
        public void buildPage(final ValmeDexPageViewModel viewModel) {
            ValmeDexTemplateViewModel createViewModel = (ValmeDexTemplateViewModel) viewModel;
            if (PatchProxy.applyVoidOneRefs(createViewModel, this, TemplatePage.class, "1")) {
                return;
            }

            // Each component is bound to a view model form and inserted at its own stub id, so the
            // forms are the only state the four components share.
            final TitleBarComponent.TitleBarModel stateHolder = createViewModel.pageState;
            final TitleBarComponent codeBody = new TitleBarComponent(stateHolder,
                    new TemplateFlagAction(ValmeDexTemplateFragment.this));
            addComponent(codeBody, R.id.valmedex_stub_template_title);

            final TemplatePreviewComponent.TemplateModel videoState = createViewModel.videoForm;
            final TemplatePreviewComponent video = new TemplatePreviewComponent(videoState);
            addComponent(video, R.id.valmedex_stub_template_display);

            final TemplateSelectComponent.TemplateSelectModel templateState = createViewModel.selectForm;
            final TemplateSelectComponent list = new TemplateSelectComponent(templateState);
            addComponent(list, R.id.valmedex_stub_template_select_list);

            final PublishComponent.PublishComponentModel imageState = createViewModel.templateForm;
            final PublishComponent bottom = new PublishComponent(imageState);
            addComponent(bottom, R.id.valmedex_stub_template_operate_button);
        }

        public TemplatePage(Class<ValmeDexTemplateViewModel> viewModelClazz) {
            // The outer fragment is passed as the page host, together with the view model class
            // used to create the model.
            super(ValmeDexTemplateFragment.this, viewModelClazz);
        }

        @Override
        public int layoutId() {
            return 2131559039;
        }
    }

    /**
     * Called from the activity's onBackPressed. Returning true consumes the back press.
     */
    @Override
    public boolean handleBackPressed() {
        Object result = PatchProxy.apply(this, ValmeDexTemplateFragment.class, "2");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        // 需要展示投稿引导弹窗时，拦截返回事件
        if (shouldShowPublishGuide()) {
            return true;
        }

        // When no guide is shown, the base fragment's back handling decides.
        return super.handleBackEvent();
    }

    /**
     * Returns true only when it consumes this back press for the guide. It returns false when
     * there is no page, the model is not a ValmeDexTemplateViewModel, or the model is not yet
     * loaded.
     */
    public final boolean shouldShowPublishGuide() {
        Object result = PatchProxy.apply(this, ValmeDexTemplateFragment.class, "3");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }

        FenmeRexPage<?> page = getPage();
        ValmeDexPageViewModel model = null;
        if (page != null) {
            model = page.model();
        }
        ValmeDexTemplateViewModel createViewModel = null;
        if (model instanceof ValmeDexTemplateViewModel) {
            createViewModel = (ValmeDexTemplateViewModel) model;
        }
        if (createViewModel == null || !createViewModel.loaded) {
            return false;
        }
        PreferenceStore configManager = PreferenceStore.INSTANCE;
        // The flag is written before the dialog is shown. So the first back press after loading
        // returns true even when there is no activity or fragment manager, and later presses fall
        // through and return false.
        if (!configManager.getBoolean("KEY_IS_SHOW", false)) {
            configManager.put("KEY_IS_SHOW", Boolean.TRUE);
            FragmentActivity activity = getActivity();
            if (activity != null) {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                if (fragmentManager != null) {
                    PublishGuideConfirmDialog publishGuideConfirmDialog = PublishGuideConfirmDialog.Companion.newInstance();
                    // The dismiss action is given the dialog instance itself.
                    publishGuideConfirmDialog.create(new DismissGuideAction(publishGuideConfirmDialog));
                    publishGuideConfirmDialog.show(fragmentManager, "publish_guide_confirm");
                }
            }
            return true;
        }
        return false;
    }

    @NotNull
    @Override
    public FenmeRexPage<?> createPage(@Nullable Bundle bundle) {
        Object result = PatchProxy.applyOneRefs(bundle, this, ValmeDexTemplateFragment.class, "1");
        if (result != PatchProxyResult.class) {
            return (FenmeRexPage<?>) result;
        }
        // The bundle is not used. Each call builds a new TemplatePage for
        // ValmeDexTemplateViewModel.
        return new TemplatePage(ValmeDexTemplateViewModel.class);
    }

    public boolean useDefaultConfig() {
        return false;
    }
}
