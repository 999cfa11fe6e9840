/*
 * Shows a message for a tap on the dimmed publish button, chosen by the work's state. Audio works
 * get their own message. Otherwise the current work's publish status selects among published,
 * pending review, review failed, and a fallback string.
 */
package com.velbeno.gifshow.valmedex.assets.detail.component;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;
import com.velbeno.gifshow.valmedex.model.PublishStatus;

import valmedex.detail.component.AssetDetailModel;

import kotlin.jvm.internal.Intrinsics;

import app.feed.TextStyler;

public final class PublishClickListener implements View.OnClickListener {

    public final ValmeDexWorkItem workItem;
    public final DetailPageTitleComponent titleComponent;

    public PublishClickListener(ValmeDexWorkItem valmeDexWorkItem, DetailPageTitleComponent detailPageTitleComponent) {
        this.workItem = valmeDexWorkItem;
        this.titleComponent = detailPageTitleComponent;
    }

    @Override
    public final void onClick(View v) {
        String desc;
        if (PatchProxy.applyVoidOneRefs(v, this, PublishClickListener.class, "1")) {
            return;
        }
        // The audio check uses the work captured when the listener was built, while the status
        // below is read from the model at click time.
        if (this.workItem.isAudio()) {
            TextStyler.INSTANCE.applyResStyle(2131831272);
            return;
        }
        ValmeDexWorkItem currentWork = ((AssetDetailModel) this.titleComponent.getModel()).getCurrentWork();
        String publishStatus = currentWork != null ? currentWork.getPublishStatus() : null;
        // A missing current work or a null status is treated as published, so the published
        // message is shown.
        if (publishStatus == null) {
            publishStatus = PublishStatus.PUBLISHED.getDesc();
        }
        if (Intrinsics.areEqual(publishStatus, PublishStatus.PUBLISHED.getDesc())) {
            TextStyler.INSTANCE.applyResStyle(2131841645);
            return;
        }
        desc = PublishStatus.PENDING_REVIEW.getDesc();
        if (Intrinsics.areEqual(publishStatus, desc)) {
            TextStyler.INSTANCE.applyResStyle(2131841644);
            return;
        }
        if (Intrinsics.areEqual(publishStatus, PublishStatus.REVIEW_FAILED.getDesc())) {
            TextStyler.INSTANCE.applyResStyle(2131841646);
        } else {
            // Any status not matched above, including unpublished, falls through to this string
            // message.
            TextStyler.INSTANCE.applyAltTextStyle(this.titleComponent.getString(2131831402));
        }
    }
}
