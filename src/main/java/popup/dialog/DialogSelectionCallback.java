package popup.dialog;

import com.kwai.library.widget.popup.dialog.KSDialog;

import java.util.List;

public interface DialogSelectionCallback {

  /**
   * Receives the dialog and a list of integers.
   */
  void onSelect(@g0.a_2 KSDialog dialog, @g0.a_2 List<Integer> integers);
}
