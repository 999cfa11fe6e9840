/*
 * Receives a type string and a boolean flag. For the view model's current work, it runs a
 * storage-permission check in the fragment's activity, handing over a TrackFinishRunnable that
 * downloads and saves the work. Nothing happens when there is no current work or the fragment has
 * no activity.
 */
package com.velbeno.gifshow.valmedex.assets.detail;

import androidx.fragment.app.FragmentActivity;

import app.insets.ValmeDexUtils;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import kotlin.jvm.internal.Intrinsics;

public final class ResultTypeListener<T, E> implements FenmeRexModel.BiConsumer2 {

    public final DalriNorPageViewModel viewModel;

    public final ValmeDexWorkDetailFragment fragment;

    public ResultTypeListener(DalriNorPageViewModel dalriNorPageViewModel, ValmeDexWorkDetailFragment workDetailFragment) {
        this.viewModel = dalriNorPageViewModel;
        this.fragment = workDetailFragment;
    }

    @Override // com.velbeno.gifshow.valmedex.base.component.FenmeRexModel.BiConsumer2
    public void accept(Object obj, Object obj2) {
        String str = (String) obj;
        // The second argument is unboxed, so a null flag throws NullPointerException before any
        // check.
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        if (PatchProxy.applyVoidObjectBoolean(ResultTypeListener.class, "1", this, str, booleanValue)) {
            return;
        }
        Intrinsics.checkNotNullParameter(str, "type");
        ValmeDexWorkItem currentWork = this.viewModel.getCurrentWork();
        if (currentWork != null) {
            FragmentActivity activity = this.fragment.getActivity();
            if (activity != null) {
                ValmeDexUtils.INSTANCE.checkStoragePermission(activity, new TrackFinishRunnable(activity, currentWork, str, booleanValue));
            }
        }
    }
}
