/*
 * Pairs one reflected exported method with its generic parameter types and the sync flag from its
 * annotation.
 */
package app.module;

import androidx.annotation.NonNull;

import java.lang.reflect.Method;
import java.lang.reflect.Type;

public class ExportedMethod {
    @NonNull
    public final Method method;
    public final Type[] paramTypes;
    public final boolean sync;

    public ExportedMethod(@NonNull Method method, boolean sync) {
        this.method = method;
        // Generic types are kept rather than raw classes, so callMethod can see List and Map
        // parameters as ParameterizedType.
        this.paramTypes = method.getGenericParameterTypes();
        this.sync = sync;
    }
}
