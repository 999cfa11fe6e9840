/*
 * Registers accessors for a ProviderHolder into a registry. It puts the data under KEY_DATA and,
 * when the data is non-null, adds whatever accessors the default serializer for that data's type
 * writes. It then puts the position under KEY_POSITION and the holder itself under its class.
 */
package provider;

import composite.views.ValueSerializer;

import com.smile.gifshow.annotation.provider.v2.AccessorRegistry;
import com.smile.gifshow.annotation.provider.v2.Accessors;

public final class ProviderBinder implements ValueSerializer {
    @Override
    public void writeTo(
            AccessorRegistry registry,
            Object object) {
        // Any object that is not a ProviderHolder throws ClassCastException here.
        ProviderHolder holder = (ProviderHolder) object;
        registry.put("KEY_DATA", new DataAccessor(this, holder));
        if (null != (holder).data) {
            Accessors.defaults().serialize(holder.data)
                    .writeTo(registry, holder.data);
        }
        registry.put("KEY_POSITION", new PositionAccessor(this, holder));
        try {
            registry.putByClass(ProviderHolder.class, new ModelAccessor(this, holder));
        } catch (IllegalArgumentException ignored) {
            // The class key is left unregistered when it is rejected.
        }
    }
}
