/*
 * Reacts to each publish result the view model posts. When the host intent's URI carries a
 * non-empty work_id, it logs a PUBLISH analytics event with that id, the current work's resource
 * URL, whether the value is Success, and the last fail reason. On Success it also shows a publish
 * notification when a cover URL can be found, then finishes the host activity. Other values only
 * reach the logging step.
 */
package com.velbeno.gifshow.valmedex.publish;

import analytics.AnalyticsHelper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.Observer;

import notification.PublishNotifier;

import app.valmedex.model.ValmeDexUploadTokenData;
import app.valmedex.model.VideoInfo;
import app.valmedex.model.WorkItem;

public final class PublishResultObserver<T> implements Observer<ValmeDexPublishViewModel.PublishResult> {
    public final ValmeDexPublishViewModel viewModel;
    public final ValmeDexPublishFragment.PublishPage page;

    public PublishResultObserver(ValmeDexPublishViewModel vm, ValmeDexPublishFragment.PublishPage pg) {
        this.viewModel = vm;
        this.page = pg;
    }

    @Override
    public void onChanged(ValmeDexPublishViewModel.PublishResult it) {
        // For a Fail value this is the reason onPublishFailed stored just before posting Fail.
        String failReason = this.viewModel.failReason;
        boolean isSuccess = (it == ValmeDexPublishViewModel.PublishResult.Success);
        Activity hostActivity = this.page.getFragment().getActivity();
        Intent intent;
        Uri data;
        String workId;
        if (hostActivity != null && (intent = hostActivity.getIntent()) != null && (data = intent.getData()) != null) {
            workId = data.getQueryParameter("work_id");
        } else {
            workId = null;
        }

        // Report the result when an existing work was opened by id.
        if (workId != null && workId.length() != 0) {
            androidx.fragment.app.FragmentActivity activity = this.page.getFragment().getActivity();
            if (activity != null && workId != null) {
                WorkItem work = ((ValmeDexPublishViewModel) this.page.model()).getCurrentWork();
                VideoInfo resource;
                String url;
                if (work != null && (resource = work.getResource()) != null) {
                    url = resource.getUrl();
                } else {
                    url = null;
                }

                // No event is logged when there is no current work or its resource has no URL,
                // even with a valid work_id; is_success is true only for Success, so Editing,
                // Publishing and Fail are all logged as false.
                if (url != null) {
                    AnalyticsHelper.logEvent(activity, "PUBLISH",
                            kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("work_id", workId), kotlin.TuplesKt.to("url", url),
                                    kotlin.TuplesKt.to("is_success", isSuccess), kotlin.TuplesKt.to("reason", failReason)));
                }
            }
        }

        switch (it) {
            case Success:
                if (this.page.getFragment().getActivity() != null) {
                    WorkItem work = ((ValmeDexPublishViewModel) this.page.model()).getCurrentWork();
                    String coverUrl;
                    // The cover comes from the current work first; when there is no work or it has
                    // no cover, the upload draft's cover is used, and with neither no notification
                    // is shown.
                    if (work == null || (coverUrl = work.coverUrl()) == null) {
                        ValmeDexUploadTokenData draft = ((ValmeDexPublishViewModel) this.page.model()).currentDraft;
                        coverUrl = draft != null ? draft.getCoverUrl() : null;
                    }

                    if (coverUrl != null) {
                        androidx.fragment.app.FragmentActivity notifyActivity = this.page.getFragment().getActivity();
                        PublishNotifier notifier = new PublishNotifier(notifyActivity);
                        String title = this.page.getFragment().getString(2131829266);
                        // The mask 96 leaves the last two arguments at their defaults.
                        PublishNotifier.showDefault(notifier, coverUrl, title, this.page.getFragment().getString(2131829265),
                                0L, 1000L, null, null, 96, null);
                    }

                    Activity finishingActivity = this.page.getFragment().getActivity();
                    // The activity is finished for each Success seen while attached, whether or
                    // not a notification was shown.
                    finishingActivity.finish();
                }
                break;
            default:
                break;
        }
    }
}
