/*
 * Accessor that exposes the subject field of a PhoneOneKeyLoginV4Fragment for reading and
 * replacing, holding the PhoneOneKeyBinder as owner.
 */
package app.login.ui;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.login.userlogin.fragment.PhoneOneKeyLoginV4Fragment;

public class PhoneOneKeyLoginSubjectAccessor extends Accessor {
    public final PhoneOneKeyBinder owner;
    public final PhoneOneKeyLoginV4Fragment target;

    public PhoneOneKeyLoginSubjectAccessor(PhoneOneKeyBinder phoneOneKeyBinder, PhoneOneKeyLoginV4Fragment phoneOneKeyLoginV4Fragment) {
        this.owner = phoneOneKeyBinder;
        this.target = phoneOneKeyLoginV4Fragment;
    }

    @Override // com.smile.gifshow.annotation.provider.v2.Accessor
    public Object get() {
        return this.target.subject;
    }

    @Override // com.smile.gifshow.annotation.provider.v2.Accessor
    public void set(Object obj) {
        // The cast is to a raw Subject, so the element type of the stored subject is never
        // checked.
        this.target.subject = (io.reactivex.subjects.Subject) obj;
    }
}
