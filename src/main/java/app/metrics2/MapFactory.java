package app.metrics2;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

import yi2.a_2;

import zi2.n0_2;

public final class MapFactory extends n0_2<HashMap<String, Object>> implements a_2<HashMap<String, Object>> {
    public static final MapFactory INSTANCE = new MapFactory();

    public MapFactory() {
        super(0);
    }

    @Override
    @NotNull
    public final HashMap<String, Object> invoke() {
        return new HashMap<>();
    }
}
