/*
 * Opens the full work detail screen for the work currently shown on the page when the int action
 * fires. The int argument is only passed to PatchProxy. The jump receives the current work's id
 * turned into a string, together with the work object itself. Nothing happens if there is no
 * current work or the fragment has no activity.
 */
package com.velbeno.gifshow.valmedex.assets.detail;

import androidx.fragment.app.FragmentActivity;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import app.bramevio.ValmeDexPageJumper;

import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nValmeDexWorkDetailFragment.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexWorkDetailFragment.kt\ncom/velbeno/gifshow/valmedex/assets/detail/ValmeDexWorkDetailFragment$Page$onPageCreated$6\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,434:1\n1#2:435\n*E\n")
public final class WorkOpenCallback implements FenmeRexModel.IntAction {
    public final ValmeDexWorkDetailFragment fragment;
    public final DalriNorPageViewModel page;

    public WorkOpenCallback(DalriNorPageViewModel pageViewModel, ValmeDexWorkDetailFragment valmeDexWorkDetailFragment) {
        this.page = pageViewModel;
        this.fragment = valmeDexWorkDetailFragment;
    }

    @Override
    public final void acceptInt(int i2) {
        if (PatchProxy.applyVoidInt(WorkOpenCallback.class, "1", this, i2)) {
            return;
        }
        ValmeDexWorkItem currentWork = this.page.getCurrentWork();
        if (currentWork != null) {
            ValmeDexWorkDetailFragment valmeDexWorkDetailFragment = this.fragment;
            FragmentActivity activity = valmeDexWorkDetailFragment.getActivity();
            if (activity != null) {
                // The activity is cast to GifshowActivity, so any other host activity throws
                // ClassCastException. The mask 24 sets bits 3 and 4 (8 + 16), so the Kotlin
                // default-argument helper uses the defaults for the two arguments passed as null.
                ValmeDexPageJumper.openWorkDetail$default(ValmeDexPageJumper.INSTANCE, (GifshowActivity) activity, String.valueOf(currentWork.getWorkId()), currentWork, null, null, 24, null);
            }
        }
    }
}
