/*
 * Lets the provider framework read and replace the phone login fragment's phone-legal subject,
 * going to the fragment's field on every call.
 */
package app.login.ui;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.login.userlogin.fragment.PhoneLoginFragment;

/**
 * Reads and replaces PhoneLoginFragment.inputPhoneLegalSubject. PhoneLoginBinder registers it under
 * KEY_IS_INPUT_PHONE_ELEGAL.
 */
public class PhoneLoginPhoneLegalAccessor extends Accessor {
    public final PhoneLoginBinder owner;
    public final PhoneLoginFragment target;

    public PhoneLoginPhoneLegalAccessor(PhoneLoginBinder phoneLoginBinder, PhoneLoginFragment phoneLoginFragment) {
        this.owner = phoneLoginBinder;
        this.target = phoneLoginFragment;
    }

    @Override // com.smile.gifshow.annotation.provider.v2.Accessor
    public Object get() {
        return this.target.inputPhoneLegalSubject;
    }

    @Override // com.smile.gifshow.annotation.provider.v2.Accessor
    public void set(Object obj) {
        // A PublishSubject or null is stored. Other values throw ClassCastException, and
        // subscribers of the replaced subject are not moved over.
        this.target.inputPhoneLegalSubject = (io.reactivex.subjects.PublishSubject) obj;
    }
}
