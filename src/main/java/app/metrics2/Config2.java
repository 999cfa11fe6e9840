package app.metrics2;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class Config2 extends RatioBase {
    public final boolean compressed;
    @xi2.f_2
    @Nullable
    public List<String> exclude;
    @xi2.f_2
    @Nullable
    public List<String> include;
    @xi2.f_2
    @Nullable
    public String mode;
    @xi2.f_2
    public boolean strict;
    @xi2.f_2
    public boolean verbose;

    public Config2() {
        this(false);
    }

    public Config2(boolean compressed) {
        this.compressed = compressed;
    }
}
