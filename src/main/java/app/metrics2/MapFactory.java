/*
 * Supplies empty HashMaps to a Kotlin lazy value; the shared INSTANCE holds no state, so each
 * invoke returns a new, unshared map.
 */
package app.metrics2;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class MapFactory extends Lambda<HashMap<String, Object>> implements Function0<HashMap<String, Object>> {
    public static final MapFactory INSTANCE = new MapFactory();

    public MapFactory() {
        // Arity 0 marks this as a function taking no arguments.
        super(0);
    }

    @Override
    @NotNull
    public final HashMap<String, Object> invoke() {
        return new HashMap<>();
    }
}
