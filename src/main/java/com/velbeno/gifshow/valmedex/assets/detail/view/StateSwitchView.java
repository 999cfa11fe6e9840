/*
 * A Checkable switch that draws one thumb drawable sliding across the view's padded content, where
 * position 0 is the left end (unchecked) and 1 is the right end (checked). The checked flag adds
 * state_checked to the drawable state, so the thumb drawable can change its look with it. A tap
 * toggles the switch. A drag moves the thumb with the finger, and on release it settles on
 * whichever side is past the halfway point. setChecked animates position to the new end and
 * notifies the listener, while setDefaultChecked jumps there without animating or notifying.
 */
package com.velbeno.gifshow.valmedex.assets.detail.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.Checkable;

import com.kwai.kling.R;

import interpolator.SwitchInterpolator;

import com.kwai.performance.overhead.battery.animation.AnimationOptimizer;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class StateSwitchView extends View implements Checkable {

    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Merged into the view's drawable state only while checked.
     */
    @NotNull
    public static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    /**
     * The position animation last started by setChecked; it is cancelled before a new one starts
     * so two never drive position at once.
     */
    @Nullable
    public ValueAnimator animator;
    public boolean checked;
    /**
     * Becomes true once the finger has moved more than touchSlop from downX, which separates a
     * drag from a tap; reset on down and on release.
     */
    public boolean dragging;
    public float downX;

    /**
     * Called from setChecked only when the value really changes; setDefaultChecked and a snap-back
     * after a drag do not call it.
     */
    @Nullable
    public Function2<? super StateSwitchView, ? super Boolean, Unit> onCheckedChangeListener;
    /**
     * Fraction of the track the thumb has travelled, from 0 to 1; it holds in-between values
     * during a drag or animation.
     */
    public float position;
    /**
     * X of the previous touch event; each move adds only the distance since this point.
     */
    public float lastX;

    @Nullable
    public Drawable thumbDrawable;
    public final int touchSlop;

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public StateSwitchView(@NotNull Context context) {
        this(context, null, 0, 6, null);
    }

    /**
     * Clamps each animated value to 0..1 so the thumb can never be drawn past either end of the
     * track, then requests a redraw.
     */
    private static void updatePosition(StateSwitchView view, ValueAnimator animation) {
        if (PatchProxy.applyVoidTwoRefs(view, animation, null, StateSwitchView.class, "10")) {
            return;
        }
        Object animatedValue = animation.getAnimatedValue();
        view.position = Math.min(Math.max(((Float) animatedValue).floatValue(), 0.0f), 1.0f);
        view.invalidate();
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public final Function2<StateSwitchView, Boolean, Unit> getOnCheckedChangeListener() {
        return (Function2<StateSwitchView, Boolean, Unit>) this.onCheckedChangeListener;
    }

    @Override // android.widget.Checkable
    public boolean isChecked() {
        return this.checked;
    }

    @Override // android.widget.Checkable
    public void toggle() {
        if (PatchProxy.applyVoid(this, StateSwitchView.class, "4")) {
            return;
        }
        setChecked(!this.checked);
    }

    public final void setOnCheckedChangeListener(@Nullable Function2<? super StateSwitchView, ? super Boolean, Unit> listener) {
        this.onCheckedChangeListener = listener;
    }

    @Override // android.view.View
    @NotNull
    public int[] onCreateDrawableState(int extraSpace) {
        Object applyInt = PatchProxy.applyInt(StateSwitchView.class, "5", this, extraSpace);
        if (applyInt != PatchProxyResult.class) {
            return (int[]) applyInt;
        }
        // One extra slot is reserved for the single state merged below, so mergeDrawableStates has
        // room for state_checked.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (this.checked) {
            View.mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    /**
     * Sets the state and moves the thumb straight to the matching end, with no animation and no
     * listener call, e.g. for an initial value.
     */
    public final void setDefaultChecked(boolean checked) {
        if (PatchProxy.applyVoidBoolean(StateSwitchView.class, "3", this, checked)) {
            return;
        }
        this.checked = checked;
        this.position = checked ? 1.0f : 0.0f;
        refreshDrawableState();
        Drawable drawable = this.thumbDrawable;
        if (drawable != null) {
            drawable.setState(getDrawableState());
        }
    }

    public final void setThumbDrawable(@NotNull Drawable drawable) {
        if (PatchProxy.applyVoidOneRefs(drawable, this, StateSwitchView.class, "1")) {
            return;
        }
        this.thumbDrawable = drawable;
        if (drawable != null) {
            drawable.setState(getDrawableState());
        }
    }

    @Override // android.view.View
    public void onDraw(@NotNull Canvas canvas) {
        if (PatchProxy.applyVoidOneRefs(canvas, this, StateSwitchView.class, "6")) {
            return;
        }
        super.onDraw(canvas);
        Drawable drawable = this.thumbDrawable;
        if (drawable == null) {
            return;
        }
        // The thumb is a square as tall as the padded content, and it travels over the remaining
        // width. For example, with a 100x40 view and 4 px padding on each side: contentWidth is
        // 92, thumbSize is 32 and trackLength is 60. At position 0.5, thumbLeft is 4 + 30 = 34, so
        // the bounds are 34..66 by 4..36.
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int width = getWidth() - getPaddingRight();
        int height = getHeight() - getPaddingBottom();
        int contentWidth = Math.max(width - paddingLeft, 0);
        int thumbSize = Math.max(height - paddingTop, 0);
        // With no content area left after padding, nothing is drawn.
        if (thumbSize > 0 && contentWidth > 0) {
            int trackLength = Math.max(contentWidth - thumbSize, 0);
            int thumbLeft = paddingLeft + ((int) (this.position * trackLength));
            drawable.setState(getDrawableState());
            drawable.setBounds(thumbLeft, paddingTop, thumbLeft + thumbSize, paddingTop + thumbSize);
            drawable.draw(canvas);
        }
    }

    @Override // android.widget.Checkable
    public void setChecked(boolean checked) {
        if (PatchProxy.applyVoidBoolean(StateSwitchView.class, "2", this, checked)) {
            return;
        }
        // Setting the current value again returns early, with no animation and no listener call.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        refreshDrawableState();
        Drawable drawable = this.thumbDrawable;
        if (drawable != null) {
            drawable.setState(getDrawableState());
        }
        if (!PatchProxy.applyVoidBoolean(StateSwitchView.class, "8", this, checked)) {
            float from = this.position;
            float to = checked ? 1.0f : 0.0f;
            ValueAnimator valueAnimator = this.animator;
            if (valueAnimator != null) {
                AnimationOptimizer.cancel(valueAnimator);
            }
            // The thumb can already be at the target, e.g. after it was dragged fully to the right
            // and released. In that case the position is set directly and no animator is created.
            if (from == to) {
                this.position = to;
                invalidate();
            } else {
                // Animates from wherever the thumb is now, so a reversal halfway through continues
                // smoothly from the current spot.
                ValueAnimator newAnimator = ValueAnimator.ofFloat(from, to);
                newAnimator.setDuration(180L);
                newAnimator.setInterpolator(new SwitchInterpolator());
                newAnimator.addUpdateListener(animation -> updatePosition(this, animation));
                AnimationOptimizer.start(newAnimator);
                this.animator = newAnimator;
            }
        }
        // The listener receives the new value after the drawable state and animation have been
        // updated.
        Function2<? super StateSwitchView, ? super Boolean, Unit> listener = this.onCheckedChangeListener;
        if (listener != null) {
            listener.invoke(this, Boolean.valueOf(this.checked));
        }
    }

    @Override // android.view.View
    public boolean onTouchEvent(@NotNull MotionEvent event) {
        Object applyOneRefs = PatchProxy.applyOneRefs(event, this, StateSwitchView.class, "7");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        // A disabled switch does not consume touches, so they pass on to the parent.
        if (!isEnabled()) {
            return false;
        }
        // DOWN is handled at the bottom of the method. MOVE is handled inline, UP and CANCEL share
        // the release branch, and any other action goes to the superclass.
        int actionMasked = event.getActionMasked();
        if (actionMasked != MotionEvent.ACTION_DOWN) {
            if (actionMasked != MotionEvent.ACTION_UP) {
                if (actionMasked != MotionEvent.ACTION_MOVE) {
                    if (actionMasked != MotionEvent.ACTION_CANCEL) {
                        return super.onTouchEvent(event);
                    }
                } else {
                    // Measured from the down point rather than lastX, so the slop test uses the
                    // total distance moved.
                    float deltaX = event.getX() - this.downX;
                    if (!this.dragging && Math.abs(deltaX) > this.touchSlop) {
                        this.dragging = true;
                    }
                    if (this.dragging) {
                        // Distance the thumb can travel inside the padded track.
                        float trackLength = Math.max((float) (((float) ((getWidth() - getPaddingLeft()) - getPaddingRight())) - ((getHeight() - getPaddingTop()) - getPaddingBottom())), 0.0f);
                        if (trackLength > 0.0f) {
                            // The finger's movement is turned into a share of the track. With
                            // trackLength 60, moving 15 px right adds 0.25 to position, clamped to
                            // 0..1.
                            this.position = Math.min(Math.max(this.position + ((event.getX() - this.lastX) / trackLength), 0.0f), 1.0f);
                            invalidate();
                        }
                        // Updated even when the track has no length, so a later move does not
                        // apply a stale delta.
                        this.lastX = event.getX();
                    }
                    return true;
                }
            }
            // On release, the parent may intercept touches again.
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(false);
            }
            if (!this.dragging) {
                toggle();
            } else {
                // Past the halfway point means checked. For example, 0.7 gives true, while exactly
                // 0.5 gives false.
                boolean target = this.position > 0.5f;
                // If the drag ends on the current side, the thumb snaps back to that end without
                // changing state or notifying the listener.
                if (target == this.checked) {
                    this.position = target ? 1.0f : 0.0f;
                    invalidate();
                } else {
                    setChecked(target);
                }
            }
            this.dragging = false;
            return true;
        }
        // Starts a new gesture. The down point is recorded and the parent is asked not to
        // intercept, so a scrolling container cannot take over the horizontal drag. Returning true
        // is what makes the view receive the rest of the gesture.
        this.downX = event.getX();
        this.lastX = event.getX();
        this.dragging = false;
        ViewParent parent2 = getParent();
        if (parent2 != null) {
            parent2.requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    public StateSwitchView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        // Mask 4 leaves defStyleAttr at 0; the one-argument constructor passes 6, which also nulls
        // the attribute set.
        this(context, attributeSet, 0, 4, null);
    }

    // Bits of the mask select which arguments fall back to their defaults.
    public /* synthetic */ StateSwitchView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Styleable index 1 supplies the thumb drawable and index 0 the starting checked value, which
     * defaults to false. Position is then synced to that value so the first draw puts the thumb at
     * the correct end.
     */
    private StateSwitchView(@NotNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
        setFocusable(true);
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.StateSwitchView);
        this.thumbDrawable = typedArray.getDrawable(1);
        this.checked = typedArray.getBoolean(0, false);
        typedArray.recycle();
        this.position = this.checked ? 1.0f : 0.0f;
        Drawable drawable = this.thumbDrawable;
        if (drawable != null) {
            drawable.setState(getDrawableState());
        }
    }
}
