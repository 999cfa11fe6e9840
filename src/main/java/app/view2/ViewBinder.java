/*
 * Binds a value of type T onto a given View.
 */
package app.view2;

import android.view.View;

public interface ViewBinder<T> {
    void bind(View view, T t);
}
