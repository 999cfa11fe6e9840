/*
 * Callback interface that receives the host Activity and the Popup at three points: showing, shown
 * and dismissed, all with non-null arguments.
 */
package popup.internal;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.kwai.library.widget.popup.common.Popup;

public interface PopupLifecycleListener {

    void onPopupShowing(@NonNull Activity activity, @NonNull Popup popup);

    void onPopupShown(@NonNull Activity activity, @NonNull Popup popup);

    void onPopupDismissed(@NonNull Activity activity, @NonNull Popup popup);
}
