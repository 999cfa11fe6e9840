package com.velbeno.gifshow.valmedex.picker.history.upload;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.valmedex.media.ValmeDexAsset;

import ui.recycle.UploadAssetsCallback;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Predicate that matches an asset when it failed, is still running, or is audio.
 * UploadAssetsCallback removes the matched assets from each loaded page.
 */
public final class UploadTaskFilter implements Function1 {
    public static final UploadTaskFilter instance = new UploadTaskFilter();

    @Override
    public final Object invoke(Object obj) {
        ValmeDexAsset work = (ValmeDexAsset) obj;
        // The patch key is filed under UploadAssetsCallback with key "2", and a patched result
        // replaces the check entirely.
        Object apply = PatchProxy.applyOneRefsWithListener(work, null, UploadAssetsCallback.class, "2");
        boolean matches;
        if (apply != PatchProxyResult.class) {
            matches = (Boolean) apply;
        } else {
            Intrinsics.checkNotNullParameter(work, "work");
            // Any one of the three is enough; the checks are ORed, not ANDed.
            matches = work.isFailedStatus() || work.isRunningStatus() || work.isAudio();
            PatchProxy.onMethodExit(UploadAssetsCallback.class, "2");
        }
        return matches;
    }
}
