/*
 * Switches a feed item between full screen and normal view when the observed flag changes. True
 * calls enterLandscape on the component. False, when the item model says it is in full screen,
 * clears that flag and requests portrait orientation. It then turns the download flag off and
 * shows the top, bottom-button and bottom areas plus the bottom stub component. Finally it chooses
 * between the follow end mask and the look-more container and resizes the cover. Either way the
 * new value is then written to the progress state's fullscreen LiveData.
 */
package com.velbeno.gifshow.valmedex.feed.item;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;

import androidx.lifecycle.Observer;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import app.valmedex.component.FenmeRex;

public final class FullscreenObserver<T> implements Observer {
    public final ValmeDexFeedItemComponent presenter;

    public FullscreenObserver(ValmeDexFeedItemComponent presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onChanged(Object o) {
        Boolean fullscreen = (Boolean) o;
        // An inactive item ignores the change completely, including the progress state update at
        // the end.
        if (PatchProxy.applyVoidOneRefs(fullscreen, this, FullscreenObserver.class, "1") || !this.presenter.isActive()) return;
        if (fullscreen) {
            this.presenter.enterLandscape();
        } else {
            ValmeDexFeedItemComponent component = this.presenter;
            // Leave full screen: back to portrait and restore the overlay views
            if (!PatchProxy.applyVoid(component, ValmeDexFeedItemComponent.class, "3") && ((ValmeDexFeedItemComponent.ValmeDexFeedItemModel) component.getFeedItemModel()).isFullScreen()) {
                ((ValmeDexFeedItemComponent.ValmeDexFeedItemModel) component.getFeedItemModel()).setFullScreen(false);
                // Leaving runs only while the model still says full screen, and that flag is
                // cleared first. A repeated false value therefore changes nothing except the
                // progress state.
                Activity activity = component.getActivity();
                if (activity != null) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                component.rightActionsState.getDownloadLiveData().setValue(Boolean.FALSE);
                View view = component.topArea;
                view.setVisibility(View.VISIBLE);
                View view2 = component.bottomBtnArea;
                view2.setVisibility(View.VISIBLE);
                View view3 = component.bottomArea;
                view3.setVisibility(View.VISIBLE);
                // The bottom stub component may be absent; then only the three fixed areas are
                // shown again.
                FenmeRex findComponent = component.findComponent(R.id.valmedex_stub_feed_item_bottom);
                if (findComponent != null) {
                    findComponent.getRootView().setVisibility(View.VISIBLE);
                }
                // z is true only on the EXPLORE_FOLLOW track when the work is the last element. In
                // that case the follow end mask is shown and look-more is hidden; every other case
                // does the reverse.
                boolean z = false;
                if (((ValmeDexFeedItemComponent.ValmeDexFeedItemModel) component.getFeedItemModel()).getTrackType() == ValmeDexFeedTrackType.EXPLORE_FOLLOW) {
                    ValmeDexSkitWorkMixData workMixData = (ValmeDexSkitWorkMixData) component.getWorkData();
                    if (workMixData != null) {
                        z = workMixData.isLastElement();
                    }
                }
                if (z) {
                    View view4 = component.followEndMask;
                    if (view4 != null) {
                        view4.setVisibility(View.VISIBLE);
                    }
                    View view5 = component.lookMoreContainer;
                    if (view5 != null) {
                        view5.setVisibility(View.GONE);
                    }
                } else {
                    View view6 = component.followEndMask;
                    if (view6 != null) {
                        view6.setVisibility(View.GONE);
                    }
                    View view7 = component.lookMoreContainer;
                    if (view7 != null) {
                        view7.setVisibility(View.VISIBLE);
                    }
                }
                // The cover is resized last, after every overlay has been made visible again.
                component.updateCoverSize();
            }
        }
        // The value is forwarded for both directions, after the component itself has been updated.
        this.presenter.progressState.getFullscreenLiveData().setValue(fullscreen);
    }
}
