/*
 * Declares a map from Guava TypeToken keys to instances of those types, with typed put and get by
 * Class or TypeToken.
 */
package app.reflect2;

import com.google.common.reflect.TypeToken;

import java.util.Map;

public interface TypeInstanceMap<B> extends Map<TypeToken<? extends B>, B> {

    <T extends B> T putTypedInstance(TypeToken<T> type, T instance);

    <T extends B> T putInstance(Class<T> type, T instance);

    <T extends B> T getInstance(Class<T> type);

    <T extends B> T getTypedInstance(TypeToken<T> type);
}
