/*
 * Callback interface that receives a non-null dialog, a view and an integer index.
 */
package popup.dialog;

import android.view.View;

import androidx.annotation.NonNull;

import com.kwai.library.widget.popup.dialog.KSDialog;

public interface DialogIndexCallback {

  void onIndex(@NonNull KSDialog dialog, View view, int index);
}
