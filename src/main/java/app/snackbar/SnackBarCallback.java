/*
 * Single-method callback that is handed a non-null snack bar widget.
 */
package app.snackbar;

import com.kwai.library.widget.popup.snackbar.KwaiSnackBar;

public interface SnackBarCallback {

    void onSnackBar(@androidx.annotation.NonNull KwaiSnackBar kwaiSnackBar);
}
