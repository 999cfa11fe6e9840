/*
 * Runs on the publish action and picks one of three requests from the view model's state. A
 * non-empty template id sends a template publish; otherwise a present work item sends a work
 * publish; with neither, a skit is published using the model's upload token. Each request is
 * serialized to a JSON body, sent on the IO scheduler, and answered through success and error
 * consumers on the main thread. A click report follows, carrying the activity and whether a
 * template was sent. Separately, when the work flag and the share switch are both on, a share-copy
 * click is reported.
 */
package com.velbeno.gifshow.valmedex.create.publish;

import kotlin.collections.MapsKt;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.create.template.report.ValmeDexTemplateReportHelper;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import app.valmedex.ValmeDexApiFactory;

import entity.SkitPublishRequest;
import entity.TemplatePublishRequest;
import entity.UploadTokenInfo;
import entity.WorkPublishRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.bramevio.ValmeDexWorkFlags;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.valmedex.publish.PublishErrorConsumer;
import app.valmedex.publish.SkitPublishSuccessConsumer;
import app.valmedex.publish.TemplatePublishErrorConsumer;
import app.valmedex.publish.TemplatePublishSuccessConsumer;
import app.valmedex.publish.WorkPublishErrorConsumer;
import app.valmedex.publish.WorkPublishSuccessConsumer;

import json.JsonSerializer;

import kotlin.TuplesKt;
import kotlin.Pair;

/**
 * Holds the page used for reporting and the view model whose state picks the request.
 */
public final class PublishClickHandler implements FenmeRexModel.IntAction {

	public final ValmeDexPublishFragment.PublishPage fragment;

	public final ValmeDexPublishViewModel viewModel;

	@Override
	public final void acceptInt(int someVar) {
		// The int argument is only passed to the PatchProxy check and does not affect which
		// request is built.
		if (PatchProxy.applyVoidInt(PublishClickHandler.class, "1", this, someVar)) {
			return;
		}
		ValmeDexPublishViewModel model = this.viewModel;
		if (!PatchProxy.applyVoid(model, ValmeDexPublishViewModel.class, "5")) {
			// The submit click is reported before any request is built, so it is counted whatever
			// the outcome.
			ValmeDexTemplateReportHelper.INSTANCE.reportSubmitStatus(ValmeDexTemplateReportHelper.SubmitStatus.CLICK);
			boolean isTemplate;
			// A non-empty template id takes precedence: a work item present alongside it still
			// yields a template request.
			if (model.templateId.length() > 0) {
				if (!PatchProxy.applyVoid(model, ValmeDexPublishViewModel.class, "13")) {
					model.startPublishing();
					TemplatePublishRequest templateRequest = new TemplatePublishRequest();
					ValmeDexWorkItem creativeItem = model.workItem;
					// Without a work item the creative id and type are empty; String.valueOf turns
					// a null creative type into the text "null", not an empty string.
					templateRequest.setCreativeId(creativeItem != null ? String.valueOf(creativeItem.getCreativeId()) : "");
					ValmeDexWorkItem typeItem = model.workItem;
					templateRequest.setCreativeType(typeItem != null ? String.valueOf(typeItem.getCreativeType()) : "");
					ValmeDexWorkItem titleItem = model.workItem;
					String title;
					if (titleItem == null || (title = titleItem.getTitle()) == null) {
						title = "";
					}
					templateRequest.setTitle(title);
					templateRequest.setIntroduction(model.introModel.getIntroduction());
					// The activity id is set only when non-empty, leaving the request's own
					// default otherwise.
					if (model.activityModel.getActivityId().length() > 0) {
						templateRequest.setActivityId(model.activityModel.getActivityId());
					}
					templateRequest.setTemplateId(model.templateId);
					RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonSerializer.INSTANCE.toJson(templateRequest));
					// The call runs on the IO scheduler and its consumers on the main thread; the
					// disposable goes into the view model's disposables so the subscription is
					// held by the model.
					io.reactivex.disposables.Disposable disposable = ValmeDexApiFactory.getService().publishTemplateCreative(body).subscribeOn(io.reactivex.schedulers.Schedulers.io())
							.observeOn(AndroidSchedulers.mainThread())
							.subscribe(new TemplatePublishSuccessConsumer(model, templateRequest), new TemplatePublishErrorConsumer(model));
					model.disposables.add(disposable);
				}
				isTemplate = true;
			} else {
				if (model.workItem != null) {
					if (!PatchProxy.applyVoid(model, ValmeDexPublishViewModel.class, "12")) {
						model.startPublishing();
						WorkPublishRequest workRequest = new WorkPublishRequest();
						ValmeDexWorkItem idItem = model.workItem;
						// A work id of 42 is sent as "42".
						workRequest.setWorkId(String.valueOf(idItem != null ? Long.valueOf(idItem.getWorkId()) : null));
						ValmeDexWorkItem titleItem = model.workItem;
						String title;
						if (titleItem == null || (title = titleItem.getTitle()) == null) {
							title = "";
						}
						workRequest.setTitle(title);
						workRequest.setIntroduction(model.introModel.getIntroduction());
						if (model.activityModel.getActivityId().length() > 0) {
							workRequest.setActivityId(model.activityModel.getActivityId());
						}
						RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonSerializer.INSTANCE.toJson(workRequest));
						io.reactivex.disposables.Disposable disposable = ValmeDexApiFactory.getService().publishWork(body).subscribeOn(io.reactivex.schedulers.Schedulers.io())
								.observeOn(AndroidSchedulers.mainThread())
								.subscribe(new WorkPublishSuccessConsumer(model, workRequest), new WorkPublishErrorConsumer(model));
						model.disposables.add(disposable);
					}
				} else if (!PatchProxy.applyVoid(model, ValmeDexPublishViewModel.class, "11")) {
					model.startPublishing();
					// A skit publish has no work item, so the title is empty, the skip-verify flag
					// is 1 and the token comes from the model's upload token info, empty when
					// absent.
					SkitPublishRequest skitRequest = new SkitPublishRequest();
					skitRequest.setSkipVerifyVideo(1);
					skitRequest.setTitle("");
					skitRequest.setIntroduction(model.introModel.getIntroduction());
					UploadTokenInfo tokenInfo = model.uploadTokenInfo;
					String token;
					if (tokenInfo == null || (token = tokenInfo.getToken()) == null) {
						token = "";
					}
					skitRequest.setToken(token);
					if (model.activityModel.getActivityId().length() > 0) {
						skitRequest.setActivityId(model.activityModel.getActivityId());
					}
					RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonSerializer.INSTANCE.toJson(skitRequest));
					io.reactivex.disposables.Disposable disposable = ValmeDexApiFactory.getService().publishSkit(body).subscribeOn(io.reactivex.schedulers.Schedulers.io())
							.observeOn(AndroidSchedulers.mainThread())
							.subscribe(new SkitPublishSuccessConsumer(model), new PublishErrorConsumer(model));
					model.disposables.add(disposable);
				}
				// Both the work and skit branches report is_module as false.
				isTemplate = false;
			}
			if (!PatchProxy.applyVoidBoolean(ValmeDexPublishViewModel.class, "6", model, isTemplate)) {
				String activityName = (String) model.activityModel.getSelectedActivityName().getValue();
				String entrySource;
				// A selected activity name wins, with source activity_select; otherwise the page's
				// activity name is used, empty if null, with source activity_page. For example,
				// nothing selected and a null page name give an empty name and activity_page.
				if (activityName == null || activityName.length() == 0) {
					activityName = (String) model.activityModel.getPageActivityName().getValue();
					if (activityName == null) {
						activityName = "";
					}
					entrySource = "activity_page";
				} else {
					entrySource = "activity_select";
				}
				Pair[] pairs = new Pair[5];
				pairs[0] = TuplesKt.to("activity_id", model.activityModel.getActivityId());
				pairs[1] = TuplesKt.to("activity_name", activityName);
				pairs[2] = TuplesKt.to("entry_source", entrySource);
				pairs[3] = TuplesKt.to("is_module", isTemplate);
				ValmeDexWorkItem trackItem = model.workItem;
				String trackExtraInfo;
				// Track extra info falls back to empty when there is no work item or the item has
				// none.
				if (trackItem == null || (trackExtraInfo = trackItem.getTrackExtraInfo()) == null) {
					trackExtraInfo = "";
				}
				pairs[4] = TuplesKt.to("track_extra_info", trackExtraInfo);
				model.reportElementClick("PUBLISH_PHOTO", MapsKt.mapOf(pairs));
			}
		}
		// This runs only when ValmeDexWorkFlags is enabled and the share switch is checked. It does
		// not depend on whether a publish request was sent above.
		if (ValmeDexWorkFlags.INSTANCE.isEnabled() && this.viewModel.getShareSwitch().isChecked()) {
			// The work id value is a Long when a work item exists and an empty string otherwise,
			// while the activity name and scene are fixed literals.
			FenmeRexPage component = this.fragment;
			Pair[] pairs = new Pair[4];
			ValmeDexWorkItem workItem = this.viewModel.getWorkItem();
			pairs[0] = TuplesKt.to("work_id", workItem != null ? Long.valueOf(workItem.getWorkId()) : "");
			pairs[1] = TuplesKt.to("master_id", QCurrentUser.ME.getId());
			pairs[2] = TuplesKt.to("activity_name", "26chunjie");
			pairs[3] = TuplesKt.to("scene", "assets");
			component.doElementClickReport("SHARE_SUCCESS_COPY", MapsKt.mapOf(pairs));
		}
	}

	public PublishClickHandler(ValmeDexPublishViewModel viewModel, ValmeDexPublishFragment.PublishPage fragment) {
		super();
		this.viewModel = viewModel;
		this.fragment = fragment;
	}

}
