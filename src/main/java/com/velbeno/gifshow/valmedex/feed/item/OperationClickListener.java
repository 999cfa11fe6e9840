/*
 * Click handler for the like control in the feed's right column. A click first goes through
 * LoginHelper with source "OPERATION", and all like work happens inside the Runnable handed to it.
 * That Runnable calls toggleLike(false) and then branches on the work's starred flag. When the
 * work is not starred, or there is no work data, it logs a LIKE operation event, reports
 * CREATIVE_LIKE and opens the appraise dialog. When it is starred, it logs UNLIKE and reports
 * CREATIVE_UNLIKE.
 */
package com.velbeno.gifshow.valmedex.feed.item;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.explore.reporter.OperationType;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import app.appraise.AppraiseHelper;

import java.util.Map;

import app.bramevio.LoginHelper;

public final class OperationClickListener implements View.OnClickListener {
    public final FeedRightComponent feedItem;
    public final FeedRightComponent.FeedRightModel holder;

    public OperationClickListener(FeedRightComponent feedRightComponent, FeedRightComponent.FeedRightModel feedRightModel) {
        this.feedItem = feedRightComponent;
        this.holder = feedRightModel;
    }

    @Override
    public final void onClick(View view) {
        // PatchProxy can take over the click; the login step runs only when applyVoidOneRefs
        // returns false.
        if (!PatchProxy.applyVoidOneRefs(view, this, OperationClickListener.class, "1")) {
            LoginHelper.INSTANCE.loginWithSource(this.feedItem.requireContext(), "OPERATION", new Runnable() {
                @Override
                public final void run() {
                    if (!PatchProxy.applyVoid(this, getClass(), "1")) {
                        // This runs before getWorkMixData is read below, so the branch sees the
                        // work data as it stands after this call.
                        holder.toggleLike(false);
                        ValmeDexSkitWorkMixData workMixData = holder.getWorkMixData();
                        // Null work data counts as not starred and takes the LIKE branch.
                        if (workMixData == null || !workMixData.getStarred()) {
                            FeedRightComponent component = feedItem;
                            if (!PatchProxy.applyVoid(component, FeedRightComponent.class, "19")) {
                                OperationType type = OperationType.LIKE;
                                Map<String, Object> params = component.buildOperationParams(type);
                                // buildOperationParams may return null; the event is then not
                                // logged, but updateOperationState still runs with the same type.
                                if (params != null) {
                                    component.logEvent("OPERATION", params);
                                }
                                component.updateOperationState(type);
                            }
                            // Mask 4 marks the third argument as omitted, so the passed null work
                            // data is replaced by the method's default; the trailing null is the
                            // marker argument of Kotlin $default methods.
                            FeedRightComponent.reportCreativeDownload$default(feedItem, "CREATIVE_LIKE", OperationType.LIKE, (ValmeDexSkitWorkMixData) null, 4, (Object) null);
                            FragmentActivity activity = feedItem.getActivity();
                            // The appraise dialog is skipped when getActivity returns null.
                            if (activity != null) {
                                AppraiseHelper.INSTANCE.showAppraiseDialog(activity);
                            }
                            // Returning here keeps the UNLIKE steps below from also running after
                            // a like.
                            return;
                        }
                        FeedRightComponent component = feedItem;
                        if (!PatchProxy.applyVoid(component, FeedRightComponent.class, "24")) {
                            OperationType type = OperationType.UNLIKE;
                            Map<String, Object> params = component.buildOperationParams(type);
                            if (params != null) {
                                component.logEvent("OPERATION", params);
                            }
                            component.updateOperationState(type);
                        }
                        // Same $default call pattern as the like report, with the UNLIKE tag and
                        // type.
                        FeedRightComponent.reportCreativeDownload$default(feedItem, "CREATIVE_UNLIKE", OperationType.UNLIKE, (ValmeDexSkitWorkMixData) null, 4, (Object) null);
                    }
                }
            });
        }
    }
}
