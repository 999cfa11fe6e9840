/*
 * Function that casts each applied value to h_2, passes it with the held b_2 to b_2.b, and returns
 * null.
 */
package app.camera.view;

import androidx.camera.view.b_2;

public final class PreviewTargetConsumer implements androidx.arch.core.util.Function {
    public final b_2 cameraView;

    public PreviewTargetConsumer(b_2 cameraView) {
        this.cameraView = cameraView;
    }

    @Override
    public final Object apply(Object value) {
        b_2.b(this.cameraView, (androidx.camera.view.h_2) value);
        return null;
    }
}
