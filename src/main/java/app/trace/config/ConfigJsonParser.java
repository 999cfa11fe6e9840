package app.trace.config;

import ph2.o_2;

import app.trace.zstd.TraceLineFormatter;

/**
 * Each input must be a String; anything else throws ClassCastException before configType is used.
 */
public final class ConfigJsonParser implements o_2 {
    public final Class configType;

    @Override
    public final Object apply(Object obj) {
        Class cls = this.configType;
        String str = (String) obj;
        return TraceLineFormatter.instance.getGson().f(str, cls);
    }

    public ConfigJsonParser(Class cls) {
        this.configType = cls;
    }
}
