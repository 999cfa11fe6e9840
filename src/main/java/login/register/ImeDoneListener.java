/*
 * Lets the keyboard's Done action submit the form when the submit button is enabled, and logs a
 * "done" element click first.
 */
package login.register;

import android.view.KeyEvent;
import android.widget.TextView;

public final class ImeDoneListener implements TextView.OnEditorActionListener {
    public final RegisterUserInfoPresenter presenter;

    public ImeDoneListener(RegisterUserInfoPresenter registerUserInfoPresenter) {
        this.presenter = registerUserInfoPresenter;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event){
        RegisterUserInfoPresenter p = this.presenter;
        // 6 is EditorInfo.IME_ACTION_DONE; the enabled check ties Done to the state the nickname
        // watcher sets.
        if(6 == actionId && p.loginButton.isEnabled()) {
            p.fragment.logElementClick("done");
            p.submitUserInfo();
        }

        // Returning false leaves the action unconsumed, so the editor's default Done handling
        // still runs.
        return false;
    }
}
