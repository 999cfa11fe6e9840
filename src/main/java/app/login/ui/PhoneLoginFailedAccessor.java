/*
 * Accessor over the loginFailedSubject PublishSubject of a PhoneLoginFragment; PhoneLoginBinder
 * pairs it with KEY_WAS_USER_LOGIN_FAILED.
 */
package app.login.ui;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.login.userlogin.fragment.PhoneLoginFragment;

public class PhoneLoginFailedAccessor extends Accessor {
    public final PhoneLoginBinder owner;
    public final PhoneLoginFragment target;

    public PhoneLoginFailedAccessor(PhoneLoginBinder phoneLoginBinder, PhoneLoginFragment phoneLoginFragment) {
        this.owner = phoneLoginBinder;
        this.target = phoneLoginFragment;
    }

    @Override // com.smile.gifshow.annotation.provider.v2.Accessor
    public Object get() {
        return this.target.loginFailedSubject;
    }

    @Override // com.smile.gifshow.annotation.provider.v2.Accessor
    public void set(Object obj) {
        // Assigning a new subject leaves subscribers of the old one attached to it; a
        // non-PublishSubject value throws ClassCastException and keeps the old field.
        this.target.loginFailedSubject = (io.reactivex.subjects.PublishSubject) obj;
    }
}
