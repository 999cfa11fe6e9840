/*
 * Wraps a value of type `T` and yields results of type `R` through lookups by page flag and key,
 * by index, or by conversion; it also exposes an `ObservableFlag` state.
 */
package app.popup3;

import androidx.annotation.NonNull;

public interface Wrapper<T, R> {
    @NonNull
    R bind(ObservableFlag state);

    @NonNull
    R convert(Object any);

    @NonNull
    R find(String pageFlag, int inner);

    @NonNull
    R getAt(int pageIndex);

    @NonNull
    Wrapper copyWith(@NonNull T capture);

    String getName();

    @NonNull
    ObservableFlag getState();

    T getValue();

    void reset();

    int size();
}
