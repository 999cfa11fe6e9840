/*
 * Self-typed contract for configs that take their values from another instance of the same type,
 * once at initialisation and again on update.
 */
package app.offline;

import org.jetbrains.annotations.NotNull;

@kotlin.Metadata
public interface Configurable<T extends Configurable<T>> {
    void initFrom(@NotNull T value);

    void updateFrom(@NotNull T value);
}
