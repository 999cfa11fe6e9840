/*
 * Click wrapper that calls the given listener and then dismisses the popup window of the given
 * PopupMenuHelper.
 */
package app.valmedex.ui;

import android.view.View;

import com.kwai.robust.PatchProxy;

public final class PopupItemClickWrapper implements View.OnClickListener {
  public final View.OnClickListener listener;
  public final PopupMenuHelper popup;

  public PopupItemClickWrapper(View.OnClickListener onClickListener, PopupMenuHelper popupMenuHelper) {
    this.listener = onClickListener;
    this.popup = popupMenuHelper;
  }

  @Override
  public final void onClick(View view) {
    if (!PatchProxy.applyVoidOneRefs(view, this, PopupItemClickWrapper.class, "1")) {
      // There is no null check here, so listener must be non-null, and an exception it throws
      // skips the dismiss and leaves the popup open.
      this.listener.onClick(view);
      this.popup.popupWindow.dismiss();
    }
  }
}
