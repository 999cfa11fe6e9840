/*
 * Drives the reset-password screen. doInject reads the reset token and the optional auth token,
 * doBindView looks up the views and wires the confirm and clear listeners, and onBind configures
 * those views and watches the password field. Because onBind dereferences the view fields,
 * doBindView must run first. The confirm button starts disabled and is enabled only by the text
 * watcher. The listener and callback classes in this package read and change the public fields
 * here.
 */
package account.password;

import util.DimensionUtils;
import util.StringUtils2;
import utils.TouchAreaUtils;
import util.ViewFinder;

import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import app.exception.AppContext;
import app.log.report.EventLogUtils;
import app.loginpopup.PasswordValidation;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.login.util.LoginUtils;

import widget.SimpleTextWatcher;

import prefs.AccountPrefs;

import app.context.AppContextHolder;

public class ResetPasswordPresenter extends PresenterV2 {
    public ImageView clearIcon;
    public Button confirmButton;
    public TextView countryCodeText;
    public EditText passwordEdit;
    public TextView passwordAlert;
    public TextView phoneNumText;
    /**
     * Required value injected under RESET_PASSWORD_TOKEN and sent as resetToken.
     */
    public String resetToken;
    public Switch showPasswordSwitch;
    /**
     * Null when no RESET_PASSWORD_AUTH_TOKEN was supplied.
     */
    public String authToken;

    @Override
    public void onBind() {
        if (PatchProxy.applyVoid(this, ResetPasswordPresenter.class, "3")) {
            return;
        }
        this.confirmButton.setEnabled(false);
        // The button width is 60% of the screen width less 38dp; for example, a 1080 px screen at
        // density 3 gives (1080 − 114) × 0.6 = 579.6, truncated to 579 px.
        int availableWidth = DimensionUtils.getScreenWidth(AppContextHolder.appContext) - AppContext.dpToPx(38.0f);
        this.confirmButton.getLayoutParams().width = (int) (availableWidth * 0.6f);
        int touchPadding = DimensionUtils.dpToPx(getActivity(), 3.0f);
        // Grows the switch's tap area by 3dp on each side.
        TouchAreaUtils.expandTouchArea(this.showPasswordSwitch, touchPadding, touchPadding, touchPadding, touchPadding);
        this.countryCodeText.setText(AccountPrefs.getCountryCode());
        this.phoneNumText.setText(LoginUtils.maskPhoneNumber(AccountPrefs.getPhoneNumber()));
        // The switch is reset before its listener is attached, so this call does not reach
        // PasswordVisibilityListener.
        this.showPasswordSwitch.setChecked(false);
        this.showPasswordSwitch.setOnCheckedChangeListener(new PasswordVisibilityListener(this));
        this.passwordEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (PatchProxy.applyVoidOneRefs(editable, this, getClass(), "1") || editable == null) {
                    return;
                }
                // Confirm is enabled only for at least 8 characters that also pass
                // PasswordValidation.hasLetterAndDigit; a seven-character entry never qualifies,
                // whatever it contains.
                ResetPasswordPresenter.this.confirmButton.setEnabled(!StringUtils2.isEmpty(editable.toString()) && editable.toString().length() >= 8 && PasswordValidation.hasLetterAndDigit(editable.toString()));
                ResetPasswordPresenter.this.clearIcon.setVisibility(editable.toString().length() > 0 ? 0 : 8);
                // The alert is hidden for an empty field or an acceptable password and shown only
                // for partial input, so it does not appear before typing starts; INVISIBLE keeps
                // its layout space.
                ResetPasswordPresenter.this.passwordAlert.setVisibility((StringUtils2.isEmpty(editable.toString()) || (editable.toString().length() >= 8 && PasswordValidation.hasLetterAndDigit(editable.toString()))) ? 4 : 0);
            }
        });
        DimensionUtils.showSoftInput(getContext(), this.passwordEdit, true);
    }

    @Override
    public void doInject() {
        if (PatchProxy.applyVoid(this, ResetPasswordPresenter.class, "1")) {
            return;
        }
        this.resetToken = (String) inject("RESET_PASSWORD_TOKEN");
        this.authToken = (String) injectIfPresent("RESET_PASSWORD_AUTH_TOKEN");
    }

    public final void setLoadingState(int i) {
        if (PatchProxy.applyVoidInt(ResetPasswordPresenter.class, "8", this, i)) {
            return;
        }
        float f = EventLogUtils.randomFloat;
    }

    @Override // com.smile.gifmaker.mvps.presenter.PresenterV2
    public void doBindView(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, ResetPasswordPresenter.class, "2")) {
            return;
        }
        this.countryCodeText = (TextView) ViewFinder.findById(view, R.id.country_code);
        this.phoneNumText = (TextView) ViewFinder.findById(view, R.id.phone_num);
        this.passwordEdit = (EditText) ViewFinder.findById(view, R.id.new_password_et);
        this.showPasswordSwitch = (Switch) ViewFinder.findById(view, R.id.show_psd_btn);
        this.confirmButton = (Button) ViewFinder.findById(view, R.id.confirm_btn);
        this.clearIcon = (ImageView) ViewFinder.findById(view, R.id.icon_clear);
        this.passwordAlert = (TextView) ViewFinder.findById(view, R.id.password_alert);
        // Both listeners get this presenter, so they act on the fields assigned just above.
        ViewFinder.bindClick(view, new ConfirmClickListener(this), R.id.confirm_btn);
        ViewFinder.bindClick(view, new ClearInputListener(this), R.id.icon_clear);
    }
}
