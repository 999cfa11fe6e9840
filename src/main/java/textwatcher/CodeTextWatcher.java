/*
 * Watches the verification-code field of the email registration fragment and calls back into it
 * after each edit.
 */
package textwatcher;

import android.text.Editable;
import android.text.TextWatcher;

import com.velbeno.login.userlogin.fragment.ValmedexEmailRegisterFragment;

/** Typing in the code field clears the last error; the sixth digit submits the registration. */
public final class CodeTextWatcher implements TextWatcher {

    public final ValmedexEmailRegisterFragment fragment;

    public CodeTextWatcher(ValmedexEmailRegisterFragment fragment) {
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
        if (s.length() > 0) {
            fragment.resetErrorState();
        }
        // Only a length of exactly six submits, so a seventh character does not submit again, but
        // deleting one and retyping it submits once more. At six, the error reset runs first.
        if (s.length() == 6) {
            fragment.submitRegistration();
        }
    }
}
