/*
 * Callback interface that receives a non-null dialog and a non-null view.
 */
package popup.dialog;

import android.view.View;

import androidx.annotation.NonNull;

import com.kwai.library.widget.popup.dialog.KSDialog;

public interface DialogViewCallback {

  void onAction(@NonNull KSDialog dialog, @NonNull View view);
}
