/*
 * Runnable that toggles the like on a feed item and then reports the operation through the
 * presenter. The starred flag is read only after toggleLike(false) has run, so the branch follows
 * the state the item holds at that point. A set flag reports UNLIKE. An unset flag or missing work
 * data reports LIKE and may also open the rating dialog.
 */
package com.velbeno.gifshow.valmedex.feed.item;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.explore.reporter.OperationType;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import java.util.Map;
import java.util.Objects;

import app.insets.AppRatingManager;

public final class LikeToggleTask implements Runnable {
    public final ValmeDexFeedRightComponent.FeedRightModel item;
    public final ValmeDexFeedRightComponent presenter;

    public LikeToggleTask(ValmeDexFeedRightComponent.FeedRightModel feedRightModel, ValmeDexFeedRightComponent valmeDexFeedRightComponent) {
        this.item = feedRightModel;
        this.presenter = valmeDexFeedRightComponent;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // If PatchProxy handles the run, neither the toggle nor any report happens.
        if (PatchProxy.applyVoid(this, LikeToggleTask.class, "1")) {
            return;
        }
        this.item.toggleLike(false);
        ValmeDexSkitWorkMixData workData = this.item.getWorkData();
        boolean starred = false;
        // Null work data leaves starred false, which selects the LIKE branch.
        if (workData != null && workData.getStarred()) {
            starred = true;
        }
        if (starred) {
            ValmeDexFeedRightComponent valmeDexFeedRightComponent = this.presenter;
            Objects.requireNonNull(valmeDexFeedRightComponent);
            // PatchProxy guards each report separately against the presenter, and a report is sent
            // only when buildOperationParams returns a non-null map.
            if (!PatchProxy.applyVoid(valmeDexFeedRightComponent, ValmeDexFeedRightComponent.class, "25")) {
                Map<String, Object> buildTrackParams = valmeDexFeedRightComponent.buildOperationParams(OperationType.UNLIKE);
                if (buildTrackParams != null) {
                    valmeDexFeedRightComponent.reportElementClick("OPERATION", buildTrackParams);
                }
            }
        } else {
            ValmeDexFeedRightComponent valmeDexFeedRightComponent2 = this.presenter;
            Objects.requireNonNull(valmeDexFeedRightComponent2);
            if (!PatchProxy.applyVoid(valmeDexFeedRightComponent2, ValmeDexFeedRightComponent.class, "22")) {
                Map<String, Object> buildTrackParams2 = valmeDexFeedRightComponent2.buildOperationParams(OperationType.LIKE);
                if (buildTrackParams2 != null) {
                    valmeDexFeedRightComponent2.reportElementClick("OPERATION", buildTrackParams2);
                }
            }
            // Only the LIKE branch can show the rating dialog, and only when the presenter returns
            // a non-null activity.
            androidx.fragment.app.FragmentActivity activity = this.presenter.getActivity();
            if (activity != null) {
                AppRatingManager.instance.showRatingDialog(activity);
            }
        }
    }
}
