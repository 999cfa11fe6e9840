/*
 * Reacts to focus on the captcha input: the clear-captcha view is shown only while the field is
 * focused and holds text, and the phone info container's background switches between a focused and
 * an unfocused look.
 */
package app.login.callback;

import android.graphics.drawable.ShapeDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.velbeno.login.userlogin.presenter.LoginCaptchaPresenter;

import util.DimensionUtils;

public final class PhoneFocusListener implements View.OnFocusChangeListener {
    public final LoginCaptchaPresenter presenter;

    public PhoneFocusListener(LoginCaptchaPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        EditText codeEdit = this.presenter.captchaEdit;
        if (codeEdit != null) {
            View clearButton = this.presenter.clearCaptchaView;
            CharSequence codeText = codeEdit.getText();
            // Example: focused with "12" typed gives VISIBLE; losing focus hides it even if text
            // remains.
            DimensionUtils.setVisibility(clearButton, hasFocus && !TextUtils.isEmpty(codeText) ? View.VISIBLE : View.GONE, true);
        }
        if (hasFocus) {
            // A drawable set on the presenter overrides the default focused resource; losing focus
            // always applies the other resource.
            ShapeDrawable background = this.presenter.inputBackground;
            if (background != null) {
                this.presenter.phoneInfoContainer.setBackground(background);
            } else {
                this.presenter.phoneInfoContainer.setBackgroundResource(2131231029);
            }
        } else {
            this.presenter.phoneInfoContainer.setBackgroundResource(2131230992);
        }
    }
}
