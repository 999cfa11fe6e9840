/*
 * Handles taps on the follow control in the feed's right-side panel. A click with work data
 * requires login and passes a FollowAction to it. That action animates the follow icon when the
 * author is not followed or only follows back, and hands a FollowStateUpdater to run when the
 * animation ends. It then reports a USER_FOLLOW element click with the author id and play time.
 * The Ref.ObjectRef that holds the current relation is shared with FollowStateUpdater.
 */
package com.velbeno.gifshow.valmedex.feed.item;

import android.view.View;
import android.widget.ImageView;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.common.type.ValmeDexFollowType;
import com.velbeno.gifshow.valmedex.common.util.ImageFadeInRunnable;
import com.velbeno.gifshow.valmedex.common.util.ValmeDexFollowUtils;
import com.velbeno.gifshow.valmedex.explore.reporter.OperationType;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import java.util.LinkedHashMap;
import java.util.Map;

import valmedex.FollowStateUpdater;

import valmedex.model.UserInfo2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.bramevio.LoginHelper;

import android.view.ViewPropertyAnimator;

public final class FollowClickListener implements View.OnClickListener {
    /**
     * Read on each click for the current work; a click with no work data does nothing.
     */
    public final ValmeDexFeedRightComponent.FeedRightModel viewModel;
    public final ValmeDexFeedRightComponent component;

    public FollowClickListener(ValmeDexFeedRightComponent.FeedRightModel feedRightModel, ValmeDexFeedRightComponent feedRightComponent) {
        this.viewModel = feedRightModel;
        this.component = feedRightComponent;
    }

    @Override
    public final void onClick(View v) {
        if (PatchProxy.applyVoidOneRefs(v, this, FollowClickListener.class, "1")) {
            return;
        }
        ValmeDexSkitWorkMixData valmeDexSkitWorkMixData = this.viewModel.getWorkData();
        if (valmeDexSkitWorkMixData != null) {
            ValmeDexFeedRightComponent feedRightComponent = this.component;
            // The work is captured at click time, so FollowAction acts on that work even if the
            // model moves to another one before it runs.
            LoginHelper.INSTANCE.requireLogin(feedRightComponent.context(), new FollowAction(valmeDexSkitWorkMixData, feedRightComponent));
        }
    }

    /**
     * Animates the follow icon when the author is not followed yet and reports the follow click.
     */
    public static final class FollowAction implements Runnable {
        public final ValmeDexSkitWorkMixData workData;
        public final ValmeDexFeedRightComponent component;

        public FollowAction(ValmeDexSkitWorkMixData workData, ValmeDexFeedRightComponent component) {
            this.workData = workData;
            this.component = component;
        }

        @Override
        public final void run() {
            if (PatchProxy.applyVoid(this, FollowAction.class, "1")) {
                return;
            }
            // The relation sits in a Ref.ObjectRef, so FollowStateUpdater gets the same mutable
            // holder that this run filled in.
            Ref.ObjectRef objectRef = new Ref.ObjectRef();
            UserInfo2 userInfo = workData.getUserInfo();
            objectRef.element = userInfo != null ? userInfo.getFollowRelation() : null;
            // Only NO_FOLLOW_RELATION and FOLLOW_BACKWARD start the animation. A null or any other
            // relation skips it, but the click is still reported below.
            if (Intrinsics.areEqual(objectRef.element, ValmeDexFollowType.NO_FOLLOW_RELATION.getValue()) || Intrinsics.areEqual(objectRef.element, ValmeDexFollowType.FOLLOW_BACKWARD.getValue())) {
                ValmeDexFollowUtils.Companion companion = ValmeDexFollowUtils.Companion;
                ImageView imageView = component.mFlowIcon;
                // An unbound mFlowIcon throws UninitializedPropertyAccessException here, before
                // any animation or report.
                if (imageView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mFlowIcon");
                    imageView = null;
                }
                FollowStateUpdater followStateUpdater = new FollowStateUpdater(component, workData, objectRef);
                if (!PatchProxy.applyVoidTwoRefs(imageView, followStateUpdater, companion, ValmeDexFollowUtils.Companion.class, "13")) {
                    // The icon starts at 10% scale and grows to full size over 100 ms;
                    // ImageFadeInRunnable with the updater runs when that animation ends.
                    imageView.setScaleX(0.1f);
                    imageView.setScaleY(0.1f);
                    ViewPropertyAnimator animate = imageView.animate();
                    animate.scaleX(1.0f);
                    animate.scaleY(1.0f);
                    animate.setDuration(100L);
                    animate.withEndAction(new ImageFadeInRunnable(imageView, followStateUpdater));
                    animate.start();
                }
            }
            ValmeDexFeedRightComponent feedRightComponent = component;
            // Report the follow operation with author and play time
            if (!PatchProxy.applyVoid(feedRightComponent, ValmeDexFeedRightComponent.class, "33")) {
                OperationType type = OperationType.USER_FOLLOW;
                // The report is sent only when buildOperationParams returns a map. Its entries are
                // copied into a new LinkedHashMap in their order before author_id and play_time
                // are appended.
                Map<String, Object> operationParams = feedRightComponent.buildOperationParams(type);
                if (operationParams != null) {
                    Map<String, Object> reportParams = new LinkedHashMap<>();
                    reportParams.putAll(operationParams);
                    ValmeDexSkitWorkMixData data = feedRightComponent.feedModel.getWorkData();
                    if (data != null) {
                        UserInfo2 authorInfo = data.getUserInfo();
                        if (authorInfo != null) {
                            reportParams.put("author_id", authorInfo.getUserId());
                        }
                    }
                    Function0<Long> playTimeProvider = feedRightComponent.feedModel.getDurationRelay();
                    if (playTimeProvider != null) {
                        // play_time comes from invoking the model's duration provider at click
                        // time. The key is left out when there is no provider, and author_id is
                        // left out when there is no author info.
                        reportParams.put("play_time", ((Number) playTimeProvider.invoke()).longValue());
                    }
                    feedRightComponent.reportElementClick(type.getValue(), reportParams);
                }
            }
        }
    }
}
