/*
 * Forwards ShareCallback events to a ShareActionListener with the same mapping as
 * ShareSheetAdapter. onPrepare goes to onDownload and onCancel to onShareReported; onComplete runs
 * the interface default and then onDelete, and the platform passes through unchanged.
 * openShareDialog passes it only for works whose publish status equals REVIEW_FAILED's
 * description.
 */
package com.velbeno.gifshow.valmedex.feed.item;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.common.share.Platform;

import app.share3.ShareCallback;

public final class ShareSheetAdapterCopy implements ShareCallback {
    public final ValmeDexFeedRightComponent.ShareActionListener listener;

    @Override
    public void onPrepare() {
        if (PatchProxy.applyVoid(this, ShareSheetAdapterCopy.class, "1")) {
            return;
        }
        listener.onDownload();
    }

    @Override
    public void onCancel() {
        if (PatchProxy.applyVoid(this, ShareSheetAdapterCopy.class, "3")) {
            return;
        }
        listener.onShareReported();
    }

    @Override
    public void onComplete() {
        if (PatchProxy.applyVoid(this, ShareSheetAdapterCopy.class, "2")) {
            return;
        }
        // The interface's own onComplete runs first, so whatever it does happens before the delete
        // flow starts.
        ShareCallback.super.onComplete();
        listener.onDelete();
    }

    public ShareSheetAdapterCopy(ValmeDexFeedRightComponent.ShareActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPlatformChosen(Platform platform) {
        if (PatchProxy.applyVoidOneRefs(platform, this, ShareSheetAdapterCopy.class, "4")) {
            return;
        }
        listener.onPlatformChosen(platform);
    }
}
