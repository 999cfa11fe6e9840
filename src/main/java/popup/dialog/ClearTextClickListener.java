/*
 * Click handler that empties the dialog's edit text, focuses it and shows the soft keyboard with
 * zero delay.
 */
package popup.dialog;

import android.view.View;

import com.kwai.library.widget.popup.common.KeyboardHelper;
import com.kwai.library.widget.popup.dialog.KSDialog;

public final class ClearTextClickListener implements View.OnClickListener {

  public final KSDialog dialog;

  public ClearTextClickListener(KSDialog ksDialog) {
    dialog = ksDialog;
  }

  @Override
  public final void onClick(View v) {
    KSDialog d = dialog;
    d.editText.setText("");
    d.editText.requestFocus();
    KeyboardHelper.showKeyboard(d.editText, 0L);
  }
}
