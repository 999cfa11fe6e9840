/*
 * Creates an `ObservableFlag` from an input value of type `T`.
 */
package app.popup3;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata
public interface PopupFactory<T> {
    @NotNull
    ObservableFlag create(T t);
}
