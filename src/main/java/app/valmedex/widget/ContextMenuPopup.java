/*
 * Builds its rows in code inside a vertical white LinearLayout, which a full-width PopupWindow
 * wraps. Rows appear in the order addItem and addCancelButton are called, so a cancel row added
 * last sits at the bottom. showAtBottom places the popup at the bottom of the anchor's window.
 */
package app.valmedex.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A menu that slides up at the bottom of the screen: one row per item, then an optional cancel
 * row. Tapping a row closes the menu before its listener runs.
 */
public class ContextMenuPopup {
    public final Context context;
    public final LinearLayout itemContainer;
    public final PopupWindow popupWindow;

    public ContextMenuPopup(Context context) {
        this.context = context;
        itemContainer = new LinearLayout(context);
        itemContainer.setOrientation(LinearLayout.VERTICAL);
        itemContainer.setBackgroundColor(Color.WHITE);
        // MATCH_PARENT spans the width and WRAP_CONTENT fits the height to the rows. The final
        // true makes the popup focusable, so it receives key events such as back.
        popupWindow = new PopupWindow(itemContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // With the popup focusable, a touch outside it closes it.
        popupWindow.setOutsideTouchable(true);
    }

    public void addItem(String text, int iconRes, final View.OnClickListener listener) {
        TextView row = newRow(text);
        // An iconRes of 0 gives no icon. The icon sits at the start edge, which is mirrored in
        // right-to-left layouts.
        row.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu closes before the listener runs. With a null listener the row only
                // closes the menu.
                dismiss();
                if (listener != null) {
                    listener.onClick(view);
                }
            }
        });
        itemContainer.addView(row);
    }

    public void addCancelButton() {
        // The label is the platform's cancel string, so it follows the device language.
        TextView row = newRow(context.getString(android.R.string.cancel));
        row.setGravity(Gravity.CENTER);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        itemContainer.addView(row);
    }

    public void showAtBottom(View anchor) {
        // With BOTTOM gravity and offsets 0, 0, the menu is pinned to the bottom edge of the
        // anchor's window.
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    private TextView newRow(String text) {
        TextView row = new TextView(context);
        // 16 dp is converted to pixels by density and truncated by the int cast; at density 2.75
        // it gives 44 px.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        // The same gap separates the start icon from the text.
        row.setCompoundDrawablePadding(padding);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setTextColor(Color.BLACK);
        row.setText(text);
        return row;
    }
}
