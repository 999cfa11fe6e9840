/*
 * Reacts to a view-plus-int callback by opening the home detail page for the media group's current
 * task. It does so only when that task exists, is an audio task, and the group still has a scope.
 * The int argument is used only in the PatchProxy check.
 */
package com.velbeno.gifshow.valmedex.assets.detail.component;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

import valmedex.model.WorkHistoryItem;

import app.bramevio.ValmeDexPageJumper;

import kotlin.jvm.internal.Intrinsics;

public final class AudioGenerateFinishReporter<DATA1, DATA2> implements FenmeRexModel.DeprecatedBiAction {

    public final DalriNorPageMediaGroup mediaGroup;

    public AudioGenerateFinishReporter(DalriNorPageMediaGroup dalriNorPageMediaGroup) {
        this.mediaGroup = dalriNorPageMediaGroup;
    }

    @Override
    public void accept(Object obj, Object obj2) {
        View view = (View) obj;
        // The second argument must be a non-null Number. It is unboxed before anything else, so a
        // null throws here.
        if (PatchProxy.applyVoidObjectInt(AudioGenerateFinishReporter.class, "1", this, view, ((Number) obj2).intValue())) {
            return;
        }
        Intrinsics.checkNotNullParameter(view, "view");
        WorkHistoryItem currentTask = ((DalriNorPageMediaGroup.MediaGroupViewModel) this.mediaGroup.getViewModel()).getCurrentTask();
        if (currentTask != null) {
            DalriNorPageMediaGroup dalriNorPageMediaGroup = this.mediaGroup;
            if (dalriNorPageMediaGroup.getScope() != null && currentTask.isAudioType()) {
                ValmeDexPageJumper.openHomeDetail$default(ValmeDexPageJumper.INSTANCE, dalriNorPageMediaGroup.context(), currentTask, "generate_finish", null, null, false, 56, null);
            }
        }
    }
}
