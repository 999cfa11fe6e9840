package container;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.kwai.kling.R;

import krn.memory.KrnLaunchModel;

import statusbar.StatusBarUtils;
import ui.title.ButtonStyle;
import util.DimensionUtils;

/**
 * Builds the top bar of a KRN page's root view: a back button with the style's icon that closes the
 * page without animation. The icon's art is a plain placeholder, so the button shows its word beside it.
 * It is laid as a title bar's left button (the web pages' {@code KwaiActionBar}): 48dp tall, the icon 12dp in.
 * The app's windows are laid under the status bar (it targets Android 15), so where the page's top lies
 * under the bar (a page in its own screen, a sheet as tall as the screen) the button sits below it.
 */
public class KrnViewHelper {
    private final TextView backButton;

    public KrnViewHelper(KrnContext page, ViewGroup root, KrnLaunchModel launchModel, ButtonStyle style) {
        backButton = new TextView(root.getContext());
        backButton.setCompoundDrawablesRelativeWithIntrinsicBounds(style.icon, null, null, null);
        backButton.setText(R.string.krn_back);
        backButton.setGravity(Gravity.CENTER_VERTICAL);
        float density = root.getResources().getDisplayMetrics().density;
        backButton.setMinHeight((int) (48 * density));
        backButton.setPadding((int) (12 * density), 0, (int) (12 * density), 0);
        backButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        backButton.setTextColor(0xFF212121);
        backButton.setCompoundDrawablePadding((int) (6 * root.getResources().getDisplayMetrics().density));
        backButton.setOnClickListener(v -> page.close(false));
        root.addView(backButton, new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // A sheet slides without laying the page out again, so the room is measured before each frame;
        // a frame whose room changed is laid out again before it is drawn. A window as tall as the
        // screen starts at its top; a shorter one (a sheet's) lies below the bar.
        ViewTreeObserver.OnPreDrawListener belowStatusBar = () -> {
            int[] rootAt = new int[2];
            root.getLocationInWindow(rootAt);
            int room = root.getRootView().getHeight() < DimensionUtils.getScreenHeight(root.getContext()) ? 0
                    : Math.max(0, StatusBarUtils.getStatusBarHeight(root.getContext()) - rootAt[1]);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) backButton.getLayoutParams();
            if (params.topMargin == room) {
                return true;
            }
            params.topMargin = room;
            backButton.setLayoutParams(params);
            return false;
        };
        backButton.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                view.getViewTreeObserver().addOnPreDrawListener(belowStatusBar);
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                view.getViewTreeObserver().removeOnPreDrawListener(belowStatusBar);
            }
        });
        if (backButton.isAttachedToWindow()) {
            backButton.getViewTreeObserver().addOnPreDrawListener(belowStatusBar);
        }
    }

    /** The top bar's back button. */
    public TextView getTopBar() {
        return backButton;
    }
}
