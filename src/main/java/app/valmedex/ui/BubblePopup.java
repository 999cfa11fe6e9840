/*
 * Inflates a bubble layout for the given activity and wraps it in a popup window. It keeps
 * references to the arrow view and the container frame so callers can fill and position the bubble
 * after construction.
 */
package app.valmedex.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.kwai.kling.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class BubblePopup {
    @NotNull
    public final Activity activity;
    @NotNull
    public View arrowView;
    @NotNull
    public View bubbleView;
    @NotNull
    public FrameLayout container;
    /**
     * The constructor never assigns this field, so it stays null until other code writes it.
     */
    public View anchorView;
    @NotNull
    public PopupWindow popupWindow;

    public BubblePopup(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        // The layout is inflated with a null parent, so no parent layout params apply until the
        // popup window hosts the view.
        View inflate = LayoutInflater.from(activity).inflate(2131559072, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.bubbleView = inflate;
        View findViewById = inflate.findViewById(R.id.valmedex_bubble_top_arrow);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.arrowView = findViewById;
        // The fourth argument, true, makes the popup focusable, so it takes input focus while it
        // is shown.
        this.popupWindow = new PopupWindow(this.bubbleView, -1, -2, true);
        View findViewById2 = this.bubbleView.findViewById(R.id.klign_bubble_window_container);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        // The cast throws ClassCastException if this id resolves to a view that is not a
        // FrameLayout.
        this.container = (FrameLayout) findViewById2;
    }
}
