/*
 * Shared base for the login-agreement checkbox presenters. It finds the checkbox and tip views,
 * turns clicks into a toggle of the agreement state, and leaves drawing the checkbox (updateView)
 * and binding the tip text (showProtocolText) to subclasses. onBind relies on the fields set by
 * doBindView and onCreate, so both must run first. The checked state lives either in the agreed
 * field or in AccountPreferences, and LoginProtocolHelper.isTransferForbidden() chooses between
 * them on every call. Each method with a body first calls PatchProxy and skips its own body when
 * that call reports it handled the call.
 */
package app.login.protocol;

import android.view.View;

import app.account.AccountPreferences;
import app.exception.AppContext;
import app.login.event.LoginEventReporter;
import app.login3.LoginProtocolHelper;

import com.kwai.kling.R;
import com.kwai.library.widget.textview.SizeAdjustableTextView;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.image.KwaiImageView;

import kcmp.tag.ValueRef;

import io.reactivex.internal.functions.Functions;

import loginmodel.LoginPageParams;

import io.reactivex.Observable;

import schedulers.AppSchedulers;

import view.scale.ViewSizeHelper;

import util.DimensionUtils;
import util.ViewFinder;

import io.reactivex.subjects.Subject;

public abstract class BaseProtocolPresenter extends PresenterV2 {
    public KwaiImageView checkbox;
    /**
     * Optional injected stream; each emission is handled as a click on the agreement through
     * ExifSegmentIdentifier.
     */
    public Subject<Boolean> protocolSubject;
    public SizeAdjustableTextView protocolTip;
    /**
     * Set in onCreate from the LOGIN_PAGE_PARAMS key and read with get() at click and bind time.
     */
    public ValueRef<LoginPageParams> loginPageParams;
    /**
     * In-memory agreement flag used instead of AccountPreferences while transfer is forbidden; it
     * starts false and is kept only in this instance.
     */
    public boolean agreed;

    public interface ClickHandler {
        void onClick();
    }

    public BaseProtocolPresenter() {
        if (PatchProxy.applyVoid(this, BaseProtocolPresenter.class, "1")) {
            return;
        }
        this.agreed = false;
    }

    /**
     * Redraws the checkbox from the current state; ResourceLoadInfo calls this for each value it
     * receives.
     */
    public void reload() {
        if (!PatchProxy.applyVoid(this, BaseProtocolPresenter.class, "12")) {
            updateView();
        }
    }

    @Override // com.smile.gifmaker.mvps.presenter.PresenterV2
    public void onUnbind() {
        if (!PatchProxy.applyVoid(this, BaseProtocolPresenter.class, "5")) {
            this.protocolTip.setText("");
            this.protocolTip.setMovementMethod(null);
        }
    }

    public abstract void showProtocolText(@androidx.annotation.NonNull View.OnClickListener onClickListener, int linkColor, int textColor);

    /**
     * Reads the same store that toggleProtocolChecked writes. The two stores are separate, so a
     * change of isTransferForbidden between calls does not carry the value across.
     */
    public boolean isProtocolChecked() {
        Object apply = PatchProxy.apply(this, BaseProtocolPresenter.class, "10");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        if (LoginProtocolHelper.isTransferForbidden()) {
            return this.agreed;
        }
        return AccountPreferences.isAcceptLoginAgreement();
    }

    /**
     * Flips the value in the store chosen as in isProtocolChecked and returns the new value. For
     * example, a persisted false is saved as true and true is returned.
     */
    public boolean toggleProtocolChecked() {
        Object apply = PatchProxy.apply(this, BaseProtocolPresenter.class, "9");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        if (LoginProtocolHelper.isTransferForbidden()) {
            boolean agreed = !this.agreed;
            this.agreed = agreed;
            return agreed;
        }
        boolean accepted = !AccountPreferences.isAcceptLoginAgreement();
        AccountPreferences.setAcceptLoginAgreement(accepted);
        return accepted;
    }

    /**
     * Common path for every click source: it toggles the state, copies the new value to
     * LoginProtocolHelper.agreementChecked only when the login source is 97, redraws, then reports
     * the new state.
     */
    public void onProtocolClick() {
        if (!PatchProxy.applyVoid(this, BaseProtocolPresenter.class, "8")) {
            boolean toggleProtocolChecked = toggleProtocolChecked();
            if (this.loginPageParams.get().mLoginSource == 97) {
                LoginProtocolHelper.agreementChecked = toggleProtocolChecked;
            }
            updateView();
            LoginEventReporter.reportAgreePrivacyPolicy(toggleProtocolChecked, this.loginPageParams.get());
        }
    }

    @Override // com.smile.gifmaker.mvps.presenter.PresenterV2
    public void onCreate() {
        if (!PatchProxy.applyVoid(this, BaseProtocolPresenter.class, "2")) {
            this.loginPageParams = getValueRef("LOGIN_PAGE_PARAMS");
            this.protocolSubject = (Subject) getInjectedValue("KEY_CLICK_PROTOCOL_BUBBLE_SUBJECT");
        }
    }

    @Override // com.smile.gifmaker.mvps.presenter.PresenterV2
    public void onBind() {
        if (!PatchProxy.applyVoid(this, BaseProtocolPresenter.class, "4")) {
            if (!PatchProxy.applyVoid(this, BaseProtocolPresenter.class, "6")) {
                // Makes the checkbox visible and draws its current state before the text is
                // loaded.
                DimensionUtils.setViewVisibility(0, this.checkbox);
                updateView();
            }
            ViewSizeHelper.applyScaledHeight(this.checkbox, AppContext.getDimensionPixelSize(2131165559));
            // The padding is given in raw pixels, not dp.
            this.checkbox.setPadding(80, 80, 80, 80);
            Observable observable = this.protocolSubject;
            if (observable != null) {
                addDisposable(observable.subscribe(new ExifSegmentIdentifier(this)));
            }
            // Loads the text result and its color on the IO scheduler, and zip waits for both on
            // the main thread before ImageUrlProperties binds the tip. Errors go to an empty
            // consumer, so a failure ends the stream without binding any text.
            addDisposable(Observable.zip(Observable.fromCallable(new ProtocolTextCallable(this)).subscribeOn(AppSchedulers.ioScheduler).observeOn(AppSchedulers.mainScheduler), Observable.fromCallable(new ProtocolColorCallable(this)).subscribeOn(AppSchedulers.ioScheduler).observeOn(AppSchedulers.mainScheduler), new ImageUrlProperties(this)).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer()));
        }
    }

    @Override // com.smile.gifmaker.mvps.presenter.PresenterV2
    public void doBindView(View view) {
        if (!PatchProxy.applyVoidOneRefs(view, this, BaseProtocolPresenter.class, "3")) {
            this.protocolTip = (SizeAdjustableTextView) ViewFinder.findView(view, R.id.protocol_tip);
            this.checkbox = (KwaiImageView) ViewFinder.findView(view, R.id.protocol_checkbox);
            // Starts unselected; updateView in onBind then sets the real state.
            this.checkbox.setSelected(false);
            // Checkbox clicks count only while the checkbox is visible, while clicks on the
            // login_protocol view always toggle.
            ViewFinder.bindClickListener(view, new CheckboxVisibleClickListener(this), R.id.protocol_checkbox);
            ViewFinder.bindClickListener(view, new LoginToggleClickListener(this), R.id.login_protocol);
        }
    }

    /**
     * Subclasses draw the checkbox from isProtocolChecked(); this runs on bind, after each toggle
     * and on reload.
     */
    public abstract void updateView();
}
