/*
 * Forwards share sheet events from ShareCallback to a ShareActionListener. onPrepare maps to
 * onDownload and onCancel to onShareReported; onComplete runs the interface default and then
 * onDelete, and the chosen platform is passed through. openShareDialog uses it for works whose
 * publish status is not REVIEW_FAILED.
 */
package com.velbeno.gifshow.valmedex.feed.item;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.common.share.Platform;

import app.share3.ShareCallback;

public final class ShareSheetAdapter implements ShareCallback {
    public final ValmeDexFeedRightComponent.ShareActionListener listener;

    @Override
    public void onPrepare() {
        // Each method returns early when PatchProxy reports the call handled, and the listener is
        // then not called.
        if (PatchProxy.applyVoid(this, ShareSheetAdapter.class, "1")) {
            return;
        }
        listener.onDownload();
    }

    @Override
    public void onCancel() {
        if (PatchProxy.applyVoid(this, ShareSheetAdapter.class, "3")) {
            return;
        }
        listener.onShareReported();
    }

    @Override
    public void onComplete() {
        if (PatchProxy.applyVoid(this, ShareSheetAdapter.class, "2")) {
            return;
        }
        ShareCallback.super.onComplete();
        listener.onDelete();
    }

    public ShareSheetAdapter(ValmeDexFeedRightComponent.ShareActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPlatformChosen(Platform platform) {
        if (PatchProxy.applyVoidOneRefs(platform, this, ShareSheetAdapter.class, "4")) {
            return;
        }
        listener.onPlatformChosen(platform);
    }
}
