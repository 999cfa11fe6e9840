package textwatcher;

import android.text.Editable;
import android.text.TextWatcher;

import com.velbeno.login.userlogin.fragment.ValmedexEmailRegisterFragment;

/** Any change to the email or a password field re-checks whether the page can go on. */
public final class InputTextWatcher implements TextWatcher {

    public final ValmedexEmailRegisterFragment fragment;

    public InputTextWatcher(ValmedexEmailRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.updateNextButtonState();
    }
}
