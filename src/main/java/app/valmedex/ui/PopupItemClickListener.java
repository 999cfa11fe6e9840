/*
 * Row click wrapper used by PopupMenuHelper.addItem. It runs the row's listener if one was given,
 * then dismisses the helper's popup window, so the popup closes even for rows without a listener.
 */
package app.valmedex.ui;

import android.view.View;

import com.kwai.robust.PatchProxy;

public final class PopupItemClickListener implements View.OnClickListener {
  public final View.OnClickListener listener;
  public final PopupMenuHelper helper;

  public PopupItemClickListener(View.OnClickListener onClickListener, PopupMenuHelper popupMenuHelper) {
    this.listener = onClickListener;
    this.helper = popupMenuHelper;
  }

  @Override
  public final void onClick(View v) {
    if (!PatchProxy.applyVoidOneRefs(v, this, PopupItemClickListener.class, "1")) {
      if (this.listener != null) {
        this.listener.onClick(v);
      }
      this.helper.popupWindow.dismiss();
    }
  }
}
