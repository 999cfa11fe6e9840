package app.login.ui;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.login.userlogin.fragment.PhoneLoginFragment;

/**
 * Reads and replaces PhoneLoginFragment.inputPhoneEmptySubject. PhoneLoginBinder registers it
 * under KEY_IS_USER_INPUT_PHONE_EMPTY.
 */
public class PhoneLoginPhoneEmptyAccessor extends Accessor {
    public final PhoneLoginBinder owner;
    public final PhoneLoginFragment target;

    public PhoneLoginPhoneEmptyAccessor(PhoneLoginBinder phoneLoginBinder, PhoneLoginFragment phoneLoginFragment) {
        this.owner = phoneLoginBinder;
        this.target = phoneLoginFragment;
    }

    @Override // com.smile.gifshow.annotation.provider.v2.Accessor
    public Object get() {
        return this.target.inputPhoneEmptySubject;
    }

    @Override // com.smile.gifshow.annotation.provider.v2.Accessor
    public void set(Object obj) {
        // Values other than event.EventSubject throw ClassCastException. Null is accepted.
        this.target.inputPhoneEmptySubject = (io.reactivex.subjects.PublishSubject) obj;
    }
}
