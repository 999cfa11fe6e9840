package app.core2;

import org.jetbrains.annotations.NotNull;

import zh2.a0_2;
import zh2.y_2;

public final class GsonHolder {

    @NotNull
    public static final GsonHolder instance = new GsonHolder();
    /**
     * Created once during class initialization from GsonProvider.INSTANCE and shared by every
     * caller.
     */
    @NotNull
    public static final y_2 gson = a0_2.c(GsonProvider.INSTANCE);

}
