/*
 * Singleton holding a map from the integer keys 0, 1 and 2 to distinct plain objects.
 */
package app.constant;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class TypeRegistry {

    @NotNull
    public static final TypeRegistry INSTANCE = new TypeRegistry();

    @NotNull
    public static final Map<Integer, Object> typeMap;

    static {
        // The map is built once, when the class is initialized.
        typeMap = MapsKt.mapOf(TuplesKt.to(0, new Object()), TuplesKt.to(1, new Object()), TuplesKt.to(2, new Object()));
    }

}
