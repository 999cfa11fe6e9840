package span;

import android.text.Spannable;
import android.text.style.RelativeSizeSpan;

/**
 * 文字片段工具类
 */
public final class SpanUtils {
    /**
     * Removes only spans of the same class whose start, end and flags all match exactly.
     * Overlapping spans with other bounds are kept.
     */
    public static void setSpanReplacing(Spannable spannable, Object span, int start, int end, int flags) {
        for (Object existing : spannable.getSpans(start, end, span.getClass())) {
            removeMatchingSpan(spannable, existing, start, end, flags);
        }
        spannable.setSpan(span, start, end, flags);
    }



    /**
     * Factors compound: a covering span of 1.5 and a proportion of 2.0 give 3.0. A covering span
     * is folded in even when removeMatchingSpan keeps it.
     */
    public static void setRelativeSize(Spannable spannable, float proportion, int start, int end, int flags) {
        float f = proportion;
        for (RelativeSizeSpan relativeSizeSpan : spannable.getSpans(start, end, RelativeSizeSpan.class)) {
            if (spannable.getSpanStart(relativeSizeSpan) <= start && spannable.getSpanEnd(relativeSizeSpan) >= end) {
                f *= relativeSizeSpan.getSizeChange();
            }
            removeMatchingSpan(spannable, relativeSizeSpan, start, end, flags);
        }
        spannable.setSpan(new RelativeSizeSpan(f), start, end, flags);
    }

    public static void removeMatchingSpan(Spannable spannable, Object span, int start, int end, int flags) {
        if (spannable.getSpanStart(span) == start && spannable.getSpanEnd(span) == end && spannable.getSpanFlags(span) == flags) {
            spannable.removeSpan(span);
        }
    }

    public SpanUtils() {
    }


}
