/*
 * Line height span that stretches or shrinks each line's font metrics to a fixed pixel height,
 * split above and below the text.
 */
package canvas;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class FixedLineHeightSpan implements LineHeightSpan
{
    public final int lineHeight;

    public final int getLineHeight() {
        return this.lineHeight;
    }

    public FixedLineHeightSpan(int lineHeight) {
        this.lineHeight = lineHeight;
    }

    @Override
    public void chooseHeight(@Nullable CharSequence text, int start, int end, int spanstartv, int lineHeight, @NotNull Paint.FontMetricsInt fm) {
        Intrinsics.checkNotNullParameter(fm, "fm");
        int originHeight = -fm.top + fm.bottom;
        int diff = this.lineHeight - originHeight;
        double halfDiff = (float)diff / 2;
        fm.top -= (int)Math.ceil(halfDiff);
        int var10000 = fm.bottom += (int)Math.floor(halfDiff);
        fm.ascent = fm.top;
        fm.descent = var10000;
    }
}
