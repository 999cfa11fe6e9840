// Stand-in for the UI kit's safe-area helper: moves the view's content below the status bar,
// keeping its other paddings.
package b42;

import android.view.View;

public final class SafeAreaStyler {
    private SafeAreaStyler() {
    }

    public static void applyTopInset(int statusBarHeight, View view) {
        view.setPadding(view.getPaddingLeft(), statusBarHeight, view.getPaddingRight(), view.getPaddingBottom());
    }
}
