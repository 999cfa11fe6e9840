/*
 * Enables the confirm button only while the latest value of the mail-legal subject is true and the
 * latest value of the password-empty subject is false; both subjects come by the keys
 * LoginInputPresenter pushes to.
 */
package login.page;

import android.view.View;

import com.kwai.kling.R;
import com.smile.gifmaker.mvps.presenter.PresenterV2;

import io.reactivex.Observable;
import io.reactivex.subjects.Subject;
import util.ViewFinder;

/**
 * The email login page's confirm button: enabled only while the email is well formed and a
 * password is typed.
 */
public class LoginStatePresenter extends PresenterV2 {
    public View confirmButton;
    public Subject<Boolean> mailLegalSubject;
    public Subject<Boolean> passwordEmptySubject;

    @Override
    public void doInject() {
        super.doInject();
        this.mailLegalSubject = (Subject) inject("KEY_IS_INPUT_MAIL_LEGAL");
        this.passwordEmptySubject = (Subject) inject("KEY_IS_USER_INPUT_PASSWORD_EMPTY");
    }

    @Override
    public void doBindView(View view) {
        super.doBindView(view);
        this.confirmButton = ViewFinder.findById(view, R.id.confirm_btn);
    }

    @Override
    public void onBind() {
        super.onBind();
        // Without either subject nothing is subscribed and the button keeps whatever state it
        // already has.
        if (mailLegalSubject == null || passwordEmptySubject == null) {
            return;
        }
        // combineLatest emits only after both subjects have emitted at least once, then again on
        // each new value from either.
        autoDispose(Observable.combineLatest(mailLegalSubject, passwordEmptySubject,
                (mailLegal, passwordEmpty) -> mailLegal && !passwordEmpty)
                .subscribe(enabled -> confirmButton.setEnabled(enabled)));
    }
}
