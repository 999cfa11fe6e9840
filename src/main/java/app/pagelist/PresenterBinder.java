/*
 * Contract for wrapping a presenter in another presenter and binding with any number of arguments.
 */
package app.pagelist;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

import androidx.annotation.NonNull;

public interface PresenterBinder {
    PresenterV2 wrap(@NonNull PresenterV2 presenter);

    void bind(Object... args);
}
