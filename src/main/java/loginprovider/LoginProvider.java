/*
 * Lets the public @ConfigKey fields of a phone login fragment, and the fragment itself, be read
 * and written through accessor objects that act on the live instance by reflection. writeTo walks
 * the fragment class's public fields and builds one accessor per keyed field. It then builds one
 * more accessor with no field, which stands for the whole fragment.
 */
package loginprovider;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.smile.gifshow.annotation.provider.v2.AccessorRegistry;
import com.velbeno.login.userlogin.fragment.ValmedexPhoneLoginFragment;

import composite.views.ValueSerializer;

import inject.ConfigKey;

import java.lang.reflect.Field;

/**
 * Registers the @ConfigKey subjects of a ValmedexPhoneLoginFragment under their keys, then the
 * fragment itself under ValmedexPhoneLoginFragment.class.
 */
public final class LoginProvider implements ValueSerializer {

    @Override // composite.views.ValueSerializer
    public void writeTo(AccessorRegistry accessorRegistry, Object obj) {
        ValmedexPhoneLoginFragment fragment = (ValmedexPhoneLoginFragment) obj;
        // getFields returns public fields only, inherited ones included, so a @ConfigKey on a
        // private or protected field is never picked up.
        for (Field field : ValmedexPhoneLoginFragment.class.getFields()) {
            ConfigKey key = field.getAnnotation(ConfigKey.class);
            if (key != null) {
                accessorRegistry.i(key.value(), new FieldAccessor(fragment, field));
            }
        }
        // An IllegalArgumentException from this call is swallowed, so writeTo still returns
        // normally once the keyed fields are handled.
        try {
            accessorRegistry.h(ValmedexPhoneLoginFragment.class, new FieldAccessor(fragment, null));
        } catch (IllegalArgumentException unused) {
        }
    }

    /** Reads and writes one public field of the fragment; with no field, reads the fragment. */
    private static final class FieldAccessor extends Accessor<Object> {
        private final ValmedexPhoneLoginFragment target;
        private final Field field;

        FieldAccessor(ValmedexPhoneLoginFragment target, Field field) {
            this.target = target;
            this.field = field;
        }

        @Override
        public Object get() {
            // A null field marks the accessor for the fragment itself: get returns the fragment
            // and set passes the value to the base class.
            if (field == null) {
                return target;
            }
            try {
                return field.get(target);
            } catch (IllegalAccessException e) {
                // The access failure comes back unchecked, with the original exception kept as its
                // cause.
                throw new IllegalStateException(e);
            }
        }

        @Override
        public void set(Object value) {
            if (field == null) {
                super.set(value);
                return;
            }
            try {
                field.set(target, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
