/*
 * Accessor over PhoneLoginFragment.inputVerifyCodeEmptySubject; PhoneLoginBinder pairs it with
 * KEY_IS_USER_INPUT_VERIFY_CODE_EMPTY.
 */
package app.login.ui;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.login.userlogin.fragment.PhoneLoginFragment;

public class PhoneLoginVerifyCodeEmptyAccessor extends Accessor {
    public final PhoneLoginBinder owner;
    public final PhoneLoginFragment target;

    public PhoneLoginVerifyCodeEmptyAccessor(PhoneLoginBinder phoneLoginBinder, PhoneLoginFragment phoneLoginFragment) {
        this.owner = phoneLoginBinder;
        this.target = phoneLoginFragment;
    }

    @Override // com.smile.gifshow.annotation.provider.v2.Accessor
    public Object get() {
        return this.target.inputVerifyCodeEmptySubject;
    }

    @Override // com.smile.gifshow.annotation.provider.v2.Accessor
    public void set(Object obj) {
        // Swapping the subject does not carry over subscriptions to the new one; anything but a
        // PublishSubject or null throws ClassCastException before the assignment.
        this.target.inputVerifyCodeEmptySubject = (io.reactivex.subjects.PublishSubject) obj;
    }
}
