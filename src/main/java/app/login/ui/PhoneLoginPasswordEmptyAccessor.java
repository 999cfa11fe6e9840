/*
 * get hands back the fragment's current subject reference, so callers subscribe to or emit on the
 * very subject the fragment holds; nothing is wrapped or copied here.
 */
package app.login.ui;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.login.userlogin.fragment.PhoneLoginFragment;

/**
 * Reads and replaces PhoneLoginFragment.inputPasswordEmptySubject. PhoneLoginBinder registers it under
 * KEY_IS_USER_INPUT_PASSWORD_EMPTY.
 */
public class PhoneLoginPasswordEmptyAccessor extends Accessor {
    public final PhoneLoginBinder owner;
    public final PhoneLoginFragment target;

    public PhoneLoginPasswordEmptyAccessor(PhoneLoginBinder phoneLoginBinder, PhoneLoginFragment phoneLoginFragment) {
        this.owner = phoneLoginBinder;
        this.target = phoneLoginFragment;
    }

    @Override // com.smile.gifshow.annotation.provider.v2.Accessor
    public Object get() {
        return this.target.inputPasswordEmptySubject;
    }

    @Override // com.smile.gifshow.annotation.provider.v2.Accessor
    public void set(Object obj) {
        // Only a PublishSubject or null passes the cast. After a swap, get returns the new subject
        // while existing subscribers stay on the old one.
        this.target.inputPasswordEmptySubject = (io.reactivex.subjects.PublishSubject) obj;
    }
}
