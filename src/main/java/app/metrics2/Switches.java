package app.metrics2;

public final class Switches {
    @xi2.f_2
    public boolean enabled;
    @xi2.f_2
    public boolean forced;
    @xi2.f_2
    public int level = -1;
}
