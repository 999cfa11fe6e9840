// Stand-in for the UI kit's text weight helper: gives the text view's typeface the weight (400
// regular, 500 medium) at once, without animating.
package b42;

import android.graphics.Typeface;
import android.os.Build;
import android.widget.TextView;

public final class TextStyleAnimator {
    private TextStyleAnimator() {
    }

    public static void animateTextWeight(int weight, TextView textView) {
        Typeface base = textView.getTypeface() != null ? textView.getTypeface() : Typeface.DEFAULT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            textView.setTypeface(Typeface.create(base, weight, false));
        } else {
            textView.setTypeface(base, weight >= 500 ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
