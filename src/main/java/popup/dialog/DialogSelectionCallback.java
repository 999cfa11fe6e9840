/*
 * Callback interface that receives a dialog and a list of integers, both non-null.
 */
package popup.dialog;

import com.kwai.library.widget.popup.dialog.KSDialog;

import java.util.List;

public interface DialogSelectionCallback {

  void onSelect(@androidx.annotation.NonNull KSDialog dialog, @androidx.annotation.NonNull List<Integer> integers);
}
