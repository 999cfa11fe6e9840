// Stands in for the Saber trace SDK's config (no registry serves the SDK): what the app hands the
// tracer when it starts it, kept as given.
package saberconfig;

import kotlin.jvm.functions.Function0;

public final class SaberConfig {
    public final boolean enabled;
    public final Function0<?> traceConfigSupplier;
    public final Function0<?> enabledSupplier;

    SaberConfig(Builder builder) {
        this.enabled = builder.enabled;
        this.traceConfigSupplier = builder.traceConfigSupplier;
        this.enabledSupplier = builder.enabledSupplier;
    }

    public static final class Builder {
        public boolean enabled;
        public Function0<?> traceConfigSupplier;
        public Function0<?> enabledSupplier;

        public SaberConfig build() {
            return new SaberConfig(this);
        }
    }
}
