/*
 * Keeps the confirm button's enabled state in step with the email field. Binding looks up the
 * field, registers a text watcher and runs the check once, and unbinding removes the watcher
 * again.
 */
package resetpassword;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.widget.EditText;

import com.kwai.kling.R;
import com.smile.gifmaker.mvps.presenter.PresenterV2;

/**
 * The email form of the first reset step: the confirm button is enabled only while the field
 * holds an email address (surrounding spaces ignored).
 */
public class ResetPasswordFormPresenter extends PresenterV2 {

    private EditText emailEt;
    private final TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateConfirm();
        }
    };

    @Override
    public void onBind() {
        super.onBind();
        emailEt = getRootView().findViewById(R.id.login_name_et);
        emailEt.addTextChangedListener(watcher);
        // Runs the check at bind time, so text already in the field sets the button before any
        // edit.
        updateConfirm();
    }

    @Override
    public void onUnbind() {
        // Removes the watcher before the base unbind, so later edits no longer trigger the check.
        emailEt.removeTextChangedListener(watcher);
        super.onUnbind();
    }

    private void updateConfirm() {
        String email = emailEt.getText().toString().trim();
        getRootView().findViewById(R.id.confirm_btn).setEnabled(Patterns.EMAIL_ADDRESS.matcher(email).matches());
    }
}
