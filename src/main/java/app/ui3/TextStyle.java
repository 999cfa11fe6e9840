/*
 * A CharacterStyle that writes its color, optional text size, bold or italic typeface, underline
 * and strike-through flags onto the TextPaint each time the span is drawn.
 */
package app.ui3;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.CharacterStyle;

import com.kwai.robust.PatchProxy;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TextStyle extends CharacterStyle {
    public boolean bold;
    @Nullable
    public Float textSize;
    public boolean underline;
    public boolean strikeThrough;
    public int textColor;
    public boolean italic;

    public TextStyle() {
        if (PatchProxy.applyVoid(this, TextStyle.class, "1")) {
            return;
        }
        // Opaque black is the default color; it is skipped when the proxy call reports
        // construction handled.
        textColor = 0xff000000;
    }

    public final void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public final void setTextSize(@Nullable Float textSize) {
        this.textSize = textSize;
    }

    @Override
    public void updateDrawState(@NotNull TextPaint tp) {
        if (PatchProxy.applyVoidOneRefs(tp, this, TextStyle.class, "2")) {
            return;
        }
        tp.setColor(this.textColor);
        Float textSize = this.textSize;
        // A null size leaves the paint's current size in place.
        if (textSize != null) {
            tp.setTextSize(textSize.floatValue());
        }

        // The typeface is always replaced, so with neither flag set the paint goes back to
        // Typeface.DEFAULT.
        if (this.bold && this.italic) {
            tp.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD_ITALIC));
        } else if (this.bold) {
            tp.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        } else if (this.italic) {
            tp.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.ITALIC));
        } else {
            tp.setTypeface(Typeface.DEFAULT);
        }

        tp.setUnderlineText(this.underline);
        tp.setStrikeThruText(this.strikeThrough);
    }
}
