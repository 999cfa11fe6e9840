package container;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kwai.kling.R;

import krn.memory.KrnLaunchModel;

import ui.title.ButtonStyle;

/**
 * Builds the top bar of a KRN page's root view: a back button with the style's icon that closes the
 * page without animation. The icon's art is a plain placeholder, so the button shows its word beside it.
 */
public class KrnViewHelper {
    private final TextView backButton;

    public KrnViewHelper(KrnContext page, ViewGroup root, KrnLaunchModel launchModel, ButtonStyle style) {
        backButton = new TextView(root.getContext());
        backButton.setCompoundDrawablesRelativeWithIntrinsicBounds(style.icon, null, null, null);
        backButton.setText(R.string.krn_back);
        backButton.setGravity(Gravity.CENTER_VERTICAL);
        backButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        backButton.setTextColor(0xFF212121);
        backButton.setCompoundDrawablePadding((int) (6 * root.getResources().getDisplayMetrics().density));
        backButton.setOnClickListener(v -> page.close(false));
        root.addView(backButton, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** The top bar's back button. */
    public TextView getTopBar() {
        return backButton;
    }
}
