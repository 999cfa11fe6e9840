/*
 * Read-only accessor that returns the holder's data field on each get, so later reassignments of
 * that field show through.
 */
package provider;

import com.smile.gifshow.annotation.provider.v2.Accessor;

public class DataAccessor extends Accessor<Object> {
    public final ProviderBinder provider;
    public final ProviderHolder model;

    @Override
    public Object get() {
        return model.data;
    }

    public DataAccessor(
            ProviderBinder provider,
            ProviderHolder model) {
        this.provider = provider;
        this.model = model;
    }
}
