/*
 * Resets the title after a rejected attempt. The colour returns to the normal title colour, and
 * the text becomes the dialog's custom title or the default string when none was given. Unlike the
 * success and error runnables, it leaves the prompt running and the popup open. It does nothing
 * while popup or its view is null.
 */
package app.biometric.auth;

import android.view.View;
import android.widget.TextView;

import com.kwai.kling.R;

public final class ShowTitleRunnable implements Runnable {
    public final BiometricAuthDialog owner;

    public ShowTitleRunnable(BiometricAuthDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        BiometricAuthDialog owner = this.owner;
        if (owner.popup != null) {
            View contentView = owner.popup.getView();
            if (contentView != null) {
                TextView title = (TextView) contentView.findViewById(R.id.title);
                title.setTextColor(owner.activity.getResources().getColor(
                        R.color.show_title));
                if (owner.title != null) {
                    title.setText(owner.title);
                } else {
                    title.setText(R.string.show_title);
                }
            }
        }
    }
}
