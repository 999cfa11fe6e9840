/*
 * Function that casts each input to Void, passes it with the held e_2 to e_2.b, and returns null.
 */
package app.camera.view;

import androidx.camera.view.e_2;

public final class ViewStateConsumer implements androidx.arch.core.util.Function {
    public final e_2 view;

    public ViewStateConsumer(e_2 view) {
        this.view = view;
    }

    @Override
    public final Object apply(Object value) {
        e_2.b(this.view, (Void) value);
        return null;
    }
}
