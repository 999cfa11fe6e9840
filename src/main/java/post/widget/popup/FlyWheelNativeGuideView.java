/*
 * Acts as a guide that creates no view itself. Showing it runs the bridge actions configured on
 * the guide item and then reports the guide as both shown and dismissed. The session first decides
 * whether showing is intercepted; in that case the reason goes to the listener and no action runs.
 * The listener passed to show replaces any listener set earlier, and it also receives later
 * dismiss and intercept calls.
 */
package post.widget.popup;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Pair;

import app.exception.FlyWheelConfig;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import flywheel.FlyWheelGuide;
import flywheel.FlyWheelListener;
import flywheel.FlyWheelSession;
import guide.ConditionContext;
import guide.GuideActionItem;
import guide.GuideViewItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.kwai.bridge.BridgeCenter;

public final class FlyWheelNativeGuideView implements FlyWheelGuide {
    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    public final Activity activity;
    @NotNull
    public final ConditionContext guideInfoItem;
    @NotNull
    public final GuideViewItem guideViewItem;
    @NotNull
    public final FlyWheelSession flywheelSession;
    /**
     * Set only after the actions run, so an intercepted show leaves it false.
     */
    public boolean shown;
    /**
     * Replaced by whatever show receives, even when that value is null.
     */
    @Nullable
    public FlyWheelListener listener;

    public FlyWheelNativeGuideView(@NotNull Activity activity, @NotNull ConditionContext guideInfoItem, @NotNull GuideViewItem guideViewItem, @NotNull FlyWheelSession flywheelSession) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(guideInfoItem, "guideInfoItem");
        Intrinsics.checkNotNullParameter(guideViewItem, "guideViewItem");
        Intrinsics.checkNotNullParameter(flywheelSession, "flywheelSession");
        this.activity = activity;
        this.guideInfoItem = guideInfoItem;
        this.guideViewItem = guideViewItem;
        this.flywheelSession = flywheelSession;
    }

    @Override // flywheel.FlyWheelGuide
    public boolean isShown() {
        return this.shown;
    }

    @Override // flywheel.FlyWheelGuide
    @NotNull
    public String getItemId() {
        return this.guideInfoItem.getItemId();
    }

    @Override // flywheel.FlyWheelGuide
    public void dismiss(boolean force) {
        FlyWheelListener flyWheelListener = this.listener;
        if (flyWheelListener != null) {
            flyWheelListener.onDismiss();
        }
    }

    @Override // flywheel.FlyWheelGuide
    public void intercept(@Nullable String reason) {
        FlyWheelListener flyWheelListener = this.listener;
        if (flyWheelListener != null) {
            flyWheelListener.onIntercept(reason);
        }
    }

    @Override // flywheel.FlyWheelGuide
    public void setListener(@Nullable FlyWheelListener flyWheelListener) {
        this.listener = flyWheelListener;
    }

    @Override // flywheel.FlyWheelGuide
    public void show(@Nullable FlyWheelListener flyWheelListener) {
        FlyWheelConfig.getInstance().log("FlyWheel", "GrowthNativeModifyView show");
        this.listener = flyWheelListener;
        // The session returns the pair (intercepted, reason); only Boolean.TRUE in first counts as
        // intercepted, so a null or FALSE value lets the show proceed.
        Pair pair = this.flywheelSession.isInterceptGuideShow(this.guideInfoItem, this.guideViewItem);
        Intrinsics.checkNotNullExpressionValue(pair, "isInterceptGuideShow(...)");
        if (Intrinsics.areEqual(pair.first, Boolean.TRUE)) {
            // Intercepting returns early, so shown stays false and onShow is never sent.
            intercept((String) pair.second);
            return;
        }
        List<GuideActionItem> action = this.guideInfoItem.getAction();
        // An empty or null action list is only logged; the guide still counts as shown.
        if (action == null || action.isEmpty()) {
            FlyWheelConfig.getInstance().log("FlyWheel", "GrowthNativeModifyView show, bridge config is null");
        }
        if (action != null) {
            for (GuideActionItem guideActionItem : action) {
                // Items missing a namespace or a method name are skipped silently; the rest are
                // called in list order.
                if (!TextUtils.isEmpty(guideActionItem.getNamespace()) && !TextUtils.isEmpty(guideActionItem.getMethodName())) {
                    String namespace = guideActionItem.getNamespace();
                    Intrinsics.checkNotNull(namespace);
                    String methodName = guideActionItem.getMethodName();
                    Intrinsics.checkNotNull(methodName);
                    // Params are checked only for null, not for emptiness, and a null value throws
                    // NullPointerException here.
                    String params = guideActionItem.params;
                    Intrinsics.checkNotNull(params);
                    BridgeCenter.callBridge(null, namespace, methodName, params, null);
                }
            }
        }
        // onShow and onDismiss are sent back to back, which closes the guide right after its
        // actions fire.
        this.shown = true;
        if (flyWheelListener != null) {
            flyWheelListener.onShow();
        }
        if (flyWheelListener != null) {
            flyWheelListener.onDismiss();
        }
    }
}
