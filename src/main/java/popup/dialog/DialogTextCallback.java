/*
 * Callback interface that receives a dialog, a view and a character sequence, all non-null.
 */
package popup.dialog;

import android.view.View;

import com.kwai.library.widget.popup.dialog.KSDialog;

public interface DialogTextCallback {

  void onText(@androidx.annotation.NonNull KSDialog dialog, @androidx.annotation.NonNull View view, @androidx.annotation.NonNull CharSequence text);
}
