/*
 * Immutable description of one part, copied field by field from a FieldBinding. It holds the map
 * key, the target class, the JSON path and an optional error handler, all of which
 * ContainerDeserializerKt and ContainerSerializerKt read.
 */
package decompose.parts;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.model.parts.ErrorHandler;
import app.model.parts.FieldBinding;

public final class PartDescriptor {
    @Nullable
    public final ErrorHandler converter;
    @NotNull
    public final String name;
    public final boolean optional;
    @NotNull
    public final String path;
    @NotNull
    public final Class<?> type;

    @NotNull
    public final String getName() {
        return this.name;
    }

    @NotNull
    public final Class<?> getType() {
        return this.type;
    }

    @NotNull
    public final String getPath() {
        return this.path;
    }

    public PartDescriptor(@NotNull FieldBinding fieldBinding) {
        this.name = fieldBinding.fieldName;
        this.type = fieldBinding.implClass;
        this.path = fieldBinding.path;
        // The binding's resolved flag becomes optional. This flag decides whether a
        // JsonParseException is caught and replaced during deserialization or propagates.
        this.optional = fieldBinding.resolved;
        this.converter = fieldBinding.errorHandler;
    }
}
