/*
 * TextView that gives ViewSpans a tap callback. It records where a touch went down. On release, if
 * the finger moved no more than the system touch slop on either axis, it looks for a ViewSpan
 * whose drawn bounds contain the release point and calls that span's callback. Drags, text that is
 * not Spannable, and a hit on a span without a callback go to the normal TextView handling
 * instead. The down position is kept in fields between events, so the check relies on a DOWN
 * arriving before its UP.
 */
package com.velbeno.gifshow.valmedex.common.util.quanotro;

import android.content.Context;
import android.graphics.RectF;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatTextView;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.insets.ViewSpan;

@SourceDebugExtension("SMAP\nKlRichTextView.kt\nKotlin\n*S Kotlin\n*F\n+ 1 KlRichTextView.kt\ncom/velbeno/gifshow/valmedex/common/util/quanotro/KlRichTextView\n+ 2 _Arrays.kt\nkotlin/collections/ArraysKt___ArraysKt\n*L\n1#1,55:1\n13409#2,2:56\n*S KotlinDebug\n*F\n+ 1 KlRichTextView.kt\ncom/velbeno/gifshow/valmedex/common/util/quanotro/KlRichTextView\n*L\n38#1:56,2\n*E\n")
public class KlRichTextView extends AppCompatTextView {
    /**
     * Scaled touch slop in pixels, read from ViewConfiguration once per view at construction.
     */
    public final int touchSlop;
    /**
     * Position of the last ACTION_DOWN in view coordinates, compared against the next ACTION_UP.
     */
    public float touchDownX;
    public float touchDownY;

    @JvmOverloads
    public KlRichTextView(@NotNull Context context) {
        // Mask 6 is 2 plus 4, so the synthetic constructor below replaces both attributeSet and
        // the style with null and 0.
        this(context, null, 0, 6, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @JvmOverloads
    public KlRichTextView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        // Mask 4 keeps the given attributeSet and defaults only the style to 0.
        this(context, attributeSet, 0, 4, null);
    }

    @JvmOverloads
    public KlRichTextView(@NotNull Context context, @Nullable AttributeSet attributeSet, int i) {
        // i is passed on as the default style attribute, and 0 means none.
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, "context");
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public /* synthetic */ KlRichTextView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of i2 makes attributeSet null and bit 4 makes i zero. Other bits are ignored.
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    @Override
    public boolean onTouchEvent(@Nullable MotionEvent motionEvent) {
        Object result = PatchProxy.applyOneRefs(motionEvent, this, KlRichTextView.class, "1");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        // A null event gives null here, skips both branches and goes straight to the superclass.
        Integer valueOf = motionEvent != null ? Integer.valueOf(motionEvent.getAction()) : null;
        if (valueOf != null && valueOf.intValue() == MotionEvent.ACTION_DOWN) {
            // Only the position is stored. The DOWN itself still reaches the superclass at the
            // end.
            this.touchDownX = motionEvent.getX();
            this.touchDownY = motionEvent.getY();
        } else if (valueOf != null && valueOf.intValue() == MotionEvent.ACTION_UP) {
            float f = motionEvent.getX();
            // Example: with a slop of 24, a release 10 px right of and 30 px below the press fails
            // the check because 30 > 24, so it counts as a drag.
            float deltaX = Math.abs(f - this.touchDownX);
            float deltaY = Math.abs(motionEvent.getY() - this.touchDownY);
            int i = this.touchSlop;
            // Only a tap (no drag beyond the touch slop) may trigger a span's action.
            if (deltaX <= i && deltaY <= i) {
                CharSequence text = getText();
                Spannable spannable = text instanceof Spannable ? (Spannable) text : null;
                // Text that is not Spannable can hold no spans, so the event goes to default
                // handling.
                if (spannable == null) {
                    return super.onTouchEvent(motionEvent);
                }
                // Fetches every ViewSpan over the whole text, and the first one in getSpans order
                // whose bounds contain the point decides the outcome.
                ViewSpan[] viewSpanArr = (ViewSpan[]) spannable.getSpans(0, spannable.length(), ViewSpan.class);
                Intrinsics.checkNotNull(viewSpanArr);
                for (ViewSpan viewSpan : viewSpanArr) {
                    RectF rectF = viewSpan.drawnBounds;
                    // Spans whose drawnBounds is null are passed over.
                    if (rectF != null && rectF.contains(motionEvent.getX(), motionEvent.getY())) {
                        if (viewSpan.getCallback() != null) {
                            viewSpan.getCallback().invoke();
                            // Returning true consumes the UP, so the superclass and its movement
                            // method never see it.
                            return true;
                        }
                        // A hit on a span without a callback ends the search. Later spans are not
                        // checked even if they also contain the point.
                        return super.onTouchEvent(motionEvent);
                    }
                }
            } else {
                return super.onTouchEvent(motionEvent);
            }
        }
        return super.onTouchEvent(motionEvent);
    }
}
