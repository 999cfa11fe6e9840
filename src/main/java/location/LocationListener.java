package location;

import androidx.annotation.NonNull;

import place.ImageFileLimit;

/** Hears one location request: the location found (fromCache when an earlier one is reused) or an error. */
public interface LocationListener {
    void onLocationSuccess(boolean fromCache, @NonNull ImageFileLimit location);

    void onError(int code, String msg);

    default void onStart() {
    }
}
