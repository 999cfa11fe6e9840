/*
 * Runs the follow action for a feed item's author when the viewer does not follow them yet. The
 * follow relation is read from the item's user info and kept in a Ref holder. That holder goes,
 * with the component and item data, to a FollowRelationUpdater. The follow icon shrinks first, and
 * its end action hands the icon and updater to an ImageFadeRunnable.
 */
package com.velbeno.gifshow.valmedex.feed.item;

import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import valmedex.model.UserInfo2;

import com.velbeno.gifshow.valmedex.common.type.ValmeDexFollowType;
import com.velbeno.gifshow.valmedex.common.util.ImageFadeRunnable;
import com.velbeno.gifshow.valmedex.common.util.ValmeDexFollowUtils;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import app.valmedex.feed2.FollowRelationUpdater;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.Objects;

public final class FlowIconAnimTask implements Runnable {

    public final ValmeDexSkitWorkMixData workData;
    public final FeedItemComponent component;

    @Override
    public final void run() {
        // The relation sits in a Ref.ObjectRef so the updater receives the same holder object this
        // method filled.
        Ref.ObjectRef<String> relationRef = new Ref.ObjectRef<>();
        UserInfo2 userInfo = workData.getUserInfo();
        String followRelation = userInfo != null ? userInfo.getFollowRelation() : null;
        relationRef.element = followRelation;

        // Only NO_FOLLOW_RELATION and FOLLOW_BACKWARD animate; any other relation, or null when
        // user info is missing, leaves the icon untouched.
        if (Intrinsics.areEqual(followRelation, ValmeDexFollowType.NO_FOLLOW_RELATION.getValue()) ||
                Intrinsics.areEqual(relationRef.element, ValmeDexFollowType.FOLLOW_BACKWARD.getValue())) {

            ValmeDexFollowUtils.Companion utils = ValmeDexFollowUtils.Companion;
            ImageView flowIcon = component.flowIcon;
            // An unset icon throws UninitializedPropertyAccessException naming mFlowIcon, so this
            // must run after the component has bound its views.
            if (flowIcon == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFlowIcon");
                flowIcon = null;
            }

            FollowRelationUpdater updater = new FollowRelationUpdater(component, workData, relationRef);
            Objects.requireNonNull(utils);
            Intrinsics.checkNotNullParameter(flowIcon, "icon");
            Intrinsics.checkNotNullParameter(updater, "onActionEnd");

            // Shrink the icon, then hand over to the fade-out runnable
            ViewPropertyAnimatorCompat animator = ViewCompat.animate(flowIcon);
            animator.scaleXBy(1.0f);
            animator.scaleYBy(1.0f);
            animator.scaleX(0.1f);
            animator.scaleY(0.1f);
            // The shrink to a tenth of full size lasts 100 ms, and the fade runnable is queued as
            // the end action so the updater is reached only after it.
            animator.setDuration(100L);
            animator.withEndAction(new ImageFadeRunnable(flowIcon, updater));
            animator.start();
        }
    }

    public FlowIconAnimTask(ValmeDexSkitWorkMixData workData, FeedItemComponent component) {
        this.workData = workData;
        this.component = component;
    }
}
