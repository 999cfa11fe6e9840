package footer;

import android.content.Context;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * The footer of a home tab's content: the space under it that the system navigation bar takes. The
 * content view keeps its own bottom padding and adds the bar's height to it, so its last rows are
 * not hidden behind the bar.
 */
public final class FooterComponent {
    private FooterComponent() {
    }

    public static void attach(Context context, View contentView) {
        int paddingBottom = contentView.getPaddingBottom();
        ViewCompat.setOnApplyWindowInsetsListener(contentView, (view, insets) -> {
            int bar = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), paddingBottom + bar);
            return insets;
        });
        ViewCompat.requestApplyInsets(contentView);
    }
}
