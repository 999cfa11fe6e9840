/*
 * Forces each line it covers to a fixed pixel height by growing or shrinking the font metrics
 * evenly above and below the text.
 */
package span2;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class LineHeightSpan2 implements LineHeightSpan {
    public final int lineHeight;

    public LineHeightSpan2(int lineHeight) {
        this.lineHeight = lineHeight;
    }

    /**
     * Splits the difference from the current top-to-bottom height in two: ceil goes above and
     * floor below, so an odd difference still adds up exactly. Example: top -40, bottom 10 and
     * lineHeight 61 give extra 5.5, then top -46 and bottom 15. A smaller lineHeight gives a
     * negative extra and shrinks the line. Ascent and descent are then set to the same bounds.
     */
    @Override
    public void chooseHeight(@Nullable CharSequence text, int start, int end, int spanstartv, int v,
                             @NotNull Paint.FontMetricsInt fm) {
        Intrinsics.checkNotNullParameter(fm, "fm");
        int spacing = lineHeight;
        int originHeight = -fm.top + fm.bottom;
        double extra = (spacing - originHeight) / 2.0f;
        fm.top -= (int)Math.ceil(extra);
        fm.bottom += (int)Math.floor(extra);
        fm.ascent = fm.top;
        fm.descent = fm.bottom;
    }

}
