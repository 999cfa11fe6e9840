// Stands in for the badge of the maker's widget library (com.kwai.library.widget.textview), which
// no registry serves: a small red round badge that shows a count, or only a dot.
package com.kwai.library.widget.textview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class KwaiBadgeView extends AppCompatTextView {
    public KwaiBadgeView(Context context) {
        this(context, null);
    }

    public KwaiBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        setBackground(dot);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
    }

    /** Shows the count on the badge, or the badge as a bare dot. */
    public void showBadge(int count, boolean dotOnly) {
        setText(dotOnly ? "" : String.valueOf(count));
    }
}
