/*
 * Deferred task that scrolls the config's recycler view to a stored position. The list is read
 * only when the task runs.
 */
package popup.dialog;

import com.kwai.library.widget.popup.dialog.KSDialog;

public final class ScrollRunnable implements Runnable {

  public final KSDialog.Config holder;
  public final int position;

  public ScrollRunnable(KSDialog.Config holder, int position) {
    this.holder = holder;
    this.position = position;
  }

  @Override
  public final void run() {
    holder.recyclerView.scrollToPosition(position);
  }
}
