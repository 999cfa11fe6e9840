/*
 * Shared runnable that does nothing, passed where a callback is required but no follow-up is
 * wanted.
 */
package com.velbeno.gifshow.valmedex.home.item;

public final class EmptyRunnable implements Runnable {
    public static final EmptyRunnable INSTANCE = new EmptyRunnable();

    @Override
    public final void run() {
    }
}
