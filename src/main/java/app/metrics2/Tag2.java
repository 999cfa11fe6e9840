package app.metrics2;

import org.jetbrains.annotations.NotNull;

import zi2.l0_2;

public final class Tag2 {
    @NotNull
    public final String value;

    @Override
    @NotNull
    public String toString() {
        return this.value;
    }

    public Tag2(@NotNull String str) {
        l0_2.p(str, "name");
        this.value = str;
    }
}
