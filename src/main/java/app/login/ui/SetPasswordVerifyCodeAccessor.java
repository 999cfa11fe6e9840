/*
 * Accessor that reads and replaces the verifyCode String field of a SetPasswordFragment.
 */
package app.login.ui;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.login.userlogin.fragment.SetPasswordFragment;

public class SetPasswordVerifyCodeAccessor extends Accessor {
    public final SetPasswordOwner owner;
    public final SetPasswordFragment target;

    @Override // com.smile.gifshow.annotation.provider.v2.Accessor
    public Object get() {
        return this.target.verifyCode;
    }

    @Override // com.smile.gifshow.annotation.provider.v2.Accessor
    public void set(Object obj) {
        // Stores the value without checking its length or format; a non-String throws
        // ClassCastException and keeps the previous code.
        this.target.verifyCode = (String) obj;
    }

    public SetPasswordVerifyCodeAccessor(SetPasswordOwner setPasswordOwner, SetPasswordFragment setPasswordFragment) {
        this.owner = setPasswordOwner;
        this.target = setPasswordFragment;
    }
}
