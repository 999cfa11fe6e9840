package app.login.callback;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.velbeno.login.userlogin.presenter.ResetPasswordPresenter;

// The IME go action submits when the confirm button is enabled.
public final class ImeActionListener implements TextView.OnEditorActionListener {
    public final ResetPasswordPresenter presenter;
    public ImeActionListener(ResetPasswordPresenter presenter) { this.presenter = presenter; }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        ResetPasswordPresenter presenter = this.presenter;
        // The keyboard path submits only under the same enabled gate as the confirm button.
        if (EditorInfo.IME_ACTION_GO == actionId && presenter.finishButton.isEnabled()) {
            presenter.submit();
        }
        return false; // returns false so the IME still performs its default action
    }
}
