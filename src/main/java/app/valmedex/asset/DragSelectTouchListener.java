/*
 * Lets the user drag sideways across a RecyclerView to flip the selection of several items,
 * scrolling the list when the finger nears its top or bottom. onInterceptTouchEvent watches each
 * gesture and claims it once the finger moves mostly horizontally by more than 20. On each later
 * move, onTouchEvent clicks the tagged child of the item under the finger and of the items between
 * it and the range already covered, and it keeps startPosition, endPosition and lastPosition up to
 * date. updateAutoScroll starts or stops AutoScrollRunnable, which scrolls a little on every
 * animation frame until stopAutoScroll clears autoScrolling.
 */
package app.valmedex.asset;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.common.FalseSupplier;

import app.exception.AppContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import org.jetbrains.annotations.NotNull;

public final class DragSelectTouchListener implements RecyclerView.OnItemTouchListener {

    @NotNull
    public final RecyclerView recyclerView;
    /**
     * Horizontal distance from the down point at the moment the drag was claimed.
     */
    public float dragOffsetX;
    /**
     * Claiming a drag sets both dragStarted and dragActive. The down event clears only
     * dragStarted, while resetDragState clears both.
     */
    public boolean dragStarted;
    public boolean dragActive;
    /**
     * startPosition is the first item hit, endPosition is the far end of the covered range, and
     * lastPosition is the item handled by the previous move. All three are adapter positions, and
     * -1 means none yet.
     */
    public int startPosition;
    public int endPosition;
    public int lastPosition;
    /**
     * Where the current gesture went down. It is used to measure the horizontal and vertical
     * travel that decides whether a drag starts.
     */
    public float downX;
    public float downY;
    @NotNull
    public final AutoScrollRunnable autoScrollRunnable;
    /**
     * Read on every intercepted event; while it yields false, no event is claimed. It starts as
     * FalseSupplier.INSTANCE until a caller assigns another provider.
     */
    @NotNull
    public Function0<Boolean> enabledProvider;
    /**
     * The two tag values that findTaggedChild looks for. Which of them a drag clicks is chosen
     * from the first item hit.
     */
    public final String unselectedTag;
    public final String selectedTag;
    /**
     * Height of the bands at the top and bottom of the list inside which auto scroll runs.
     */
    public final int edgeThreshold;
    public boolean autoScrolling;
    /**
     * Signed speed: negative scrolls up and positive scrolls down. AutoScrollRunnable scrolls by
     * half of it each frame.
     */
    public float autoScrollSpeed;

    public DragSelectTouchListener(@NotNull RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        this.recyclerView = recyclerView;
        this.startPosition = -1;
        this.endPosition = -1;
        this.lastPosition = -1;
        this.autoScrollRunnable = new AutoScrollRunnable();
        this.enabledProvider = FalseSupplier.INSTANCE;
        this.unselectedTag = AppContext.getString(2131831951);
        this.selectedTag = AppContext.getString(2131831952);
        this.edgeThreshold = AppContext.dpToPx(175f);
    }

    /**
     * Called when a gesture ends without an active drag, and on release or cancel in onTouchEvent.
     * It leaves autoScrolling alone, so callers stop auto scroll separately.
     */
    public final void resetDragState() {
        this.dragStarted = false;
        this.dragActive = false;
        this.startPosition = -1;
        this.endPosition = -1;
        this.lastPosition = -1;
    }

    public final void stopAutoScroll() {
        if (PatchProxy.applyVoid(this, DragSelectTouchListener.class, "9")) {
            return;
        }
        this.autoScrolling = false;
        this.autoScrollSpeed = 0.0f;
        // Clearing autoScrolling alone would end the loop only at the next frame; removing the
        // callback also drops the frame already posted.
        this.recyclerView.removeCallbacks(this.autoScrollRunnable);
    }

    public final float computeScrollSpeed(float ratio) {
        Object apply = PatchProxy.applyFloat(DragSelectTouchListener.class, "7", this, ratio);
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).floatValue();
        }
        // The ratio is clamped to 0.2..1, so the speed stays between 20 and 100. For example, a
        // ratio of 0.05 gives 20 and a ratio of 1.7 gives 100.
        return RangesKt.coerceIn(ratio, 0.2f, 1.0f) * 100.0f;
    }

    public final void startAutoScroll(float speed) {
        if (PatchProxy.applyVoidFloat(DragSelectTouchListener.class, "8", this, speed)) {
            return;
        }
        // Reposting only when idle or when the speed changes avoids restarting the loop on every
        // move. The removeCallbacks before posting keeps just one frame pending.
        if (!this.autoScrolling || this.autoScrollSpeed != speed) {
            this.autoScrollSpeed = speed;
            this.autoScrolling = true;
            this.recyclerView.removeCallbacks(this.autoScrollRunnable);
            this.recyclerView.postOnAnimation(this.autoScrollRunnable);
        }
    }

    public final void updateAutoScroll(float y) {
        if (PatchProxy.applyVoidFloat(DragSelectTouchListener.class, "6", this, y)) {
            return;
        }
        // paddingTop here holds the list height minus both paddings, which is the span against
        // which y is tested for the bottom band.
        int paddingTop = this.recyclerView.getHeight() - this.recyclerView.getPaddingTop() - this.recyclerView.getPaddingBottom();
        int i = this.edgeThreshold;

        // Example: content height 1000 and threshold 175. y = 100 gives 1 - 100/175 ≈ 0.43,
        // so the speed is about -43 (upward). If the content is shorter than two
        // thresholds, the top branch wins.
        if (y < i) {
            float f = -computeScrollSpeed(1f - (y / i));
            startAutoScroll(f);
        } else if (y > paddingTop - i) {
            // Example: y = 900 gives (900 - 825)/175 ≈ 0.43, so the speed is about 43
            // (downward).
            startAutoScroll(computeScrollSpeed((y - (paddingTop - i)) / i));
        } else {
            stopAutoScroll();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(@NotNull RecyclerView view, @NotNull MotionEvent motionEvent) {
        Object apply = PatchProxy.applyTwoRefs(view, motionEvent, this, DragSelectTouchListener.class, "2");

        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        } else {
            Intrinsics.checkNotNullParameter(view, "rv");
            Intrinsics.checkNotNullParameter(motionEvent, "e");

            if (!((Boolean) this.enabledProvider.invoke()).booleanValue()) {
                return false;
            }

            // Pointer down/up codes match none of DOWN, UP, MOVE and CANCEL and just report
            // dragActive.
            int action = motionEvent.getAction();

            // On DOWN, the start point is recorded, dragStarted is cleared and any auto scroll is
            // stopped. dragActive is then returned, so a gesture starts claimed only if an earlier
            // drag was never reset.
            if (action != MotionEvent.ACTION_DOWN) {
                if (action != MotionEvent.ACTION_UP) {
                    if (action == MotionEvent.ACTION_MOVE) {
                        if (!this.dragStarted && !this.dragActive) {
                            float abs = Math.abs(motionEvent.getX() - this.downX);
                            float abs2 = Math.abs(motionEvent.getY() - this.downY);

                            // The drag is claimed only when horizontal travel beats vertical
                            // travel and exceeds 20. A move of dx 25, dy 10 claims it, while dx
                            // 15, or dx 25 with dy 30, leaves the gesture to the list.
                            if (abs > abs2 && abs > 20.0f) {
                                this.dragStarted = true;
                                this.dragActive = true;
                                this.dragOffsetX = motionEvent.getX() - this.downX;
                                return true;
                            }
                        }
                        if (this.dragActive) {
                            updateAutoScroll(motionEvent.getY());
                            return true;
                        }
                        return this.dragActive;
                    }
                    if (action != MotionEvent.ACTION_CANCEL) {
                        return this.dragActive;
                    }
                }
                // Reached for UP and CANCEL. Auto scroll always stops, but the drag state is
                // cleared here only when no drag is active, because onTouchEvent handles the
                // release of an active drag.
                stopAutoScroll();

                if (!this.dragActive) {
                    resetDragState();
                }
                return this.dragActive;

            } else {
                this.downX = motionEvent.getX();
                this.downY = motionEvent.getY();
                this.dragStarted = false;

                stopAutoScroll();

                if (this.dragActive) {
                    return true;
                }
                return this.dragActive;
            }
        }
    }

    @Override
    public void onTouchEvent(@NotNull RecyclerView view, @NotNull MotionEvent e) {
        if (PatchProxy.applyVoidTwoRefs(view, e, this,
                DragSelectTouchListener.class, "5")) {
            return;
        }
        Intrinsics.checkNotNullParameter(view, "rv");
        Intrinsics.checkNotNullParameter(e, "e");

        // Only a drag claimed by onInterceptTouchEvent is handled; otherwise every event is
        // ignored here.
        if (!this.dragActive) {
            return;
        }
        int action = e.getAction();

        if (action != MotionEvent.ACTION_UP) {
            if (action == MotionEvent.ACTION_MOVE) {
                updateAutoScroll(e.getY());

                var child = view.findChildViewUnder(e.getX(), e.getY());

                if (child != null) {
                    int childAdapterPosition = view.getChildAdapterPosition(child);

                    // Moves that stay on the same item or fall over a gap are skipped, so each
                    // item is processed once each time the finger enters it.
                    if (childAdapterPosition != -1 && childAdapterPosition != this.lastPosition) {

                        // The first item hit anchors both ends of the range.
                        if (this.startPosition == -1) {
                            this.startPosition = childAdapterPosition;
                            this.endPosition = childAdapterPosition;
                        }

                        String string;
                        // Clicks the first tagged child of the item under the finger and returns
                        // its tag as read after the click. If that tag equals unselectedTag, the
                        // range pass clicks children tagged selectedTag. In every other case,
                        // including an empty result, it clicks children tagged unselectedTag.
                        String findTaggedChild = findTaggedChild((ViewGroup) child, null);

                        if (Intrinsics.areEqual(findTaggedChild, this.unselectedTag)) {
                            string = this.selectedTag;
                        } else {
                            string = this.unselectedTag;
                        }
                        Intrinsics.checkNotNull(string);
                        if (!PatchProxy.applyVoidIntObject(DragSelectTouchListener.class, "4", this, childAdapterPosition, string)) {

                            int i = this.endPosition;

                            // Moving back below endPosition walks positions childAdapterPosition+1
                            // through endPosition; otherwise positions startPosition through
                            // childAdapterPosition-1 are walked. Positions without an attached
                            // view holder are skipped. Example: with start 3 and end 3, moving to
                            // 6 walks 3, 4 and 5; moving back to 4 with end 6 then walks 5 and 6.
                            if (childAdapterPosition < i) {
                                int i2 = i + 1;

                                for (int position = childAdapterPosition + 1; position < i2; position++) {
                                    var viewHolder = this.recyclerView.findViewHolderForAdapterPosition(position);

                                    if (viewHolder != null) {
                                        var viewHolderView = viewHolder.itemView;

                                        if (viewHolderView != null) {
                                            findTaggedChild((ViewGroup) viewHolderView, string);
                                        }
                                    }
                                }
                            } else {
                                for (int position = this.startPosition; position < childAdapterPosition; position++) {
                                    var viewHolder = this.recyclerView.findViewHolderForAdapterPosition(position);

                                    if (viewHolder != null) {
                                        var viewHolderView = viewHolder.itemView;

                                        if (viewHolderView != null) {
                                            findTaggedChild((ViewGroup) viewHolderView, string);
                                        }
                                    }
                                }
                            }
                        }

                        int previousPosition = this.lastPosition;

                        // endPosition grows only when the new position is past both lastPosition
                        // and endPosition, and shrinks only when it is before both. Continuing the
                        // example, 6 after end 3 sets end to 6, and 4 after last 6 sets end to 4.
                        if (childAdapterPosition <= previousPosition || childAdapterPosition <= this.endPosition) {
                            if (childAdapterPosition < previousPosition && childAdapterPosition < this.endPosition) {
                                this.endPosition = childAdapterPosition;
                            }
                        } else {
                            this.endPosition = childAdapterPosition;
                        }
                        this.lastPosition = childAdapterPosition;
                    }
                }
                return;
            }
            if (action != MotionEvent.ACTION_CANCEL) {
                return;
            }
        }
        // UP and CANCEL both stop the auto scroll and clear the drag, so the next gesture starts
        // fresh.
        stopAutoScroll();
        resetDragState();
    }


    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /**
     * Depth-first search under group. With a null selectedTag, it clicks the first child tagged
     * with either tag; otherwise it clicks only a child tagged selectedTag. It returns the clicked
     * child's tag, or "" when that tag is not a String or nothing matches. It descends into the
     * first child ViewGroup it reaches before a match and returns that result without checking
     * later siblings.
     */
    public final String findTaggedChild(ViewGroup group, String selectedTag) {
        Object apply = PatchProxy.applyTwoRefs(group, selectedTag, this, DragSelectTouchListener.class, "3");

        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }

        String tag;
        int childCount = group.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View childAt = group.getChildAt(i);

            if (selectedTag == null) {
                if (Intrinsics.areEqual(childAt.getTag(), this.unselectedTag) ||
                        Intrinsics.areEqual(childAt.getTag(), this.selectedTag)) {
                    childAt.performClick();

                    Object tagObj = childAt.getTag();
                    tag = tagObj instanceof String ? (String) tagObj : null;

                    if (tag == null) {
                        return "";
                    }
                    return tag;
                }
            }
            if (selectedTag != null && Intrinsics.areEqual(childAt.getTag(), selectedTag)) {
                childAt.performClick();
                Object tagObj2 = childAt.getTag();
                tag = tagObj2 instanceof String ? (String) tagObj2 : null;
                if (tag == null) {
                    return "";
                }
                return tag;
            }

            if (childAt instanceof ViewGroup) {
                return findTaggedChild((ViewGroup) childAt, selectedTag);
            }
        }
        return "";
    }

    public final class AutoScrollRunnable implements Runnable {

        @Override
        public void run() {
            if (PatchProxy.applyVoid(this, AutoScrollRunnable.class, "1")) {
                return;
            }

            DragSelectTouchListener dragSelectTouchListener = DragSelectTouchListener.this;

            if (dragSelectTouchListener.autoScrolling) {
                // A speed of 43 scrolls 21 pixels a frame and -43 scrolls -21, since the cast
                // truncates toward zero.
                int scrollDelta = (int) (dragSelectTouchListener.autoScrollSpeed * 0.5);
                dragSelectTouchListener.recyclerView.scrollBy(0, scrollDelta);
                // Reposting on each frame keeps the loop running until autoScrolling is cleared or
                // the callback is removed.
                DragSelectTouchListener.this.recyclerView.postOnAnimation(this);
            }
        }
    }

}
