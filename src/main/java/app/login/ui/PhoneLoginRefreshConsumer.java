/*
 * Stores a Boolean in the phone login fragment's refreshFlag and then asks the fragment to
 * refresh.
 */
package app.login.ui;

import com.velbeno.login.userlogin.fragment.PhoneLoginFragment;

import io.reactivex.functions.Consumer;

public final class PhoneLoginRefreshConsumer implements Consumer {

    public final PhoneLoginFragment fragment;
    @Override public final void accept(Object bl) {
        fragment.refreshFlag = (Boolean) bl;
        // Runs after the assignment, so refreshFlag already holds the new value when refresh(1)
        // runs.
        fragment.refresh(1);
    }
    public PhoneLoginRefreshConsumer(PhoneLoginFragment _this) {
        super();
        this.fragment = _this;
    }
}
