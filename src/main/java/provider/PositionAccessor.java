/*
 * Read-write accessor over the holder's position; get boxes the int and set unboxes the given
 * value.
 */
package provider;

import com.smile.gifshow.annotation.provider.v2.Accessor;

public class PositionAccessor
        extends Accessor {
    public final ProviderBinder provider;
    public final ProviderHolder model;

    @Override
    public Object get() {
        return model.position;
    }

    @Override
    public void set(Object set) {
        // A null or non-Integer value throws here, from the cast or the unboxing.
        model.position = (Integer) set;
    }

    public PositionAccessor(
            ProviderBinder provider,
            ProviderHolder model) {
        this.provider = provider;
        this.model = model;
    }
}
