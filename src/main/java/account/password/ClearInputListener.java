/*
 * Empties the password field when the clear icon is tapped, hiding the icon first; it acts on
 * views that ResetPasswordPresenter assigns in doBindView, so it must not run before binding.
 */
package account.password;

import android.view.View;

import com.kwai.robust.PatchProxy;

import java.util.Objects;

public final class ClearInputListener implements View.OnClickListener {
    public final ResetPasswordPresenter presenter;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ResetPasswordPresenter resetPasswordPresenter = this.presenter;
        Objects.requireNonNull(resetPasswordPresenter);
        // Returns early, changing nothing, when the PatchProxy call reports true.
        if (PatchProxy.applyVoid(resetPasswordPresenter, ResetPasswordPresenter.class, "6")) {
            return;
        }
        // Clearing the text also fires the presenter's text watcher, which disables confirm.
        resetPasswordPresenter.clearIcon.setVisibility(View.GONE);
        resetPasswordPresenter.passwordEdit.setText("");
    }

    public ClearInputListener(ResetPasswordPresenter resetPasswordPresenter) {
        this.presenter = resetPasswordPresenter;
    }
}
