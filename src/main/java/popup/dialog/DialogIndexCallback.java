package popup.dialog;

import android.view.View;

import com.kwai.library.widget.popup.dialog.KSDialog;

public interface DialogIndexCallback {

  /**
   * Unlike the dialog, the view carries no annotation here.
   */
  void onIndex(@g0.a_2 KSDialog dialog, View view, int index);
}
