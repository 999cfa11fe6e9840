/*
 * Handles the publish screen's submit action. It records a click status, sends one of three
 * publish requests depending on the model's state, then emits a PUBLISH_PHOTO event. A non-empty
 * creativeId selects the template request; otherwise a set workItem selects the work request;
 * otherwise the upload token in skitWork is sent. Each request is serialized to JSON, sent on the
 * io scheduler, and its result is handled on the main thread by success and error consumers. Its
 * Disposable goes into model.disposables, which PublishPage.onDestroy disposes.
 */
package com.velbeno.gifshow.valmedex.create.publish;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.create.publish.report.ValmeDexPublishReporter;
import com.velbeno.gifshow.valmedex.create.template.report.ValmeDexTemplateReportHelper;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import app.valmedex.ValmeDexApiFactory;

import valmedex.model.CreativeInfo;
import valmedex.model.ActivityInfo2;
import valmedex.model.UploadTokenData;
import valmedex.model.WorkInfo;

import kotlin.TuplesKt;
import kotlin.Pair;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.collections.MapsKt;

import json.JsonSerializer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.valmedex.publish.TemplatePublishErrorConsumer;
import app.valmedex.publish.TemplatePublishSuccessConsumer;
import app.valmedex.publish.PublishErrorConsumer;
import app.valmedex.publish.SkitPublishSuccessConsumer;
import app.valmedex.publish.WorkPublishErrorConsumer;
import app.valmedex.publish.WorkPublishSuccessConsumer;

import io.reactivex.disposables.Disposable;

/**
 * Holds the view model it was built with; ValmeDexPublishFragment installs one as the submit
 * component's action listener in onPageCreated.
 */
public final class PublishActionListener implements FenmeRexModel.IntAction {

    public final ValmeDexPublishViewModel viewModel;

    public PublishActionListener(ValmeDexPublishViewModel valmeDexPublishViewModel) {
        this.viewModel = valmeDexPublishViewModel;
    }

    /**
     * Runs when submit fires. Each block after a PatchProxy check runs only when that check
     * returns false, so a handled call skips that block's report, request or event.
     */
    @Override
    public final void acceptInt(int i) {
        if (PatchProxy.applyVoidInt(PublishActionListener.class, "1", this, i)) {
            return;
        }
        ValmeDexPublishViewModel model = this.viewModel;
        if (!PatchProxy.applyVoid(model, ValmeDexPublishViewModel.class, "5")) {
            // Click status goes to both reporters before any request is built, under the outer
            // check only.
            ValmeDexPublishReporter.INSTANCE.putParam("publishStatus", ValmeDexPublishReporter.SubmitStatus.CLICK.getValue());
            ValmeDexTemplateReportHelper.INSTANCE.reportSubmitStatus(ValmeDexTemplateReportHelper.SubmitStatus.CLICK);
            // Stays empty unless the work item carries track extra info; it becomes the
            // track_extra_info event value.
            String trackExtraInfoValue = "";
            // True only for the template branch; the work and upload-token branches set it false,
            // and it is sent as is_module.
            boolean isModule;
            // A creative id from the link publishes as a template; otherwise by work or by upload token
            if (model.creativeId.length() > 0) {
                if (!PatchProxy.applyVoid(model, ValmeDexPublishViewModel.class, "13")) {
                    // Each branch calls startPublishing before sending; the consumers passed to
                    // subscribe get the same model to handle the outcome.
                    model.startPublishing();
                    CreativeInfo request = new CreativeInfo();
                    ValmeDexWorkItem work = model.workItem;
                    // Creative id and type come from the work item as text, or are empty strings
                    // with no work item, while the template id is creativeId itself.
                    request.setCreativeId(work != null ? String.valueOf(work.getCreativeId()) : "");
                    ValmeDexWorkItem work1 = model.workItem;
                    request.setCreativeType(work1 != null ? String.valueOf(work1.getCreativeType()) : "");
                    ValmeDexWorkItem work2 = model.workItem;
                    String title;
                    if (work2 == null || (title = work2.getTitle()) == null) {
                        title = "";
                    }
                    request.setTitle(title);
                    request.setIntroduction(model.introductionState.getText());
                    // Activity id is only set when the operations model holds a non-empty one;
                    // otherwise the request field keeps its default.
                    if (model.operationsModel.getActivityId().length() > 0) {
                        request.setActivityId(model.operationsModel.getActivityId());
                    }
                    request.setTemplateId(model.creativeId);
                    // The request object is serialized to JSON and wrapped as an application/json
                    // body.
                    RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonSerializer.INSTANCE.toJson(request));
                    // The call runs on the io scheduler and its result is observed on the Android
                    // main thread, where the consumers touch model state.
                    Disposable disposable = ValmeDexApiFactory.getService().publishTemplateCreative(body).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new TemplatePublishSuccessConsumer(model, request), new TemplatePublishErrorConsumer(model));
                    // Keeping the Disposable lets PublishPage.onDestroy dispose the subscription,
                    // so no result is delivered after the page is destroyed.
                    model.disposables.add(disposable);
                }
                isModule = true;
            } else {
                // Work branch, reached when creativeId is empty and a work item is set; it sends
                // work id, title and introduction.
                if (model.workItem != null) {
                    if (!PatchProxy.applyVoid(model, ValmeDexPublishViewModel.class, "12")) {
                        model.startPublishing();
                        WorkInfo request = new WorkInfo();
                        ValmeDexWorkItem work = model.workItem;
                        // workItem was checked non-null just above, so this is the work's id as
                        // text.
                        request.setWorkId(String.valueOf(work != null ? Long.valueOf(work.getWorkId()) : null));
                        ValmeDexWorkItem work1 = model.workItem;
                        String title;
                        // A missing work item or a null title gives an empty title.
                        if (work1 == null || (title = work1.getTitle()) == null) {
                            title = "";
                        }
                        request.setTitle(title);
                        request.setIntroduction(model.introductionState.getText());
                        if (model.operationsModel.getActivityId().length() > 0) {
                            request.setActivityId(model.operationsModel.getActivityId());
                        }
                        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonSerializer.INSTANCE.toJson(request));
                        Disposable disposable = ValmeDexApiFactory.getService().publishWork(body).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new WorkPublishSuccessConsumer(model, request), new WorkPublishErrorConsumer(model));
                        model.disposables.add(disposable);
                    }
                } else if (!PatchProxy.applyVoid(model, ValmeDexPublishViewModel.class, "11")) {
                    model.startPublishing();
                    ActivityInfo2 request = new ActivityInfo2();
                    request.setSkipVerifyVideo(1);
                    request.setTitle("");
                    request.setIntroduction(model.introductionState.getText());
                    UploadTokenData uploadResult = model.skitWork;
                    String token;
                    if (uploadResult == null || (token = uploadResult.getToken()) == null) {
                        token = "";
                    }
                    request.setToken(token);
                    if (model.operationsModel.getActivityId().length() > 0) {
                        request.setActivityId(model.operationsModel.getActivityId());
                    }
                    RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonSerializer.INSTANCE.toJson(request));
                    Disposable disposable = ValmeDexApiFactory.getService().publishSkit(body).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SkitPublishSuccessConsumer(model), new PublishErrorConsumer(model));
                    model.disposables.add(disposable);
                }
                isModule = false;
            }
            // The event fires right after the request is subscribed, not when it completes, and
            // under its own check, whichever branch ran.
            if (!PatchProxy.applyVoidBoolean(ValmeDexPublishViewModel.class, "6", model, isModule)) {
                String activityName = (String) model.operationsModel.getSelectedActivityName().getValue();
                String entrySource;
                // A selected activity name wins, with entry_source activity_select. Otherwise the
                // activity title is used (empty if null) with activity_page. For example, no
                // selection and title "Summer" gives activity_name "Summer" and entry_source
                // activity_page.
                if (activityName == null || activityName.length() == 0) {
                    activityName = (String) model.operationsModel.getActivityTitle().getValue();
                    if (activityName == null) {
                        activityName = "";
                    }
                    entrySource = "activity_page";
                } else {
                    entrySource = "activity_select";
                }
                // Five fixed pairs make up the event map; is_module keeps its boolean value rather
                // than text.
                Pair[] params = new Pair[5];
                params[0] = TuplesKt.to("activity_id", model.operationsModel.getActivityId());
                params[1] = TuplesKt.to("activity_name", activityName);
                params[2] = TuplesKt.to("entry_source", entrySource);
                params[3] = TuplesKt.to("is_module", isModule);
                ValmeDexWorkItem work = model.workItem;
                if (work != null) {
                    String trackExtraInfo = work.getTrackExtraInfo();
                    if (trackExtraInfo != null) {
                        trackExtraInfoValue = trackExtraInfo;
                    }
                }
                params[4] = TuplesKt.to("track_extra_info", trackExtraInfoValue);
                model.emitEvent("PUBLISH_PHOTO", MapsKt.mapOf(params));
            }
        }
    }
}
