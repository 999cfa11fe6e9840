/*
 * Implements onProgress as a no-op and leaves the other callback methods at their defaults.
 */
package app.image.callback;

import com.velbeno.image.fresco.wrapper.ImageCallback;

public class EmptyImageCallback implements ImageCallback {
    @Override
    public void onProgress(float progress) {
    }
}
