/*
 * An Rx Function that turns a JSON string into an instance of the class given at construction,
 * using the shared Gson from TraceLineFormatter; any input that is not a string fails the cast.
 */
package app.trace.config;

import io.reactivex.functions.Function;

import app.trace.zstd.TraceLineFormatter;

public final class ConfigJsonParser implements Function {
    public final Class configType;

    @Override
    public final Object apply(Object obj) {
        Class cls = this.configType;
        String str = (String) obj;
        return TraceLineFormatter.instance.getGson().fromJson(str, cls);
    }

    public ConfigJsonParser(Class cls) {
        this.configType = cls;
    }
}
