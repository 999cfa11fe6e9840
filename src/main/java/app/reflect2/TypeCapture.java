/*
 * Captures a type variable through TypeReference and compares captures by that variable alone;
 * equals and hashCode are final, so every subclass keeps that rule.
 */
package app.reflect2;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

import com.google.common.base.Preconditions;

public abstract class TypeCapture<T> extends TypeReference<T> {

    public final TypeVariable<?> typeVariable;

    public TypeCapture() {
        Type superClass = capture();
        // Throws IllegalArgumentException, with the captured type in the message, whenever
        // capture() yields anything other than a TypeVariable.
        Preconditions.checkArgument(superClass instanceof TypeVariable, "%s should be a type variable.", superClass);
        typeVariable = (TypeVariable) superClass;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof TypeCapture) {
            TypeCapture<?> that = (TypeCapture) o;
            return this.typeVariable.equals(that.typeVariable);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return typeVariable.hashCode();
    }

    @Override
    public String toString() {
        return typeVariable.toString();
    }
}
