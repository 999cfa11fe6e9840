/*
 * Supplies toast text on request; the result is marked nullable, so callers must handle null.
 */
package app.toast;

import kotlin.Metadata;

import org.jetbrains.annotations.Nullable;

@Metadata
public interface ToastProvider {
    @Nullable
    String getToast();
}
