/*
 * Consumer for the login response stream. It hands each LoginResponse back to the activity that
 * started this one and then closes the current activity.
 */
package app.login.callback;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.login.userlogin.presenter.ResetPasswordPresenter;

import accountmodel.LoginResponse;

// Returns the response to the caller and finishes the activity.
public final class LoginResultConsumer implements io.reactivex.functions.Consumer {
    public final ResetPasswordPresenter presenter;
    public LoginResultConsumer(ResetPasswordPresenter presenter) { this.presenter = presenter; }

    @Override
    public final void accept(Object data) {
        PresenterV2 presenter = this.presenter;
        LoginResponse response = (LoginResponse) data;
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The response is stored as a Serializable under the key response, and the receiving side
        // must read it with the same key.
        bundle.putSerializable("response", response);
        intent.putExtras(bundle);
        // getActivity must be non-null here. The result is set before finish so that it reaches
        // the caller.
        presenter.getActivity().setResult(Activity.RESULT_OK, intent);
        presenter.getActivity().finish();
    }
}
