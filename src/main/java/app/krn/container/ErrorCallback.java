/*
 * Callback with one method that is handed a Throwable, which may be null.
 */
package app.krn.container;

import org.jetbrains.annotations.Nullable;

/*
 * error 回调
 */
public interface ErrorCallback {
    void onError(@Nullable Throwable throwable);
}
