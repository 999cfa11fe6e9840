/*
 * Plugin contract with three feature flags, a bundle-name setter that takes a JSON string, and an
 * error-report call whose arguments may all be null.
 */
package app.bridge4;

import android.view.View;

import org.jetbrains.annotations.Nullable;

import plugin.Plugin;

public interface ElvoTo extends Plugin {

    boolean isDebugEnabled();

    boolean isCrashReportEnabled();

    boolean isFallbackEnabled();

    void setBundleName(@Nullable String json);

    void reportError(@Nullable View rootView, @Nullable Throwable throwable, @Nullable Object params);
}
