/*
 * Handles clicks on a dimmed publish button. Audio works get one fixed toast; for any other work,
 * the toast is chosen by the current work's publish status.
 */
package com.velbeno.gifshow.valmedex.detail.component;

import android.view.View;

import com.velbeno.gifshow.valmedex.model.PublishStatus;

import app.feed.preload.ToastStyles;

import app.valmedex.model.WorkItem;

import valmedex.detail.actions.DetailViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class PublishClickListener implements View.OnClickListener {
    public final DetailPageTitleComponent component;
    public final WorkItem item;

    public PublishClickListener(WorkItem workItem, DetailPageTitleComponent detailPageTitleComponent) {
        this.item = workItem;
        this.component = detailPageTitleComponent;
    }

    @Override
    public final void onClick(View view) {
        String publishStatus;
        // The audio check uses the work captured when the listener was set, but the status check
        // below reads the current work at click time.
        if (this.item.isAudio()) {
            ToastStyles.INSTANCE.createToastFromResource(2131829062);
            return;
        }
        WorkItem currentWork = ((DetailViewModel) this.component.getViewModel()).getCurrentWork();
        // A missing current work or status is treated as PUBLISHED.
        if (currentWork == null || (publishStatus = currentWork.getPublishStatus()) == null) {
            publishStatus = PublishStatus.PUBLISHED.getDesc();
        }
        if (Intrinsics.areEqual(publishStatus, PublishStatus.PUBLISHED.getDesc())) {
            ToastStyles.INSTANCE.createToastFromResource(2131838145);
        } else if (Intrinsics.areEqual(publishStatus, PublishStatus.PENDING_REVIEW.getDesc())) {
            ToastStyles.INSTANCE.createToastFromResource(2131838144);
        } else if (Intrinsics.areEqual(publishStatus, PublishStatus.REVIEW_FAILED.getDesc())) {
            ToastStyles.INSTANCE.createToastFromResource(2131838146);
        } else {
            ToastStyles.INSTANCE.createTextToast(this.component.getString2(2131829094));
        }
    }
}
