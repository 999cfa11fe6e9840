/*
 * Predicate over a ValmeDexWorkItem that answers whether the work is audio, exposed as INSTANCE.
 * Its patch hook is keyed to HistoryWorkComponent.Companion method "2", not to this class.
 */
package com.velbeno.gifshow.valmedex.picker.history.work;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import historywork.HistoryWorkComponent;

import kotlin.jvm.functions.Function1;

import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

public final class HistoryWorkAudioFilter implements Function1<ValmeDexWorkItem, Boolean> {
    public static final HistoryWorkAudioFilter INSTANCE = new HistoryWorkAudioFilter();

    @Override
    public final Boolean invoke(ValmeDexWorkItem work) {
        // A result other than the sentinel is a patched answer and is used as is; onMethodExit is
        // called only after the unpatched body.
        Object apply = PatchProxy.applyOneRefsWithListener(work, null, HistoryWorkComponent.Companion.class, "2");
        boolean isAudio;
        if (apply != PatchProxyResult.class) {
            isAudio = (Boolean) apply;
        } else {
            isAudio = work.isAudio();
            PatchProxy.onMethodExit(HistoryWorkComponent.Companion.class, "2");
        }
        return isAudio;
    }
}
