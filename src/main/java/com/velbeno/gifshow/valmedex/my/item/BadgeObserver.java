package com.velbeno.gifshow.valmedex.my.item;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.context.AppContextHolder;
import app.exception.AppContext;
import app.evmero.report.EvmeroLogger;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import valmedex.model.ValmeDexUserAchievement;

import kotlin.TuplesKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Rebuilds the badge summary each time the badge list changes. Empty and non-empty lists get
 * different size, margins, colors and text.
 */
public final class BadgeObserver<T> implements Observer {
    public final ValmeDexUserBadgeComponent component;
    public final boolean showWhenEmpty;
    public final ValmeDexUserBadgeComponent.BadgeViewModel badgeViewModel;

    public BadgeObserver(ValmeDexUserBadgeComponent component, boolean showWhenEmpty, ValmeDexUserBadgeComponent.BadgeViewModel badgeViewModel) {
        this.component = component;
        this.showWhenEmpty = showWhenEmpty;
        this.badgeViewModel = badgeViewModel;
    }

    @Override
    public void onChanged(Object obj) {
        List list = (List) obj;
        if (PatchProxy.applyVoidOneRefs(list, this, BadgeObserver.class, "1")) {
            return;
        }
        ValmeDexUserBadgeComponent valmeDexUserBadgeComponent = this.component;
        Objects.requireNonNull(valmeDexUserBadgeComponent);
        // Reports the shown badge names once per view model
        if (!PatchProxy.applyVoid(valmeDexUserBadgeComponent, ValmeDexUserBadgeComponent.class, "6")) {
            // The report reads the list from the view model, not the value passed to onChanged.
            Iterable badges = (List) ((ValmeDexUserBadgeComponent.BadgeViewModel) valmeDexUserBadgeComponent.getModel()).getBadgeList().getValue();
            if (badges != null) {
                ArrayList badgeNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(badges, 10));
                for (ValmeDexUserAchievement achievement : (Iterable<ValmeDexUserAchievement>) badges) {
                    badgeNames.add(achievement.getDetails().getName());
                }
                String joinedNames = CollectionsKt.joinToString(badgeNames, ",", "", "", -1, "...", null);
                // An empty joined string, such as a list with no names, never triggers the report
                // or sets the flag.
                if (joinedNames.length() > 0 && !((ValmeDexUserBadgeComponent.BadgeViewModel) valmeDexUserBadgeComponent.getModel()).badgeShowReported) {
                    ((ValmeDexUserBadgeComponent.BadgeViewModel) valmeDexUserBadgeComponent.getModel()).setBadgeShowReported(true);
                    EvmeroLogger.reportPageShow(valmeDexUserBadgeComponent.getActivity(), "BADGES", MapsKt.mapOf(TuplesKt.to("badge_name", joinedNames)));
                }
            }
        }
        boolean isEmpty = true;
        // A null list is treated the same as an empty one.
        if (list != null && !list.isEmpty()) {
            isEmpty = false;
        }
        ViewGroup.MarginLayoutParams guideLayoutParams = null;
        TextView badgeNumText = null;
        if (isEmpty) {
            LinearLayout linearLayout = valmeDexUserBadgeComponent.badgeGroupContainer;
            if (linearLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBadgeGroupContainer");
                linearLayout = null;
            }
            linearLayout.removeAllViews();
            // With showWhenEmpty, the row stays visible as a highlighted prompt instead of being
            // hidden.
            if (showWhenEmpty) {
                int highlightColor = Color.parseColor("#74FF52");
                badgeViewModel.setBadgeVisible(true);
                TextView textView = valmeDexUserBadgeComponent.badgeNumTv;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBadgeNumTv");
                    textView = null;
                }
                textView.setText(valmeDexUserBadgeComponent.getString(2131832073));
                View view = valmeDexUserBadgeComponent.container;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("container");
                    view = null;
                }
                ValmeDexUserBadgeComponent badgeComponent = this.component;
                Objects.requireNonNull(badgeComponent);
                Object background = PatchProxy.apply(badgeComponent, ValmeDexUserBadgeComponent.class, "1");
                // A patched drawable replaces the lazily built highlight background.
                view.setBackground((GradientDrawable) (background == PatchProxyResult.class ? badgeComponent.highlightBackground.getValue() : background));
                TextView textView2 = valmeDexUserBadgeComponent.badgeNumTv;
                if (textView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBadgeNumTv");
                    textView2 = null;
                }
                textView2.setTextColor(highlightColor);
                ImageView imageView = valmeDexUserBadgeComponent.arrowView;
                if (imageView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("arrowView");
                    imageView = null;
                }
                imageView.getDrawable().setTint(highlightColor);
                View view2 = valmeDexUserBadgeComponent.container;
                if (view2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("container");
                    view2 = null;
                }
                View view3 = valmeDexUserBadgeComponent.container;
                if (view3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("container");
                    view3 = null;
                }
                ViewGroup.LayoutParams layoutParams = view3.getLayoutParams();
                // Only MarginLayoutParams are adjusted. Any other type leaves guideLayoutParams
                // null.
                ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
                if (marginLayoutParams != null) {
                    // The empty prompt is taller (30dp) with 6dp vertical margins. The filled row
                    // uses 26dp with no margins.
                    marginLayoutParams.height = AppContext.dpToPx(30.0f);
                    marginLayoutParams.topMargin = AppContext.dpToPx(6.0f);
                    marginLayoutParams.bottomMargin = AppContext.dpToPx(6.0f);
                    guideLayoutParams = marginLayoutParams;
                }
                view2.setLayoutParams(guideLayoutParams);
            } else {
                badgeViewModel.setBadgeVisible(false);
            }
        } else {
            badgeViewModel.setBadgeVisible(true);
            View view = valmeDexUserBadgeComponent.container;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("container");
                view = null;
            }
            View view2 = valmeDexUserBadgeComponent.container;
            if (view2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("container");
                view2 = null;
            }
            ViewGroup.LayoutParams layoutParams = view2.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
            if (marginLayoutParams != null) {
                marginLayoutParams.height = AppContext.dpToPx(26.0f);
                marginLayoutParams.topMargin = AppContext.dpToPx(0.0f);
                marginLayoutParams.bottomMargin = AppContext.dpToPx(0.0f);
            }
            view.setLayoutParams(marginLayoutParams);
            View view3 = valmeDexUserBadgeComponent.container;
            if (view3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("container");
                view3 = null;
            }
            view3.setBackground(valmeDexUserBadgeComponent.getDrawableRes(2131233195));
            TextView textView = valmeDexUserBadgeComponent.badgeNumTv;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBadgeNumTv");
                textView = null;
            }
            textView.setTextColor(valmeDexUserBadgeComponent.getColorValue(2131099814));
            ImageView imageView = valmeDexUserBadgeComponent.arrowView;
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("arrowView");
                imageView = null;
            }
            imageView.getDrawable().setTint(valmeDexUserBadgeComponent.getColorValue(2131099814));
            // Count text uses the full list size, even though the renderer shows at most five
            // icons.
            String count = String.valueOf(list.size());
            String string = AppContextHolder.get().getString(2131832074, count);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            TextView textView2 = valmeDexUserBadgeComponent.badgeNumTv;
            if (textView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBadgeNumTv");
            } else {
                badgeNumText = textView2;
            }
            badgeNumText.setText(string);
            int itemWidth = AppContext.dpToPx(38.0f);
            // Posted rather than run inline, because the renderer needs the root and count text
            // widths after layout.
            valmeDexUserBadgeComponent.getBadgeRootView().post(new BadgeRenderer(valmeDexUserBadgeComponent, itemWidth, list));
        }
    }
}
