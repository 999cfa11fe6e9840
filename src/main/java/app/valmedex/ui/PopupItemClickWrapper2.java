/*
 * Click wrapper that runs the given listener first and only then dismisses the PopupMenuHelper's
 * popup window.
 */
package app.valmedex.ui;

import android.view.View;

import com.kwai.robust.PatchProxy;

public final class PopupItemClickWrapper2 implements View.OnClickListener {
  public final View.OnClickListener listener;
  public final PopupMenuHelper popup;

  public PopupItemClickWrapper2(View.OnClickListener onClickListener, PopupMenuHelper popupMenuHelper) {
    this.listener = onClickListener;
    this.popup = popupMenuHelper;
  }

  @Override
  public final void onClick(View view) {
    if (!PatchProxy.applyVoidOneRefs(view, this, PopupItemClickWrapper2.class, "1")) {
      // listener is called without a null check and must be non-null; if it throws, the dismiss is
      // skipped and the popup stays shown.
      this.listener.onClick(view);
      this.popup.popupWindow.dismiss();
    }
  }
}
