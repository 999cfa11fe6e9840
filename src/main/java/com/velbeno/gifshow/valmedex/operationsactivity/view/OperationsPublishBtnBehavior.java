/*
 * Hides the CoordinatorLayout child it is attached to when the finger moves up over the layout,
 * and shows it again when the finger moves down. onInterceptTouchEvent records the down position
 * in lastTouchY and compares each move against the system touch slop. A move past the slop starts
 * one of two 250 ms animator sets, kept in hideAnimator and showAnimator so that
 * onDetachedFromLayoutParams can cancel them. The child's clickable flag acts as a lock: it is
 * cleared as either animation starts, and moves are ignored while it stays cleared. The method
 * returns false or the base result.
 */
package com.velbeno.gifshow.valmedex.operationsactivity.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.kwai.performance.overhead.battery.animation.AnimationOptimizer;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import util.DimensionUtils;

import animation.ClickableRestoreListener;
import animation.HideOnEndListener;

import app.context.AppContextHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * 运营活动落地页的发布按钮与页面交互效果
 */
public final class OperationsPublishBtnBehavior extends CoordinatorLayout.Behavior<View> {

  /**
   * Last hide animation started, kept only so that detach can cancel it.
   */
  @Nullable
  public AnimatorSet hideAnimator;
  /**
   * Y of the last touch that counted. It is set on ACTION_DOWN and after each move that passes the
   * slop, so y is measured from there rather than from the gesture start.
   */
  public float lastTouchY;

  @Nullable
  public AnimatorSet showAnimator;
  public OperationsPublishBtnBehavior() {
  }

  @Override
  public void onDetachedFromLayoutParams() {
    // Cancels both animator sets when the behavior leaves its view's layout params, so neither
    // keeps animating the child after detach.
    if (PatchProxy.applyVoid(this, OperationsPublishBtnBehavior.class, "3")) {
      return;
    }
    super.onDetachedFromLayoutParams();
    AnimatorSet animatorSet = this.showAnimator;
    if (animatorSet != null) {
      AnimationOptimizer.cancel(animatorSet);
    }
    AnimatorSet animatorSet2 = this.hideAnimator;
    if (animatorSet2 != null) {
      AnimationOptimizer.cancel(animatorSet2);
    }
  }

  public OperationsPublishBtnBehavior(@Nullable Context context, @Nullable AttributeSet attributeSet) {
    super(context, attributeSet);
  }

  @Override
  public boolean layoutDependsOn(@NotNull CoordinatorLayout parent, @NotNull View child, @NotNull View dependency) {
    // Adds no dependency of its own; after the null checks it returns the base class answer.
    Object applyThreeRefs = PatchProxy.applyThreeRefs(parent, child, dependency, this, OperationsPublishBtnBehavior.class, "1");
    if (applyThreeRefs != PatchProxyResult.class) {
      return ((Boolean) applyThreeRefs).booleanValue();
    }
    Intrinsics.checkNotNullParameter(parent, "parent");
    Intrinsics.checkNotNullParameter(child, "child");
    Intrinsics.checkNotNullParameter(dependency, "dependency");
    return super.layoutDependsOn(parent, child, dependency);
  }

  @Override
  public boolean onInterceptTouchEvent(@NotNull CoordinatorLayout parent, @NotNull final View child, @NotNull MotionEvent e) {
    Object applyThreeRefs = PatchProxy.applyThreeRefs(parent, child, e, this, OperationsPublishBtnBehavior.class, "2");
    if (applyThreeRefs != PatchProxyResult.class) {
      return ((Boolean) applyThreeRefs).booleanValue();
    }
    Intrinsics.checkNotNullParameter(parent, "parent");
    Intrinsics.checkNotNullParameter(child, "child");
    Intrinsics.checkNotNullParameter(e, "e");
    int action = e.getAction();
    if (action != MotionEvent.ACTION_DOWN) {
      if (action == MotionEvent.ACTION_MOVE) {
        // A negative y means the finger moved up the screen. For example, with lastTouchY 500 and
        // a move to 460, y is -40; if the slop were 24 px, that would hide a visible button.
        float y = e.getY() - this.lastTouchY;
        // Moves inside the slop return early without updating lastTouchY, so small moves add up
        // until together they pass it.
        if (Math.abs(y) < ViewConfiguration.get(AppContextHolder.getAppContext()).getScaledTouchSlop()) {
          return false;
        }
        this.lastTouchY = e.getY();
        // The child is made unclickable as each animation starts, so this check keeps a second
        // animation from starting on top of a running one.
        if (!child.isClickable()) {
          return super.onInterceptTouchEvent(parent, child, e);
        }
        AnimatorSet animatorSet;
        // Hiding starts only from VISIBLE and showing only from GONE. An INVISIBLE child, or a
        // move in the other direction, falls through to the base result.
        if (y < 0.0f && child.getVisibility() == View.VISIBLE) {
          // scrolling up: fade out and slide the button down
          child.setClickable(false);
          Object applyOneRefs = PatchProxy.applyOneRefs(child, this, OperationsPublishBtnBehavior.class, "4");
          if (applyOneRefs != PatchProxyResult.class) {
            animatorSet = (AnimatorSet) applyOneRefs;
          } else {
            // Slides down by 74dp in pixels, the same distance the show animation starts from, so
            // the two movements mirror each other.
            float offset = DimensionUtils.dip2px(AppContextHolder.getAppContext(), 74.0f);
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(child, "alpha", 1.0f, 0.0f);
            ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(child, "translationY", 0.0f, offset);
            AnimatorSet animatorSet2 = new AnimatorSet();
            animatorSet2.playTogether(ofFloat, ofFloat2);
            animatorSet2.setDuration(250);
            // The show branch runs only for a GONE child, so the button can be shown again only
            // after the hidden button reaches GONE.
            animatorSet2.addListener(new HideOnEndListener(child));
            animatorSet = animatorSet2;
          }
          // Stored even when a patch supplied it, so detach can cancel it. A null set is stored
          // but not started.
          this.hideAnimator = animatorSet;
          if (animatorSet != null) {
            AnimationOptimizer.start(animatorSet);
          }
        } else if (y > 0.0f && child.getVisibility() == View.GONE) {
          // scrolling down: show the button again
          child.setClickable(false);
          // Made visible before animating so the fade-in and slide are drawn. Clickability was
          // just cleared, and this method does not set it back.
          child.setVisibility(View.VISIBLE);
          Object applyOneRefs = PatchProxy.applyOneRefs(child, this, OperationsPublishBtnBehavior.class, "5");
          if (applyOneRefs != PatchProxyResult.class) {
            animatorSet = (AnimatorSet) applyOneRefs;
          } else {
            float offset2 = DimensionUtils.dip2px(AppContextHolder.getAppContext(), 74.0f);
            ObjectAnimator ofFloat3 = ObjectAnimator.ofFloat(child, "alpha", 0.0f, 1.0f);
            ObjectAnimator ofFloat4 = ObjectAnimator.ofFloat(child, "translationY", offset2, 0.0f);
            AnimatorSet animatorSet3 = new AnimatorSet();
            animatorSet3.playTogether(ofFloat3, ofFloat4);
            animatorSet3.setDuration(250);
            animatorSet3.addListener(new ClickableRestoreListener(child));
            animatorSet = animatorSet3;
          }
          this.showAnimator = animatorSet;
          if (animatorSet != null) {
            AnimationOptimizer.start(animatorSet);
          }
        } else {
          return super.onInterceptTouchEvent(parent, child, e);
        }
      } else {
        return super.onInterceptTouchEvent(parent, child, e);
      }
    } else {
      this.lastTouchY = e.getY();
    }
    // ACTION_DOWN, and a move that started an animation, both end here with the base result.
    return super.onInterceptTouchEvent(parent, child, e);
  }
}
