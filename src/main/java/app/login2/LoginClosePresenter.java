/*
 * Wires up the login close button. doBindView finds the button in the root view, and initParams
 * reads the popup, the close-click subject and the page params from shared parameters by key.
 * onBind attaches a CloseClickListener, which reads the subject and the popup from this presenter.
 * onBind needs doBindView to have run first, since it uses the button without a null check.
 */
package app.login2;

import util.ViewFinder;

import android.view.View;
import android.widget.ImageView;

import com.kwai.kling.R;
import com.kwai.library.widget.popup.common.Popup;
import com.kwai.robust.PatchProxy;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import loginmodel.LoginPageParams;
import io.reactivex.subjects.PublishSubject;

public class LoginClosePresenter extends PresenterV2 {
    public PublishSubject<Boolean> closeClickSubject;
    public ImageView closeButton;
    public Popup popup;
    public LoginPageParams loginParams;

    @Override
    public void onBind() {
        if (PatchProxy.applyVoid(this, LoginClosePresenter.class, "3")) {
            return;
        }
        this.closeButton.setOnClickListener(new CloseClickListener(this));
    }

    @Override
    public void initParams() {
        if (PatchProxy.applyVoid(this, LoginClosePresenter.class, "1")) {
            return;
        }
        popup = (Popup) getSharedParam("POPUP");
        // The close listener null-checks this subject, so a missing key only skips the close event
        // and still lets the popup be dismissed.
        closeClickSubject = (PublishSubject) getSharedParam("KEY_CLOSE_LOGIN_BTN_CLICK");
        loginParams = (LoginPageParams) getSharedParam("LOGIN_PAGE_PARAMS");
    }

    @Override
    public void doBindView(View rootView) {
        if (PatchProxy.applyVoidOneRefs(rootView, this, LoginClosePresenter.class, "2")) {
            return;
        }
        closeButton = (ImageView) ViewFinder.findView(rootView, R.id.close_btn);
    }
}
