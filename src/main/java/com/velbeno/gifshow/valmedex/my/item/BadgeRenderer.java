/*
 * Fills the component's badge container with icon views. It runs posted from BadgeObserver after
 * the count text is set, reads the root and count-text widths to decide how many badges fit,
 * clears the container and inflates one clickable icon view per badge shown. Image loading differs
 * by the component's style.
 */
package com.velbeno.gifshow.valmedex.my.item;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.insets.ImageViewUtilsKt;

import kotlin.collections.CollectionsKt;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.image.KwaiImageView;

import java.util.List;

import valmedex.model.ValmeDexUserAchievement;

import kotlin.jvm.internal.Intrinsics;

public final class BadgeRenderer implements Runnable {
    public final ValmeDexUserBadgeComponent component;
    /**
     * Width of one badge slot in pixels; BadgeObserver passes 38dp converted to pixels.
     */
    public final int itemWidth;
    public final List<ValmeDexUserAchievement> badges;

    public BadgeRenderer(ValmeDexUserBadgeComponent component, int itemWidth, List<ValmeDexUserAchievement> badges) {
        this.component = component;
        this.itemWidth = itemWidth;
        this.badges = badges;
    }

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, BadgeRenderer.class, "1")) {
            return;
        }
        int width = this.component.getRootView().getWidth();
        TextView textView = this.component.badgeNumTv;
        LinearLayout linearLayout = null;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBadgeNumTv");
            textView = null;
        }
        // Only as many badges as fit beside the count text, at most five
        int min = Math.min((width - textView.getWidth()) / itemWidth, 5);
        LinearLayout linearLayout2 = this.component.badgeGroupContainer;
        if (linearLayout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBadgeGroupContainer");
            linearLayout2 = null;
        }
        // Cleared before adding, so running again replaces the icons instead of appending to them.
        linearLayout2.removeAllViews();
        for (ValmeDexUserAchievement valmeDexUserAchievement : CollectionsKt.take(badges, min)) {
            Activity activity = this.component.getActivity();
            // With no activity there is no inflater, so that badge is skipped and fewer icons than
            // counted may appear.
            if (activity != null) {
                ValmeDexUserBadgeComponent valmeDexUserBadgeComponent = this.component;
                LayoutInflater layoutInflater = activity.getLayoutInflater();
                LinearLayout linearLayout3 = valmeDexUserBadgeComponent.badgeGroupContainer;
                if (linearLayout3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBadgeGroupContainer");
                    linearLayout3 = linearLayout;
                }
                // Inflated against the container without attaching it, so the container's layout
                // params apply. It is then added explicitly below.
                View inflate = layoutInflater.inflate(2131558903, linearLayout3, false);
                View findViewById = inflate.findViewById(R.id.valmedex_item_badge_icon);
                Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
                KwaiImageView kwaiImageView = (KwaiImageView) findViewById;
                // MINE style uses the plain loader at 240; every other style uses the sized loader
                // with 240 and its default arguments for the rest.
                if (valmeDexUserBadgeComponent.style == ValmeDexUserBadgeComponent.Style.MINE) {
                    ImageViewUtilsKt.loadImage(kwaiImageView, valmeDexUserAchievement.getDetails().getIconUrl(), 240);
                } else {
                    ImageViewUtilsKt.loadImageSized$default(kwaiImageView, valmeDexUserAchievement.getDetails().getIconUrl(), 240, 0, 4, null);
                }
                // Every icon opens the same component action; which badge was tapped is not passed
                // on.
                inflate.setOnClickListener(new BadgeClickListener(valmeDexUserBadgeComponent));
                LinearLayout linearLayout4 = valmeDexUserBadgeComponent.badgeGroupContainer;
                if (linearLayout4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBadgeGroupContainer");
                    linearLayout4 = linearLayout;
                }
                linearLayout4.addView(inflate);
            }
        }
    }
}
