/*
 * Rejects a null view up front, then returns a new observable that attaches its click listener
 * only on subscription.
 */
package clicks;

import android.view.View;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

import java.util.Objects;

public final class ViewClicks {
    @NonNull
    public static Observable<Object> clicks(@NonNull View view) {
        Objects.requireNonNull(view, "view == null");
        return new ViewClickObservable(view);
    }
}
