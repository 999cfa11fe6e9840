/*
 * Accessor that yields the holder object itself, so consumers can look up the whole holder by its
 * class instead of one of its fields.
 */
package provider;

import com.smile.gifshow.annotation.provider.v2.Accessor;

public class ModelAccessor extends Accessor {
    public final ProviderBinder provider;
    public final ProviderHolder model;

    @Override
    public Object get() {
        return model;
    }

    public ModelAccessor(ProviderBinder provider,
            ProviderHolder model) {
        this.provider = provider;
        this.model = model;
    }
}
