package container;

import android.view.ViewGroup;
import android.widget.ImageView;

import krn.memory.KrnLaunchModel;

import ui.title.ButtonStyle;

/**
 * Builds the top bar of a KRN page's root view: a back button with the style's icon that closes the
 * page without animation.
 */
public class KrnViewHelper {
    private final ImageView backButton;

    public KrnViewHelper(KrnContext page, ViewGroup root, KrnLaunchModel launchModel, ButtonStyle style) {
        backButton = new ImageView(root.getContext());
        backButton.setImageDrawable(style.icon);
        backButton.setOnClickListener(v -> page.close(false));
        root.addView(backButton, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** The top bar's back button. */
    public ImageView getTopBar() {
        return backButton;
    }
}
