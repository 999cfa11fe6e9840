package container;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kwai.kling.R;

import krn.memory.KrnLaunchModel;

import statusbar.StatusBarUtils;
import ui.title.ButtonStyle;

/**
 * Builds the top bar of a KRN page's root view: a back button with the style's icon that closes the
 * page without animation. The icon's art is a plain placeholder, so the button shows its word beside it.
 * A page in its own screen (KwaiRnActivity marks its launch options' containerSource) is laid under
 * the status bar, as the app's windows are (it targets Android 15), so its button sits below the bar.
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
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        if ("kwai_rn_activity".equals(launchModel.getLaunchOptions().getString("containerSource"))) {
            params.topMargin = StatusBarUtils.getStatusBarHeight(root.getContext());
        }
        root.addView(backButton, params);
    }

    /** The top bar's back button. */
    public TextView getTopBar() {
        return backButton;
    }
}
