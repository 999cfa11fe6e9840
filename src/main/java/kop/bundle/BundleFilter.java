package kop.bundle;

import org.jetbrains.annotations.NotNull;

/**
 * A check a kop bundle must pass to be used; its name appears in the error when it fails.
 */
public interface BundleFilter {
    @NotNull
    String getName();

    boolean matches(@NotNull BundleRecord record);
}
