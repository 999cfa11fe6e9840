package gotham;

import logging.TroubleLogger;

import org.jetbrains.annotations.NotNull;

public final class TroubleShooter {

    @NotNull
    public static final TroubleShooter INSTANCE = new TroubleShooter();

    public final void report(String msg) {
        TroubleLogger.get().info("GothamPlayTroubleShooti", msg);
    }
}
