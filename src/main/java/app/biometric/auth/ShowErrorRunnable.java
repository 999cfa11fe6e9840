/*
 * Puts the popup into its error state on the main thread. It disables the negative button and
 * recolours the title, using the lockout text for BiometricPrompt codes 7 and 9 and the default
 * title otherwise. It then cancels the system prompt and dismisses the popup one second later.
 * Nothing happens while popup or its view is null.
 */
package app.biometric.auth;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.kwai.kling.R;

import app.facerecognition.FaceLogger;

public final class ShowErrorRunnable implements Runnable {
    public final BiometricAuthDialog owner;
    public final int errorCode;

    public ShowErrorRunnable(BiometricAuthDialog owner, int errorCode) {
        this.owner = owner;
        this.errorCode = errorCode;
    }

    @Override
    public final void run() {
        BiometricAuthDialog owner = this.owner;
        int errorCode = this.errorCode;
        if (owner.popup != null) {
            View contentView = owner.popup.getView();
            if (contentView != null) {
                TextView title = contentView.findViewById(R.id.title);
                TextView negative = contentView.findViewById(R.id.negative);
                negative.setEnabled(false);
                title.setTextColor(owner.activity.getResources().getColor(
                        R.color.show_title));
                FaceLogger.logInfo("refresh time: " + System.currentTimeMillis());
                if (errorCode == 7 || errorCode == 9) {
                    title.setText(R.string.show_error_title);
                } else {
                    title.setText(R.string.show_title);
                }
                // Cancelling here closes the system prompt even when the error came from the
                // popup's own cancel button.
                owner.biometricPrompt.cancelAuthentication();
                (new Handler(Looper.getMainLooper())).postDelayed(new DelayedPopupDismissAlt(owner), 1000L);
            }
        }
    }
}
