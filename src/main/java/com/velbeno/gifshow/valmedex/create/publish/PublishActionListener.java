package com.velbeno.gifshow.valmedex.create.publish;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.create.publish.report.ValmeDexPublishReporter;
import com.velbeno.gifshow.valmedex.create.template.report.ValmeDexTemplateReportHelper;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import app.valmedex.ValmeDexApiFactory;

import apimodel.CreativePublishRequest;
import apimodel.TokenPublishRequest;
import apimodel.UploadTokenResult;
import valmedex.model.WorkInfo;

import kotlin.TuplesKt;
import kotlin.Pair;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.collections.MapsKt;

import json.JsonSerializer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import publishlistener.CreativePublishErrorConsumer;
import publishlistener.CreativePublishSuccessConsumer;
import publishlistener.TokenPublishErrorConsumer;
import publishlistener.TokenPublishSuccessConsumer;
import app.valmedex.publish.WorkPublishErrorConsumer;
import app.valmedex.publish.WorkPublishSuccessConsumer;

import io.reactivex.disposables.Disposable;

/**
 * Submit listener. It sends one of three publish requests, then reports PUBLISH_PHOTO.
 */
public final class PublishActionListener implements FenmeRexModel.IntAction {

    public final ValmeDexPublishViewModel viewModel;

    public PublishActionListener(ValmeDexPublishViewModel valmeDexPublishViewModel) {
        this.viewModel = valmeDexPublishViewModel;
    }

    @Override
    public final void acceptInt(int i) {
        if (PatchProxy.applyVoidInt(PublishActionListener.class, "1", this, i)) {
            return;
        }
        ValmeDexPublishViewModel model = this.viewModel;
        if (!PatchProxy.applyVoid(model, ValmeDexPublishViewModel.class, "5")) {
            // The click is reported to both reporters before any request is built.
            ValmeDexPublishReporter.INSTANCE.putParam("publishStatus", ValmeDexPublishReporter.SubmitStatus.CLICK.getValue());
            ValmeDexTemplateReportHelper.INSTANCE.reportSubmitStatus(ValmeDexTemplateReportHelper.SubmitStatus.CLICK);
            String trackExtraInfoValue = "";
            boolean isModule;
            // A creative id from the link publishes as a template; otherwise by work or by upload token
            if (model.creativeId.length() > 0) {
                if (!PatchProxy.applyVoid(model, ValmeDexPublishViewModel.class, "13")) {
                    // Each path calls onPublishStart before building its request.
                    model.onPublishStart();
                    CreativePublishRequest request = new CreativePublishRequest();
                    ValmeDexWorkItem work = model.work;
                    request.setCreativeId(String.valueOf(work != null ? work.getCreativeId() : null));
                    ValmeDexWorkItem work1 = model.work;
                    request.setCreativeType(String.valueOf(work1 != null ? work1.getCreativeType() : null));
                    ValmeDexWorkItem work2 = model.work;
                    String title;
                    if (work2 == null || (title = work2.getTitle()) == null) {
                        title = "";
                    }
                    request.setTitle(title);
                    request.setIntroduction(model.descInputModel.getDescText());
                    // The activity id is sent only when non-empty. The same rule applies on all
                    // three paths.
                    if (model.operationsModel.getActivityId().length() > 0) {
                        request.setActivityId(model.operationsModel.getActivityId());
                    }
                    request.setTemplateId(model.creativeId);
                    RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonSerializer.INSTANCE.toJson(request));
                    // The request subscribes on the ck2.b_2.c() scheduler and delivers results on
                    // the main thread. The disposable is kept so PublishPage.onDestroy can dispose
                    // it.
                    Disposable disposable = ValmeDexApiFactory.getService().publishTemplateCreative(body).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new CreativePublishSuccessConsumer(model, request), new CreativePublishErrorConsumer(model));
                    model.disposables.add(disposable);
                }
                // isModule is true only for the creative-id path.
                isModule = true;
            } else {
                if (model.work != null) {
                    if (!PatchProxy.applyVoid(model, ValmeDexPublishViewModel.class, "12")) {
                        model.onPublishStart();
                        WorkInfo request = new WorkInfo();
                        ValmeDexWorkItem work = model.work;
                        request.setWorkId(String.valueOf(work != null ? Long.valueOf(work.getWorkId()) : null));
                        ValmeDexWorkItem work1 = model.work;
                        String title;
                        if (work1 == null || (title = work1.getTitle()) == null) {
                            title = "";
                        }
                        request.setTitle(title);
                        request.setIntroduction(model.descInputModel.getDescText());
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
                    model.onPublishStart();
                    TokenPublishRequest request = new TokenPublishRequest();
                    // The token path always sends an empty title and skipVerifyVideo 1. A missing
                    // upload token is sent as "".
                    request.setSkipVerifyVideo(1);
                    request.setTitle("");
                    request.setIntroduction(model.descInputModel.getDescText());
                    UploadTokenResult uploadResult = model.uploadResult;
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
                            .subscribe(new TokenPublishSuccessConsumer(model), new TokenPublishErrorConsumer(model));
                    model.disposables.add(disposable);
                }
                isModule = false;
            }
            // The report runs after the request for every path, with isModule telling the template
            // path from the others.
            if (!PatchProxy.applyVoidBoolean(ValmeDexPublishViewModel.class, "6", model, isModule)) {
                String activityName = (String) model.operationsModel.getSelectedActivityName().getValue();
                String entrySource;
                // A selected activity name gives entry_source "activity_select". Otherwise the
                // title from the link, or "", is used with "activity_page". For example, no
                // selection and the title "Summer" give ("Summer", "activity_page").
                if (activityName == null || activityName.length() == 0) {
                    activityName = (String) model.operationsModel.getActivityTitle().getValue();
                    if (activityName == null) {
                        activityName = "";
                    }
                    entrySource = "activity_page";
                } else {
                    entrySource = "activity_select";
                }
                Pair[] params = new Pair[5];
                params[0] = TuplesKt.to("activity_id", model.operationsModel.getActivityId());
                params[1] = TuplesKt.to("activity_name", activityName);
                params[2] = TuplesKt.to("entry_source", entrySource);
                params[3] = TuplesKt.to("is_module", isModule);
                ValmeDexWorkItem work = model.work;
                if (work != null) {
                    String trackExtraInfo = work.getTrackExtraInfo();
                    if (trackExtraInfo != null) {
                        trackExtraInfoValue = trackExtraInfo;
                    }
                }
                // track_extra_info is "" when there is no work or it has no extra info.
                params[4] = TuplesKt.to("track_extra_info", trackExtraInfoValue);
                model.reportElementClick("PUBLISH_PHOTO", MapsKt.mapOf(params));
            }
        }
    }
}
