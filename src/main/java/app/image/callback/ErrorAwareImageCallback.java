/*
 * An ImageCallback that can also receive the failure cause; onError does nothing unless
 * overridden.
 */
package app.image.callback;

import com.velbeno.image.fresco.wrapper.ImageCallback;

public interface ErrorAwareImageCallback extends ImageCallback {
    default void onError(Throwable error) {
    }
}
