/*
 * Switches the popup to its success state: the negative button is disabled, and the icon, title
 * colour and title text change. The system prompt is then cancelled, and DelayedPopupDismiss
 * closes the popup after one second. BiometricAuthDialog runs it before the signature is computed,
 * and it does nothing while popup or its view is null.
 */
package app.biometric.auth;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwai.kling.R;

public final class ShowSuccessRunnable implements Runnable {
    public final BiometricAuthDialog owner;

    public ShowSuccessRunnable(BiometricAuthDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        BiometricAuthDialog owner = this.owner;
        if (owner.popup != null) {
            View contentView = owner.popup.getView();
            if (contentView != null) {
                // With the button disabled, a later tap cannot report a cancel after success.
                contentView.findViewById(R.id.negative).setEnabled(false);
                ImageView icon = contentView.findViewById(R.id.icon);
                TextView title = contentView.findViewById(R.id.title);
                icon.setImageResource(R.drawable.show_success_icon);
                title.setTextColor(owner.activity.getResources().getColor(
                        R.color.show_success_title));
                title.setText(R.string.show_success_title);
                owner.biometricPrompt.cancelAuthentication();
                (new Handler(Looper.getMainLooper())).postDelayed(new DelayedPopupDismiss(owner), 1000L);
            }
        }
    }
}
