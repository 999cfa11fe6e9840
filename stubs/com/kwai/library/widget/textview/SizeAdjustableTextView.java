// Stands in for the self-sizing text view of the maker's widget library
// (com.kwai.library.widget.textview), which no registry serves: a text view whose text, once
// setTextSizeAdjustable(true) turns it on (the album's pick number), shrinks to fit its box, from
// the size set down to 8sp (AndroidX auto-size does the work); else it wraps at its size, as the
// agreement lines' callers lay them out (TipMarginAdjuster lifts the box by the extra lines).
package com.kwai.library.widget.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

public class SizeAdjustableTextView extends AppCompatTextView {

    public SizeAdjustableTextView(Context context) {
        this(context, null);
    }

    public SizeAdjustableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Turns the shrinking to fit on or off. */
    public void setTextSizeAdjustable(boolean adjustable) {
        if (adjustable) {
            fitToWidth();
        } else {
            TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE);
        }
    }

    private void fitToWidth() {
        int max = Math.max(9, Math.round(getTextSize() / getResources().getDisplayMetrics().scaledDensity));
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 8, max, 1, TypedValue.COMPLEX_UNIT_SP);
    }
}
