package animation;

import kotlin.jvm.functions.Function1;

/**
 * Converts a value of type T to the vector type V that animations interpolate, and back.
 */
public final class TypeConverter<T, V> {
    private final Function1<T, V> convertToVector;
    private final Function1<V, T> convertFromVector;

    public TypeConverter(Function1<T, V> convertToVector, Function1<V, T> convertFromVector) {
        this.convertToVector = convertToVector;
        this.convertFromVector = convertFromVector;
    }

    public Function1<T, V> getConvertToVector() {
        return convertToVector;
    }

    public Function1<V, T> getConvertFromVector() {
        return convertFromVector;
    }
}
