/*
 * Gives out the shared HostEnvironment, declared non-null.
 */
package app.host;

import org.jetbrains.annotations.NotNull;

import kotlin.Metadata;

/**
 * 应用运行环境的入口。
 */
@Metadata
public interface HostEnvironmentProvider {

    @NotNull
    HostEnvironment get();
}
