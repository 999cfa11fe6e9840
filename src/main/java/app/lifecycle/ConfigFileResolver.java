/*
 * One-argument function that maps a string to a File by delegating each call to the file resolver
 * of the CommonConfig it was constructed with; it holds no other state.
 */
package app.lifecycle;

import java.io.File;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import monitor.CommonConfig;

import org.jetbrains.annotations.NotNull;

public final class ConfigFileResolver extends Lambda<File> implements Function1<String, File> {
    public final CommonConfig commonConfig;

    public ConfigFileResolver(CommonConfig commonConfig) {
        super(1);
        this.commonConfig = commonConfig;
    }

    @Override
    @NotNull
    public final File invoke(@NotNull String str) {
        return commonConfig.fileResolver().invoke(str);
    }
}
