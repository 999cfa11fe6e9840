/*
 * Accessor that exposes a PhoneLoginFragment's secondSubject for reading and replacing, holding
 * the PhoneLoginBinder as owner and the fragment as target.
 */
package app.login.ui;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.login.userlogin.fragment.PhoneLoginFragment;

public class PhoneLoginSecondSubjectAccessor extends Accessor {
    public final PhoneLoginBinder owner;
    public final PhoneLoginFragment target;

    public PhoneLoginSecondSubjectAccessor(PhoneLoginBinder phoneLoginBinder, PhoneLoginFragment phoneLoginFragment) {
        this.owner = phoneLoginBinder;
        this.target = phoneLoginFragment;
    }

    @Override // com.smile.gifshow.annotation.provider.v2.Accessor
    public Object get() {
        return this.target.secondSubject;
    }

    @Override // com.smile.gifshow.annotation.provider.v2.Accessor
    public void set(Object obj) {
        // The cast is to a raw Subject, so the element type of the stored subject is never
        // checked.
        this.target.secondSubject = (io.reactivex.subjects.Subject) obj;
    }
}
