/*
 * An immutable name–value pair with value-based equality. Two elements are equal when both name
 * and value match under Objects.equals, and the hash combines 31 times the name's hash with the
 * value's hash, or 0 for null.
 */
package compose.layer;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ValueElement {
    public static final int STABLE_BITS = 8;
    @NotNull
    public final String name;
    @Nullable
    public final Object value;

    public ValueElement(@NotNull String name, @Nullable Object value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ValueElement)) {
            return false;
        }
        ValueElement other = (ValueElement) o;
        if (!Objects.equals(name, other.name)) {
            return false;
        }
        if (!Objects.equals(value, other.value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // name is dereferenced here, so it must be non-null. For example, name "a" (hash 97) with
        // a null value hashes to 97 × 31 = 3007.
        int result = name.hashCode() * 31;
        Object value = this.value;
        return result + (value == null ? 0 : value.hashCode());
    }

    @Override
    @NotNull
    public String toString() {
        return "ValueElement(name=" + name + ", value=" + value + ")";
    }
}
