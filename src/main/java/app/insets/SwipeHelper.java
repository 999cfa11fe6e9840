/*
 * Makes a view draggable horizontally with a touch listener. On down, it records the finger x and
 * stops the parent from intercepting the gesture. On a move of more than 1 dp, and again on up or
 * cancel, it sets translationX. The new value is the current translation plus the finger's offset
 * from the down point. An optional filter can veto each value, and an optional listener is told
 * about each value that is applied. A touch filter can reject whole events before any of this
 * runs.
 */
package app.insets;

import android.view.MotionEvent;
import android.view.View;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.exception.AppContext;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;

public final class SwipeHelper {
    /**
     * Wrapper that takes a bit mask. Bit 1 replaces touchFilter with null, and bit 2 replaces
     * translationFilter with null.
     */
    public static void bindSwipeListenerWithDefaults(View view, kotlin.jvm.functions.Function1 touchFilter, kotlin.jvm.functions.Function1 translationFilter, kotlin.jvm.functions.Function1 translationListener, int mask, Object marker) {
        if (PatchProxy.isSupport(SwipeHelper.class) && PatchProxy.applyVoid(new Object[]{view, touchFilter, translationFilter, null, Integer.valueOf(mask), null}, null, SwipeHelper.class, "2")) {
            return;
        }
        bindSwipeListener(view, (mask & 1) != 0 ? null : touchFilter, (mask & 2) != 0 ? null : translationFilter, null);
    }

    // Drags the view horizontally by following the touch x coordinate.
    public static final void bindSwipeListener(@NotNull View view, @Nullable kotlin.jvm.functions.Function1<? super MotionEvent, Boolean> touchFilter, @Nullable kotlin.jvm.functions.Function1<? super Float, Boolean> translationFilter, @Nullable kotlin.jvm.functions.Function1<? super Float, Unit> translationListener) {
        if (PatchProxy.applyVoidFourRefs(view, touchFilter, translationFilter, translationListener, null, SwipeHelper.class, "1")) {
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "<this>");
        // Holds the down x across events for this one binding. It is boxed so the anonymous
        // listener can write to it.
        final Ref.FloatRef downX = new Ref.FloatRef();
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View touchedView, MotionEvent motionEvent) {
                Object applyTwoRefs = PatchProxy.applyTwoRefs(touchedView, motionEvent, this, getClass(), "1");
                if (applyTwoRefs != PatchProxyResult.class) {
                    return ((Boolean) applyTwoRefs).booleanValue();
                }
                kotlin.jvm.functions.Function1<? super MotionEvent, Boolean> filter = touchFilter;
                if (filter != null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNull(motionEvent);
                    // A rejected event is still consumed, so it neither drags the view nor reaches
                    // other handlers.
                    if (!filter.invoke(motionEvent).booleanValue()) {
                        return true;
                    }
                }
                float x = motionEvent.getX();
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    downX.element = x;
                    // This keeps a scrolling parent from taking over the gesture once the finger
                    // is down.
                    touchedView.getParent().requestDisallowInterceptTouchEvent(true);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    // An up or cancel at or left of the view's left edge (x ≤ 0) leaves the
                    // translation unchanged.
                    if (x > 0.0f) {
                        // getX is relative to the view, which moves with its translation, so the
                        // current translation is added back in. Worked example: translation 0,
                        // down at 100, move to 130 gives 30. With the finger held still, the next
                        // event reads 100 and still gives 30 + 100 − 100 = 30.
                        float translationX = view.getTranslationX() + x;
                        float startX = downX.element;
                        float newTranslation = translationX - startX;
                        kotlin.jvm.functions.Function1<? super Float, Boolean> upFilter = translationFilter;
                        if (upFilter != null) {
                            // If the filter returns false, the translation is left unchanged and
                            // the listener is not called.
                            if (upFilter.invoke(Float.valueOf(newTranslation)).booleanValue()) {
                                view.setTranslationX(newTranslation);
                                kotlin.jvm.functions.Function1<? super Float, Unit> upListener = translationListener;
                                if (upListener != null) {
                                    upListener.invoke(Float.valueOf(newTranslation));
                                }
                            }
                        } else {
                            view.setTranslationX(newTranslation);
                            kotlin.jvm.functions.Function1<? super Float, Unit> upListener = translationListener;
                            if (upListener != null) {
                                upListener.invoke(Float.valueOf(newTranslation));
                            }
                        }
                    }
                } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE && Math.abs(x - downX.element) > AppContext.dpToPx(1.0f) && x > 0.0f) {
                    // This branch runs only for moves more than 1 dp from the down x and right of
                    // the left edge. Smaller jitters don't move the view.
                    float translationX = view.getTranslationX() + x;
                    float startX = downX.element;
                    float newTranslation = translationX - startX;
                    kotlin.jvm.functions.Function1<? super Float, Boolean> moveFilter = translationFilter;
                    if (moveFilter != null) {
                        if (moveFilter.invoke(Float.valueOf(newTranslation)).booleanValue()) {
                            view.setTranslationX(newTranslation);
                            kotlin.jvm.functions.Function1<? super Float, Unit> moveListener = translationListener;
                            if (moveListener != null) {
                                moveListener.invoke(Float.valueOf(newTranslation));
                            }
                        }
                    } else {
                        view.setTranslationX(newTranslation);
                        kotlin.jvm.functions.Function1<? super Float, Unit> moveListener = translationListener;
                        if (moveListener != null) {
                            moveListener.invoke(Float.valueOf(newTranslation));
                        }
                    }
                }
                // Every event is consumed, so the view's own onTouchEvent and click handling never
                // run.
                return true;
            }
        });
    }
}
