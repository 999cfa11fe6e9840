/*
 * Presenter that shows the forget-password link on the login page and wires up its click handler.
 * doBindView looks up the link and the account field. onBind then copies the account text into
 * account, makes the link visible and sets a ForgetPasswordClickListener. For this to work,
 * doBindView must run before onBind.
 */
package login.page;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.smile.gifmaker.mvps.presenter.PresenterV2;

import util.StringUtils2;
import util.ViewFinder;
import util.DimensionUtils;

public class ForgetPasswordPresenter extends PresenterV2 {
    public String account;
    public EditText accountEdit;
    public TextView forgetPasswordView;
    public String initialAccount;

    public ForgetPasswordPresenter() {
        if (!PatchProxy.applyVoid(this, ForgetPasswordPresenter.class, "1")) {
            this.account = "";
            this.initialAccount = StringUtils2.textOf(this.accountEdit).toString();
        }
    }

    @Override
    public void doBindView(View view) {
        if (!PatchProxy.applyVoidOneRefs(view, this, ForgetPasswordPresenter.class, "2")) {
            this.forgetPasswordView = (TextView) ViewFinder.findById(view, R.id.forget_password);
            this.accountEdit = (EditText) ViewFinder.findById(view, R.id.login_name_et);
        }
    }

    @Override
    public void onBind() {
        if (!PatchProxy.applyVoid(this, ForgetPasswordPresenter.class, "3")) {
            if (!PatchProxy.applyVoid(this, ForgetPasswordPresenter.class, "4")) {
                EditText editText = this.accountEdit;
                // The account text is copied only when both the field and initialAccount are
                // non-null. Otherwise account keeps its empty default, and an empty mail is sent
                // on click.
                if (editText != null && this.initialAccount != null) {
                    this.account = editText.getText().toString();
                }
                DimensionUtils.setViewVisibility(0, this.forgetPasswordView);
            }
            if (!PatchProxy.applyVoid(this, ForgetPasswordPresenter.class, "5")) {
                // The listener reads account only when clicked, so a tap uses the text captured
                // during this bind.
                this.forgetPasswordView.setOnClickListener(new ForgetPasswordClickListener(this));
            }
        }
    }
}
