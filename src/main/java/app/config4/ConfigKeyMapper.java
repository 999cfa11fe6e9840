package app.config4;

import event.PlaceholderEvent;

import ph2.o_2;

import zi2.l0_2;

public final class ConfigKeyMapper<T, R> implements o_2 {
    public final String key;
    public final SdkConfigManager owner;

    public ConfigKeyMapper(SdkConfigManager manager, String str) {
        this.owner = manager;
        this.key = str;
    }

    @Override
    public Object apply(Object obj) {
        // The event is passed to l0_2.q and otherwise ignored; each emission yields the current
        // value for key.
        l0_2.q((PlaceholderEvent) obj, "it");
        return this.owner.getConfigValue(this.key);
    }
}
