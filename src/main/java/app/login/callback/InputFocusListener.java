/*
 * Reacts to focus changes on the phone input: the clear button is shown only while the field is
 * focused and holds text, and the input layout's background switches between a focused and an
 * unfocused look.
 */
package app.login.callback;

import android.graphics.drawable.ShapeDrawable;
import android.view.View;
import android.widget.EditText;

import com.velbeno.login.userlogin.presenter.PhoneInputPresenter;

import util.DimensionUtils;
import util.StringUtils2;

public final class InputFocusListener implements View.OnFocusChangeListener {
    public final PhoneInputPresenter presenter;

    public InputFocusListener(PhoneInputPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        EditText phoneEdit = this.presenter.phoneEdit;
        if (phoneEdit != null) {
            View clearButton = this.presenter.removePhoneButton;
            if (clearButton != null) {
                // Example: focused with "12" typed gives VISIBLE; focused but empty, or any text
                // while unfocused, gives GONE.
                DimensionUtils.setVisibility(clearButton, hasFocus && !StringUtils2.isEmpty(phoneEdit.getText()) ? View.VISIBLE : View.GONE, true);
            }
        }
        if (hasFocus) {
            // A drawable set on the presenter takes priority over the default focused resource;
            // losing focus always applies the other resource.
            ShapeDrawable background = this.presenter.inputBackground;
            if (background != null) {
                this.presenter.phoneInputLayout.setBackground(background);
            } else {
                this.presenter.phoneInputLayout.setBackgroundResource(2131231029);
            }
        } else {
            this.presenter.phoneInputLayout.setBackgroundResource(2131230992);
        }
    }
}
