/*
 * ItemTouchHelper callback for a stacked card list. Only the last RecyclerView child, the top
 * card, can be swiped, left or right, and nothing can be dragged. While the top card is dragged,
 * onChildDraw tilts it by up to 11 degrees and pulls the cards beneath toward the next stack
 * level, fading or tinting their mask views. It reports start, progress and reset to the optional
 * StackSwipeListener. On a completed swipe, onSwiped resets the top card through
 * CardListAnimationUtils.finishAnimation, setting isAnimating around that call, and reports
 * completion. The threshold overrides return Float.MAX_VALUE while the card has moved no more
 * horizontally than vertically.
 */
package card.anim;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import app.exception.AppContext;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.feed.card.utils.StackLayoutManager;


import kotlin.ranges.RangesKt;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;


import theme.ThemeColors;

import util.DimensionUtils;

public final class StackSwipeCallback extends ItemTouchHelper.Callback {

    @NotNull
    public static final Companion Companion = new Companion();
    /**
     * Every check uses the last child of this list, the one given to the constructor, as the top
     * card.
     */
    @NotNull
    public final RecyclerView recyclerView;
    @Nullable
    public StackSwipeListener stackListener;
    /**
     * Set when onSwiped() hands a swipe to finishAnimation and cleared by its callback; while set, isItemViewSwipeEnabled()
     * returns false and onChildDraw() reports a reset.
     */
    public boolean isAnimating;
    /**
     * A new tilt is applied only when it differs from this by more than 0.5 degrees.
     */
    public float lastRotation;
    /**
     * onSwipeProgress fires only when progress moves at least moveThreshold away from this value.
     */
    public float lastProgress;
    /**
     * Zero means not yet computed; filled once from cardOffsetDp in onChildDraw().
     */
    public int stackOffset;
    public boolean swipeEnabled = true;
    /**
     * A horizontal drag in pixels at or beyond this value makes onChildDraw stop updating the
     * stack and report a reset instead.
     */
    public int swipeDistance = DimensionUtils.getDimensionPixelSize(R.dimen.card_swipe_distance);
    /**
     * Used twice: as the fraction returned by getSwipeThreshold, and as the smallest progress
     * change that fires onSwipeProgress.
     */
    public final float moveThreshold = 0.1F;

    /**
     * onChildDraw calls onSwipeStarted or onSwipeReset on every drawn frame, so these calls are
     * not once per gesture.
     */
    public interface StackSwipeListener {
        void onSwipeStarted();

        void onSwipeProgress(float progress);

        void onSwipeCompleted();

        void onSwipeReset();
    }

    public interface SwipeEndListener {
        void onSwipeEnd();
    }

    public StackSwipeCallback(@NotNull RecyclerView recyclerView) {
        super();
        this.recyclerView = recyclerView;
    }

    // Returns Float.MAX_VALUE while the top card is displaced no more horizontally than vertically.
    @Override
    public float getSwipeVelocityThreshold(float threshold) {
        // A result from PatchProxy other than the PatchProxyResult class marker replaces the code
        // below.
        Object applyFloat = PatchProxy.applyFloat(StackSwipeCallback.class, "6", this, threshold);
        if (applyFloat != PatchProxyResult.class) {
            return ((Number)applyFloat).floatValue();
        }
        // This override gets no view holder, so it checks the list's top card instead.
        View visibleLastChildAt = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
        if (isSwipedOut(visibleLastChildAt)) {
            return Float.MAX_VALUE;
        }
        return threshold;
    }

    // Returns Float.MAX_VALUE while the card is displaced no more horizontally than vertically, else 0.1.
    @Override
    public float getSwipeThreshold(@NotNull RecyclerView.ViewHolder viewHolder) {
        Object applyOneRefs = PatchProxy.applyOneRefs(viewHolder, this, StackSwipeCallback.class, "5");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Number) applyOneRefs).floatValue();
        }
        // Example: dragged 30 px right and 10 px down gives 900 > 100, so 0.1 is returned. Dragged
        // 10 px right and 30 px down gives Float.MAX_VALUE, which no drag reaches.
        View visibleLastChildAt = viewHolder.itemView;
        return isSwipedOut(visibleLastChildAt) ? Float.MAX_VALUE : moveThreshold;
    }

    // Returns Float.MAX_VALUE while the top card is displaced no more horizontally than vertically.
    @Override
    public float getSwipeEscapeVelocity(float swipeEscapeVelocity) {
        Object applyFloat = PatchProxy.applyFloat(StackSwipeCallback.class, "7", this, swipeEscapeVelocity);
        if (applyFloat != PatchProxyResult.class) {
            return ((Number)applyFloat).floatValue();
        }
        View visibleLastChildAt = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
        if (isSwipedOut(visibleLastChildAt)) {
            return Float.MAX_VALUE;
        }
        return swipeEscapeVelocity;
    }

    // True when the view's horizontal displacement is not larger than its vertical one.
    public final boolean isSwipedOut(@NotNull View view) {
        Object applyOneRefs = PatchProxy.applyOneRefs(view, this, StackSwipeCallback.class, "8");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        // Squared offsets from the laid-out position make the sign irrelevant. Example: offset
        // (-20, 5) gives 400 <= 25, which is false. A card at rest has both offsets 0 and gives
        // true.
        return Math.pow(view.getX() - (float)view.getLeft(), 2.0) <= Math.pow(view.getY() - (float)view.getTop(), 2.0);
    }

    // Only the last child may be swiped, in directions 4 and 8; no drag.
    @Override
    public int getMovementFlags(@NotNull RecyclerView recyclerView, @NotNull RecyclerView.ViewHolder viewHolder) {
        Object applyTwoRefs = PatchProxy.applyTwoRefs(recyclerView, viewHolder, this, StackSwipeCallback.class, "1");
        if (applyTwoRefs != PatchProxyResult.class) {
            return ((Number)applyTwoRefs).intValue();
        }
        // 12 is 4 | 8, the two directions onSwiped() acts on; every other child gets 0 and cannot be
        // swiped.
        return ItemTouchHelper.Callback.makeMovementFlags(0, Objects.equals(viewHolder.itemView, recyclerView.getChildAt(recyclerView.getChildCount() - 1)) ? 12 : 0);
    }

    @Override
    public void onSwiped(@NotNull RecyclerView.ViewHolder viewHolder, int direction) {
        if (PatchProxy.applyVoidObjectInt(StackSwipeCallback.class, "3", this, viewHolder, direction)) {
            return;
        }
        // 4 and 8 are ItemTouchHelper.LEFT and RIGHT, the only directions getMovementFlags allows.
        if (direction == 4 || direction == 8) {
            // finishAnimation runs its callback before returning, and that callback clears the
            // flag, so the flag stays set only for the length of this call.
            isAnimating = true;
            // The current last child is reset, not viewHolder.itemView. If that child or its mask
            // is missing, null is passed and finishAnimation skips that step.
            View visibleCurrentChildAt = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
            CardListAnimationUtils.finishAnimation(visibleCurrentChildAt, visibleCurrentChildAt != null ? visibleCurrentChildAt.findViewById(R.id.mask) : null, new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.applyVoid(this, getClass(), "1")) {
                        return;
                    }
                    isAnimating = false;
                    if (stackListener != null) {
                        stackListener.onSwipeCompleted();
                    }
                }
            });
        }
    }

    @Override
    public boolean onMove(@NotNull RecyclerView recyclerView, @NotNull RecyclerView.ViewHolder viewHolder, @NotNull RecyclerView.ViewHolder viewHolder2) {
        Object applyThreeRefs = PatchProxy.applyThreeRefs(recyclerView, viewHolder, viewHolder2, this, StackSwipeCallback.class, "2");
        if (applyThreeRefs != PatchProxyResult.class) {
            return ((Boolean)applyThreeRefs).booleanValue();
        }
        // Never reports a move; drag is also disabled by drag flags of 0.
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // Swiping needs the public swipeEnabled switch on and no reset in progress.
        return swipeEnabled && !isAnimating;
    }

    // Scales, moves and tints the cards below the dragged top card, and tilts the top card.
    @Override
    public void onChildDraw(@NotNull Canvas canvas, @NotNull RecyclerView recyclerView, @NotNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (PatchProxy.isSupport(StackSwipeCallback.class) && PatchProxy.applyVoid(new Object[]{canvas, recyclerView, viewHolder, Float.valueOf(dX), Float.valueOf(dY), Integer.valueOf(actionState), Boolean.valueOf(isCurrentlyActive)}, this, StackSwipeCallback.class, "4")) {
            return;
        }
        // super applies dX and dY as the dragged card's translation before the stack below is
        // adjusted.
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        // A single child has no cards beneath it, so only a reset is reported.
        if (recyclerView.getChildCount() == 1) {
            if (stackListener != null) {
                stackListener.onSwipeReset();
            }
            return;
        }
        if (isAnimating) {
            if (stackListener != null) {
                stackListener.onSwipeReset();
            }
            return;
        }

        // Past swipeDistance the cards below keep the scale and offsets set on the last updated
        // frame; nothing here restores them.
        if (isAnimating || Math.abs(dX) >= swipeDistance) {
            if (stackListener != null) {
                stackListener.onSwipeReset();
            }
            return;
        }

        // Progress is drag length divided by half the list width, capped at 1. Example: width 1000
        // with dX 300 and dY 400 gives 500 / 500 = 1.0; dX 150 with dY 0 gives 0.3.
        float curDis =  RangesKt.coerceAtMost((float) Math.sqrt(dX * dX + dY * dY) / (recyclerView.getWidth() * 0.5f), 1.0f);
        // A square root over the half width is never negative, so these two branches cover every
        // value.
        if (curDis > 0.0F) {
            if (stackListener != null) {
                stackListener.onSwipeStarted();
            }
        } else if (curDis == 0.0F) {
            if (stackListener != null) {
                stackListener.onSwipeReset();
            }
        }

        // Example: lastProgress 0.3 and curDis 0.35 reports nothing; curDis 0.42 is reported and
        // becomes the new baseline.
        if (Math.abs(curDis - this.lastProgress) >= moveThreshold) {
            lastProgress = curDis;
            if (stackListener != null) {
                stackListener.onSwipeProgress(curDis);
            }
        }

        if (stackOffset == 0) {
            stackOffset = DimensionUtils.dpToPx(recyclerView.getContext(), StackLayoutManager.cardOffsetDp);
        }

        int itemCount = recyclerView.getChildCount();
        for (int i3 = 0; i3 < itemCount; i3++) {
            View currentItem = recyclerView.getChildAt(i3);
            // This is 0 for the last child, the top card, and grows toward the first child, the
            // card deepest in the stack.
            int indexFromBottom = (itemCount - i3) - 1;
            if (indexFromBottom > 0) {
                // A card starts one scaleGap smaller per level and grows by up to one scaleGap
                // with progress, so at progress 1 it reaches the scale of the level above. Example
                // with scaleGap 0.05: level 2 at progress 0.5 gives 1 - 0.1 + 0.025 = 0.925.
                float scaleFactor = 1.0F - StackLayoutManager.scaleGap * indexFromBottom + StackLayoutManager.scaleGap * curDis;

                currentItem.setScaleX(scaleFactor);
                // Levels at or past maxVisibleCount - 1 change only their X scale; Y scale and
                // translation are left as they are.
                if (indexFromBottom < StackLayoutManager.maxVisibleCount - 1) {
                    //需要显示的卡片
                    currentItem.setScaleY(scaleFactor);
                    // The resting offset of this level is computed from the unscaled level size,
                    // not from scaleFactor.
                    float translationDis = StackLayoutManager.computeTranslationY(indexFromBottom, 1.0F - StackLayoutManager.scaleGap * indexFromBottom,
                        currentItem.getHeight(), stackOffset);
                    // The card moves up by up to stackOffset plus half the height times scaleGap,
                    // and the halving is integer division. Example: stackOffset 30, height 400,
                    // scaleGap 0.05 and progress 0.5 give -(30 + 10) * 0.5 = -20, which is
                    // truncated to int before it is added.
                    float height = -(stackOffset + currentItem.getHeight() / 2 * StackLayoutManager.scaleGap) * curDis;
                    currentItem.setTranslationY((int) height + translationDis);
                }
                // The card just under the top one fades its mask out as 1 - progress, so the mask
                // is fully clear at progress 1.
                if (indexFromBottom == 1) {
                    View mask = currentItem.findViewById(R.id.mask);
                    if (mask != null) {
                        mask.setAlpha(1.0F - curDis);
                    }
                } else if (indexFromBottom == 2) {
                    // The second card below blends its mask from one theme color to another as
                    // progress grows.
                    View mask = currentItem.findViewById(R.id.mask);
                    if (mask != null) {
                        int StartMaskColor = ThemeColors.getColor(mask, 2131103126);
                        int endMaskColor = AppContext.getColor(2131104505);
                        mask.setBackgroundColor(Companion.blendColor(curDis, StartMaskColor, endMaskColor));
                    }
                }
            } else {
                // The tilt is dX over half the width, clamped to [-1, 1], times 11 degrees.
                // Example: width 1000 with dX -250 gives -5.5 degrees; dX 800 caps at 11.
                float rotationProgress = RangesKt.coerceAtLeast(RangesKt.coerceAtMost(dX / (recyclerView.getWidth() * 0.5F), 1.0F), -1.0F);
                float currentRotation = 11 * rotationProgress;
                // Because changes of 0.5 degrees or less are skipped, the shown tilt can differ
                // from the exact value by up to 0.5 degrees.
                if (Math.abs(currentRotation - lastRotation) > 0.5f) {
                    currentItem.setRotation(currentRotation);
                    lastRotation = currentRotation;
                }
            }
        }
    }

    /**
     * Reached through the static Companion field, so onChildDraw can call blendColor without
     * creating an instance.
     */
    public static final class Companion {
        public Companion() {}

        // Linear interpolation of each ARGB channel from startColor to endColor.
        private int blendColor(float progress, int startColor, int endColor) {
            if(PatchProxy.isSupport(Companion.class)){
                Object result = PatchProxy.applyThreeRefs(progress,startColor,endColor,this,Companion.class,"1");
                if(result!= PatchProxyResult.class){
                    return ((Number)result).intValue();
                }
            }
            int startA = Color.alpha(startColor);
            int startR = Color.red(startColor);
            int startG = Color.green(startColor);
            int startB = Color.blue(startColor);

            int endA = Color.alpha(endColor);
            int endR = Color.red(endColor);
            int endG = Color.green(endColor);
            int endB = Color.blue(endColor);

            // Each channel is truncated toward zero. Example: progress 0.5 from red 0 to red 255
            // gives 127.
            return Color.argb(
                (int) (startA + (endA - startA) * progress),
                (int) (startR + (endR - startR) * progress),
                (int) (startG + (endG - startG) * progress),
                (int) (startB + (endB - startB) * progress)
            );
        }
    }

}
