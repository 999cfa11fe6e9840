package app.metrics2;

import org.jetbrains.annotations.Nullable;

public final class Range2 {
    @xi2.f_2
    @Nullable
    public String label;
    @xi2.f_2
    public int index = -1;
}
