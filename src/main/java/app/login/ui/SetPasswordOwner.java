/*
 * Fills an accessor registry with what a set-password fragment exposes. The three string getters
 * read the fragment's fields on each get, so later changes to the fragment show through. After
 * them, a SetPasswordAccessor built from this owner and the fragment is registered under
 * SetPasswordFragment.class.
 */
package app.login.ui;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.smile.gifshow.annotation.provider.v2.AccessorRegistry;
import com.velbeno.login.userlogin.fragment.SetPasswordFragment;

import composite.views.ValueSerializer;

/**
 * Registers what the set-password page hands its presenters: the title (SET_PASSWORD_TITLE) and
 * the reset tokens (RESET_PASSWORD_TOKEN, RESET_PASSWORD_AUTH_TOKEN), then the fragment under its
 * class.
 */
public final class SetPasswordOwner implements ValueSerializer {
    @Override
    public void writeTo(AccessorRegistry accessorRegistry, Object obj) {
        // Any other object fails this cast with ClassCastException before anything is registered.
        SetPasswordFragment fragment = (SetPasswordFragment) obj;
        accessorRegistry.i("SET_PASSWORD_TITLE", new Accessor<String>() {
            @Override
            public String get() {
                return fragment.title;
            }
        });
        accessorRegistry.i("RESET_PASSWORD_TOKEN", new Accessor<String>() {
            @Override
            public String get() {
                return fragment.resetToken;
            }
        });
        accessorRegistry.i("RESET_PASSWORD_AUTH_TOKEN", new Accessor<String>() {
            @Override
            public String get() {
                return fragment.authToken;
            }
        });
        // An IllegalArgumentException from h is swallowed, so the three string keys stay
        // registered even when h rejects the class entry.
        try {
            accessorRegistry.h(SetPasswordFragment.class, new SetPasswordAccessor(this, fragment));
        } catch (IllegalArgumentException unused) {
        }
    }
}
