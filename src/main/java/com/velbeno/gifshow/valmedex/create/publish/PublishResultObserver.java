/*
 * Reacts to publish results: for Success or Fail it collects the work id, a type, the view model's
 * error message and track extra info. It reports them as a PUBLISH element event when the fragment
 * still has an activity and the work item has a video URL. Each nested step is wrapped in a
 * PatchProxy check, and the event is sent only when none takes over. A final PatchProxy hook is
 * then consulted with the result.
 */
package com.velbeno.gifshow.valmedex.create.publish;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import kotlin.collections.MapsKt;

import com.kwai.kling.track.GeneralTracker;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import valmedex.model.VideoResource;

import app.evmero.report.EvmeroLogger;

import tracking.TrackReporter;

import kotlin.TuplesKt;

public final class PublishResultObserver<T> implements Observer {

	public final ValmeDexPublishFragment.PublishPage fragment;

	public final ValmeDexPublishViewModel viewModel;

	@Override
	public void onChanged(Object o) {
		ValmeDexPublishViewModel.PublishResult publishResult = (ValmeDexPublishViewModel.PublishResult) o;
		if (!PatchProxy.applyVoidOneRefs(publishResult, this, PublishResultObserver.class, "1")) {
			if (publishResult == ValmeDexPublishViewModel.PublishResult.Success || publishResult == ValmeDexPublishViewModel.PublishResult.Fail) {
				boolean success = false;
				if (publishResult == ValmeDexPublishViewModel.PublishResult.Success) {
					success = true;
				}
				// The error message is read for both outcomes, so on Success it is whatever the
				// model holds.
				String failReason = this.viewModel.errorMessage;
				ValmeDexWorkItem workItem = this.viewModel.getWorkItem();
				String str = "";
				String actionType;
				String workId;
				// Without a work item the type falls back to SKIT with an empty id; an item gives
				// its trackType and work id.
				if (workItem != null) {
					ValmeDexWorkItem currentItem = this.viewModel.getWorkItem();
					if (currentItem != null) {
						actionType = currentItem.trackType();
						workId = String.valueOf(currentItem.getWorkId());
					} else {
						workId = "";
						actionType = "";
					}
				} else {
					actionType = "SKIT";
					workId = "";
				}
				ValmeDexPublishFragment.PublishPage publishPage = this.fragment;
				ValmeDexWorkItem workItem2 = this.viewModel.getWorkItem();
				String extra = str;
				if (workItem2 != null) {
					String trackExtra = workItem2.trackExtraInfoToString();
					if (trackExtra != null) {
						extra = trackExtra;
					}
				}
				// When isSupport is false no proxy call is made and the report runs directly;
				// otherwise it runs only if applyVoid returns false.
				if (!PatchProxy.isSupport(ValmeDexPublishFragment.PublishPage.class) || !PatchProxy.applyVoid(new Object[]{workId,
						Boolean.valueOf(success), failReason, actionType, extra}, publishPage, ValmeDexPublishFragment.PublishPage.class, "5")) {
					// A fragment with no activity reports nothing.
					FragmentActivity activity = publishPage.publishFragment().getActivity();
					if (activity != null) {
						ValmeDexWorkItem workItem3 = ((ValmeDexPublishViewModel) publishPage.model()).getWorkItem();
						VideoResource videoRes;
						String videoUrl;
						if (workItem3 != null && (videoRes = workItem3.getResource()) != null) {
							videoUrl = videoRes.getUrl();
						} else {
							videoUrl = null;
						}
						// No event is sent without a video URL, which includes every case with no
						// work item, such as the SKIT type set above.
						if (videoUrl != null) {
							GeneralTracker tracker = GeneralTracker.INSTANCE;
							if (!PatchProxy.isSupport(GeneralTracker.class)
									|| !PatchProxy.applyVoid(new Object[]{activity, workId, actionType, videoUrl, Boolean.valueOf(success),
									failReason, extra}, tracker, GeneralTracker.class, "21")) {
								TrackReporter reporter = TrackReporter.INSTANCE;
								if (!PatchProxy.isSupport(TrackReporter.class)
										|| !PatchProxy.applyVoid(new Object[]{activity, workId, actionType, videoUrl,
										Boolean.valueOf(success), failReason, extra}, reporter, TrackReporter.class, "27")) {
									// is_success is boxed as a Boolean and reason may be null.
									EvmeroLogger.reportElementEvent(activity, "PUBLISH",
											MapsKt.mapOf(TuplesKt.to("work_id", workId), TuplesKt.to("type", actionType), TuplesKt.to("url", videoUrl),
											TuplesKt.to("is_success", success), TuplesKt.to("reason", failReason), TuplesKt.to("track_extra_info", extra)));
								}
							}
						}
					}
				}
			}
			ValmeDexPublishFragment.PublishPage page = this.fragment;
			if (!PatchProxy.applyVoidOneRefs(publishResult, page, ValmeDexPublishFragment.PublishPage.class, "8")) {
				// No result needs further handling here.
				publishResult.ordinal();
			}
		}
	}

	public PublishResultObserver(ValmeDexPublishViewModel viewModel, ValmeDexPublishFragment.PublishPage fragment) {
		super();
		this.viewModel = viewModel;
		this.fragment = fragment;
	}

}
