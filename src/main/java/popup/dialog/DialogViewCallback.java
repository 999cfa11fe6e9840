package popup.dialog;

import android.view.View;

import com.kwai.library.widget.popup.dialog.KSDialog;

public interface DialogViewCallback {

  /**
   * Receives the dialog and the view involved.
   */
  void onAction(@g0.a_2 KSDialog dialog, @g0.a_2 View view);
}
