package app.login.phone;

import android.view.View;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import com.kwai.library.widget.popup.common.Popup;
import com.kwai.performance.overhead.battery.animation.AnimationOptimizer;
import com.kwai.robust.PatchProxy;

/**
 * This is the presenter class responsible for managing the code login process. It extends the {@link PhoneLoginPresenter2} class.
 * This class handles various events and state changes related to the code login process, such as hiding or showing the confirm progress,
 * handling user interactions, and managing the login state.
 *
 * @see PhoneLoginPresenter2
 */
public class CodeLoginPresenter extends PhoneLoginPresenter2 {
    /** Observable object for handling events when the user input code visibility changes */
    public PublishSubject<Boolean> userInputCodeVisible;
    /** The popup object used for displaying UI elements */
    public Popup popup;

    /** Resets the login state. This method hides the confirm progress. */
    @Override
    public void resetLoginState() {
        // When PatchProxy reports the call handled, the body is skipped. This applies to each
        // method in this class.
        if (PatchProxy.applyVoid(this, CodeLoginPresenter.class, "3")) {
            return;
        }
        hideConfirmProgress();
    }

    /** Shows the progress fragment. This method is used to display the progress bar and hide the confirm button. */
    @Override
    public void showProgressFragment() {
        // Code login shows its progress inline on the confirm button instead of in a separate
        // fragment.
        if (PatchProxy.applyVoid(this, CodeLoginPresenter.class, "2")) {
            return;
        }
        showConfirmProgress();
    }

    /** Hides the confirm progress. This method hides the progress bar and shows the confirm button. */
    @Override
    public void hideConfirmProgress() {
        if (PatchProxy.applyVoid(this, CodeLoginPresenter.class, "5")) {
            return;
        }
        confirmProgressBar.setVisibility(View.GONE);
        confirmBtnText.setVisibility(View.VISIBLE);
        // Re-enabled last, after the spinner is hidden and the label is back.
        setConfirmEnabled(true);
    }

    /** Subscribes to the visibility events of the big confirm button. */
    @Override
    public void subscribeEvents() {
        if (PatchProxy.applyVoid(this, CodeLoginPresenter.class, "8")) {
            return;
        }
        // Calls super first so the base class's subscriptions stay in place.
        super.subscribeEvents();
        Observable observable = userInputCodeVisible;
        if (observable != null) {
            // The subscription is handed to autoDispose, tying it to this presenter's binding.
            autoDispose(observable.subscribe(new PopupVisibilityConsumer(this)));
        }
    }

    /** Shows the progress bar and hides the confirm button text. */
    @Override
    public void onBeforeLogin() {
        if (PatchProxy.applyVoid(this, CodeLoginPresenter.class, "6")) {
            return;
        }
        // Unlike showConfirmProgress, this leaves the button's enabled state unchanged.
        confirmProgressBar.setVisibility(View.VISIBLE);
        confirmBtnText.setVisibility(View.GONE);
    }

    /** Shows the progress fragment. This method is used to display the progress bar and hide the confirm button. */
    @Override
    public void showConfirmProgress() {
        if (PatchProxy.applyVoid(this, CodeLoginPresenter.class, "4")) {
            return;
        }
        // The animation source must be set before play(), or the previous animation would play.
        confirmProgressBar.setAnimationFromUrl(animationProvider.getAnimationUrl(2));
        AnimationOptimizer.play(confirmProgressBar);
        confirmProgressBar.setVisibility(View.VISIBLE);
        confirmBtnText.setVisibility(View.GONE);
        // Disabled while progress shows, which blocks repeat taps until hideConfirmProgress.
        setConfirmEnabled(false);
    }

    /** Injects the subject for the big confirm button visibility. */
    @Override
    public void doInject() {
        if (PatchProxy.applyVoid(this, CodeLoginPresenter.class, "1")) {
            return;
        }
        // Base fields are injected first; this class then adds its own subject.
        super.doInject();
        userInputCodeVisible = (PublishSubject<Boolean>) injectField("KEY_IS_USER_INPUT_CODE_BIG_BTN_VISIABLE"
        );
    }

    /**
     * Switching to password login forces the confirm button visible; switching back does not hide
     * it here.
     */
    @Override
    public void onPasswordLoginChanged(boolean passwordLogin) {
        if (PatchProxy.applyVoidBoolean(CodeLoginPresenter.class, "7", this, passwordLogin)) {
            return;
        }
        super.onPasswordLoginChanged(passwordLogin);
        if (passwordLogin) {
            View view = confirmButton;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

}
