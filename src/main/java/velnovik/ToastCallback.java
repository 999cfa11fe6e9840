/*
 * Callback that receives the Toast whose window add failed with BadTokenException.
 */
package velnovik;

import android.widget.Toast;

import androidx.annotation.NonNull;

public interface ToastCallback {
    void onBadToken(@NonNull Toast toast);
}
