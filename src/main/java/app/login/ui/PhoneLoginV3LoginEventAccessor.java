/*
 * Accessor over the loginEventSubject PublishSubject of a PhoneLoginV3Fragment; owner holds the
 * PhoneLoginV3Owner given to the constructor.
 */
package app.login.ui;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.login.userlogin.fragment.PhoneLoginV3Fragment;

public class PhoneLoginV3LoginEventAccessor extends Accessor {
    public final PhoneLoginV3Owner owner;
    public final PhoneLoginV3Fragment target;

    @Override // com.smile.gifshow.annotation.provider.v2.Accessor
    public Object get() {
        return this.target.loginEventSubject;
    }

    @Override // com.smile.gifshow.annotation.provider.v2.Accessor
    public void set(Object obj) {
        // Stores the given object directly in the fragment field. Any type other than
        // PublishSubject throws ClassCastException, and the old subject stays in place.
        this.target.loginEventSubject = (io.reactivex.subjects.PublishSubject) obj;
    }

    public PhoneLoginV3LoginEventAccessor(PhoneLoginV3Owner phoneLoginV3Owner, PhoneLoginV3Fragment phoneLoginV3Fragment) {
        this.owner = phoneLoginV3Owner;
        this.target = phoneLoginV3Fragment;
    }
}
