package app.login.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.kwai.kling.R;
import com.kwai.library.widget.textview.SizeAdjustableTextView;
import com.velbeno.gifshow.image.KwaiImageView;

import org.jetbrains.annotations.NotNull;

import app.account.AccountPreferences;
import app.callback5.ActivityResultListener;
import app.exception.AppContext;
import app.login3.LoginProtocolHelper;
import app.login4.VisibilityListener;
import login4.OperatorLogin;
import loginmodel.LoginPageParams;

/**
 * The sheet offering one-key login with the number the operator gave for this phone: the masked
 * number, the one-key button, the way to the other logins and the agreement checkbox. The buttons
 * report on the one-key and other-login subjects, where the page's presenters act on them; a tap
 * on the checkbox saves the agreement and reports the new state on showSubject.
 */
public class OneKeyLoginDialog extends AbstractLoginPopup {
    /** The request code the login pages opened from here use; -1 for none. */
    public final int requestCode;
    /** The name the sheet is logged under. */
    public final String popupName;

    public OneKeyLoginDialog(@NotNull Context context, @NotNull VisibilityListener callback, @NotNull LoginPageParams loginParams,
            @NotNull ActivityResultListener cb, int requestCode, String popupName) {
        super(context, callback, loginParams, cb);
        this.requestCode = requestCode;
        this.popupName = popupName;
    }

    public static OneKeyLoginDialog create(Activity activity, LoginPageParams loginParams, VisibilityListener callback,
            ActivityResultListener cb, int requestCode, String popupName) {
        return new OneKeyLoginDialog(activity, callback, loginParams, cb, requestCode, popupName);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.login_one_key_dialog;
    }

    @Override
    public void onContentViewCreated(@NotNull View view) {
        ((TextView) view.findViewById(R.id.tv_security_phone)).setText(OperatorLogin.getPrePhone());
        Button oneKeyButton = view.findViewById(R.id.btn_onekey_login);
        oneKeyButton.setText(2131839687);
        oneKeyButton.setOnClickListener(v -> getOneKeyLoginBtnClickSubject().onNext(true));
        view.findViewById(R.id.btn_other_login_ways).setOnClickListener(v -> getOtherLoginBtnClickSubject().onNext(true));
        KwaiImageView checkbox = view.findViewById(R.id.protocol_checkbox);
        LoginProtocolHelper.updateCheckbox(checkbox);
        checkbox.setOnClickListener(v -> {
            boolean checked = !AccountPreferences.isAcceptLoginAgreement();
            AccountPreferences.setAcceptLoginAgreement(checked);
            LoginProtocolHelper.setCheckboxState(checkbox, checked);
            showSubject.onNext(checked);
        });
        LoginProtocolHelper.bindLoginAgreementText(view.getContext(), AppContext.getColor(2131103155), AppContext.getColor(2131103156),
                null, (SizeAdjustableTextView) view.findViewById(R.id.protocol_tip), null, loginParams);
    }
}
