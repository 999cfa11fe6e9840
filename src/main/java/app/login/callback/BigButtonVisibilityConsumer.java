package app.login.callback;

import com.velbeno.login.userlogin.presenter.PhoneInputPresenter;

// Requests a button update when the big button is visible, or else when the agreement flag is off.
public final class BigButtonVisibilityConsumer implements io.reactivex.functions.Consumer {
    public final PhoneInputPresenter presenter;
    public BigButtonVisibilityConsumer(PhoneInputPresenter presenter) { this.presenter = presenter; }
    @Override
    public final void accept(Object data) {
        PhoneInputPresenter presenter = this.presenter;
        Boolean state = (Boolean) data;
        // The extra defaults to true, so a missing extra still requests the update. A null
        // activity or intent falls through to the agreement check.
        if (presenter.getActivity() != null && presenter.getActivity().getIntent() != null
                && presenter.getActivity().getIntent().getBooleanExtra("KEY_CODE_BIG_BTN_VISIABLE", true)) {
            presenter.showKeyboard(100);
        } else if (!presenter.phoneLegal) {
            presenter.showKeyboard(100);
        }
    }
}
