/*
 * Receives a share type string and a flag. When the model has work data and the component has an
 * activity, it asks ValmeDexUtils to check storage permission, passing a ShareRunnable that
 * downloads and saves the work. Missing work data or a missing activity ends the call without
 * doing anything.
 */
package com.velbeno.gifshow.valmedex.feed.item;

import androidx.fragment.app.FragmentActivity;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexBaseComponent;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import app.insets.ValmeDexUtils;

public final class ShareActionCallback<T, E> implements FenmeRexModel.BiConsumer2 {
    public final ValmeDexFeedRightComponent.FeedRightModel componentState;
    public final ValmeDexFeedRightComponent presenter;

    public ShareActionCallback(ValmeDexFeedRightComponent.FeedRightModel data, ValmeDexFeedRightComponent presenter) {
        this.componentState = data;
        this.presenter = presenter;
    }

    @Override
    public void accept(Object o, Object o1) {
        String type = (String) o;
        boolean flag = (Boolean) o1;
        if (PatchProxy.applyVoidObjectBoolean(ShareActionCallback.class, "1", this, type, flag)) return;
        // The work data is read once here and the runnable keeps this reference, so replacing the
        // model's work data later does not change what is saved.
        ValmeDexSkitWorkMixData workMixData = this.componentState.getWorkData();
        if (workMixData == null) return;
        ValmeDexBaseComponent component = this.presenter;
        ValmeDexFeedRightComponent.FeedRightModel model = this.componentState;
        FragmentActivity activity = component.getActivity();
        if (activity != null) {
            ValmeDexUtils.INSTANCE.checkStoragePermission(activity, new ShareRunnable(activity, workMixData, type, flag, model));
        }
    }
}
