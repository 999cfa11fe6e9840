/*
 * Share progress callbacks. The error code and message may be null.
 */
package app.share;

import org.jetbrains.annotations.Nullable;

@kotlin.Metadata
public interface ShareListener {
    void onError(@Nullable Integer code, @Nullable String message);

    void onStart();

    void onCancel();

    void onComplete(@Nullable Object result);
}
