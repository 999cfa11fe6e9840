/*
 * Tests whether a picked work is audio through one shared Function1 instance, letting a PatchProxy
 * hook answer first and falling back to the asset's own audio flag.
 */
package com.velbeno.gifshow.valmedex.picker.history.work;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.valmedex.media.ValmeDexAsset;

import s02.WorkPredicate;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Predicate over ValmeDexAsset that returns a boxed Boolean from isAudio(). A null argument fails
 * checkNotNullParameter.
 */
public final class AudioWorkPredicate implements Function1 {
    public static final AudioWorkPredicate INSTANCE = new AudioWorkPredicate();

    @Override
    public final Object invoke(Object o) {
        ValmeDexAsset valmeDexAsset = (ValmeDexAsset) o;
        // The hook is keyed on WorkPredicate.class with "2", not on this class; any result other
        // than the PatchProxyResult.class sentinel replaces the normal check entirely.
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(valmeDexAsset, (Object) null, WorkPredicate.class, "2");
        boolean isAudio;
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            isAudio = (Boolean) applyOneRefsWithListener;
        } else {
            Intrinsics.checkNotNullParameter(valmeDexAsset, "work");
            isAudio = valmeDexAsset.isAudio();
            // onMethodExit runs only on the unpatched path, after isAudio has been read.
            PatchProxy.onMethodExit(WorkPredicate.class, "2");
        }
        return isAudio;
    }
}
