/*
 * Builds a bottom-anchored popup menu as a vertical LinearLayout inside a full-width PopupWindow.
 * Callers append rows with addItem and addDismissItem, each inflated from the same item layout and
 * placed in call order, then call show. A tap on any row ends with popupWindow.dismiss, including
 * rows added without a listener.
 */
package app.valmedex.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import util.DimensionUtils;
import inflater.ViewInflater;

public final class PopupMenuHelper {
  @NotNull
  public final Context context;
  @NotNull
  public LinearLayout container;
  @NotNull
  public PopupWindow popupWindow;

  public PopupMenuHelper(@NotNull Context context) {
    this.context = context;
    LinearLayout linearLayout = new LinearLayout(context);
    this.container = linearLayout;
    linearLayout.setOrientation(LinearLayout.VERTICAL);
    this.container.setBackground(context.getResources().getDrawable(2131232547));
    // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. The true flag makes the window
    // focusable, so it takes focus while shown.
    this.popupWindow = new PopupWindow(this.container, -1, -2, true);
    // Only bottom padding is added, 16dp converted to pixels for this context's density.
    this.container.setPadding(0, 0, 0, DimensionUtils.dpToPx(context, 16.0f));
  }

  public final void addItem(@NotNull String title, int iconResId, @Nullable View.OnClickListener onClickListener) {
    if (!PatchProxy.applyVoidObjectIntObject(PopupMenuHelper.class, "4", this, title, iconResId, onClickListener)) {
      View popupItem = ViewInflater.inflate(this.context, 2131558991);
      ((TextView) popupItem.findViewById(R.id.valmedex_popup_item_name)).setText(title);
      ImageView icon = (ImageView) popupItem.findViewById(R.id.valmedex_popup_item_icon);
      icon.setImageResource(iconResId);
      // The icon is made visible explicitly; addDismissItem never touches the icon, so that row
      // keeps whatever visibility the layout inflates with.
      icon.setVisibility(View.VISIBLE);
      // Wrapping in PopupItemClickListener allows onClickListener to be null; the row still closes
      // the popup.
      popupItem.setOnClickListener(new PopupItemClickListener(onClickListener, this));
      this.container.addView(popupItem);
    }
  }

  public final void addDismissItem() {
    if (!PatchProxy.applyVoid(this, PopupMenuHelper.class, "7")) {
      View popupItem = ViewInflater.inflate(this.context, 2131558991);
      ((LinearLayout) popupItem.findViewById(R.id.rl_content)).setBackground(new ColorDrawable(0));
      ((TextView) popupItem.findViewById(R.id.valmedex_popup_item_name)).setText(this.context.getResources().getString(R.string.cancel));
      // The cancel row has a transparent rl_content background, a 0 color, and its listener only
      // dismisses, running no caller action.
      this.container.addView(popupItem);
      popupItem.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
          if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
            return;
          }
          PopupMenuHelper.this.popupWindow.dismiss();
        }
      });
    }
  }

  /**
   * The view only supplies the window to show in, at the bottom with no offset.
   */
  public final void show(@NotNull View view) {
    if (!PatchProxy.applyVoidOneRefs(view, this, PopupMenuHelper.class, "9")) {
      this.popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }
  }
}
