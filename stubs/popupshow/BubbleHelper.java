// Stand-in for the show call of the maker's popup library, which no registry serves: shows the
// built bubble as a popup window with its text next to the anchor, closes it after its duration,
// and tells its dismiss listener.
package popupshow;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import popup.BubbleBuilder;

public final class BubbleHelper {
    private BubbleHelper() {
    }

    public static PopupWindow show(BubbleBuilder builder) {
        if (builder.activity == null || builder.anchorView == null || builder.activity.isFinishing()) {
            return null;
        }
        TextView textView = new TextView(builder.activity);
        textView.setText(builder.text);
        textView.setTextColor(Color.WHITE);
        int padding = (int) (8 * builder.activity.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setBackgroundColor(0xE6333333);
        PopupWindow window = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(builder.outsideTouchDismiss);
        if (builder.cancelable) {
            textView.setOnClickListener(v -> window.dismiss());
        }
        if (builder.onDismissListener != null) {
            window.setOnDismissListener(builder.onDismissListener);
        }
        window.showAsDropDown(builder.anchorView, builder.offsetX, builder.offsetY);
        if (builder.duration > 0) {
            textView.postDelayed(() -> {
                if (window.isShowing()) {
                    window.dismiss();
                }
            }, builder.duration);
        }
        return window;
    }
}
