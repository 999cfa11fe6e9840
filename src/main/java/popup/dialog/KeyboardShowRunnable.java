/*
 * Deferred task that shows the soft keyboard for the dialog's edit text after the stored delay.
 */
package popup.dialog;

import com.kwai.library.widget.popup.common.KeyboardHelper;
import com.kwai.library.widget.popup.dialog.KSDialog;

public final class KeyboardShowRunnable implements Runnable {

  public final KSDialog dialog;
  public final long delayMillis;

  public KeyboardShowRunnable(KSDialog dialog, long delayMillis) {
    this.dialog = dialog;
    this.delayMillis = delayMillis;
  }

  @Override
  public final void run() {
    KSDialog d = dialog;
    // The editText field is read when the task runs, so the keyboard targets whatever the field
    // holds at that time.
    KeyboardHelper.showKeyboard(d.editText, delayMillis);
  }
}
