package popup.dialog;

import android.view.View;

import com.kwai.library.widget.popup.dialog.KSDialog;

public interface DialogTextCallback {

  /**
   * Receives the dialog, a view and a text value.
   */
  void onText(@g0.a_2 KSDialog dialog, @g0.a_2 View view, @g0.a_2 CharSequence text);
}
