/*
 * Accessor whose get returns the SetPasswordFragment it wraps rather than any of its fields. owner
 * keeps the SetPasswordOwner given to the constructor, and set is not overridden.
 */
package app.login.ui;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.login.userlogin.fragment.SetPasswordFragment;

public class SetPasswordAccessor extends Accessor {
    public final SetPasswordOwner owner;
    public final SetPasswordFragment target;

    @Override // com.smile.gifshow.annotation.provider.v2.Accessor
    public Object get() {
        return this.target;
    }

    public SetPasswordAccessor(SetPasswordOwner setPasswordOwner, SetPasswordFragment setPasswordFragment) {
        this.owner = setPasswordOwner;
        this.target = setPasswordFragment;
    }
}
