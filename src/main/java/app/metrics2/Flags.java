package app.metrics2;

import org.jetbrains.annotations.Nullable;

public final class Flags {
    @xi2.f_2
    public boolean enabled;
    @xi2.f_2
    @Nullable
    public String label;
    @xi2.f_2
    public boolean forced;
}
