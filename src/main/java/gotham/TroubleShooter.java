/*
 * Singleton that writes each message at info level through Logger under one fixed tag.
 */
package gotham;

import logging.Logger;

import org.jetbrains.annotations.NotNull;

public final class TroubleShooter {

    @NotNull
    public static final TroubleShooter INSTANCE = new TroubleShooter();

    public final void report(String msg) {
        Logger.get().info("GothamPlayTroubleShooti", msg);
    }
}
