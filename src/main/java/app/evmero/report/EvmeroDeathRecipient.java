package app.evmero.report;

import android.os.IBinder;

import com.kwai.evmero.Evmero;

/**
 * Runs when the binder held in evmero.d dies.
 */
public final class EvmeroDeathRecipient implements IBinder.DeathRecipient {
    public final Evmero evmero;

    @Override // android.os.IBinder.DeathRecipient
    public final void binderDied() {
        Evmero evmero = this.evmero;
        // The null check, unlink and clearing of evmero.d happen under one write lock, so the
        // unlink runs at most once per binder.
        evmero.e.writeLock().lock();
        try {
            if (evmero.d != null) {
                evmero.d.asBinder().unlinkToDeath(evmero.m, 0);
                evmero.d = null;
            }
        } finally {
            evmero.e.writeLock().unlock();
        }
        // Called only after the lock is released.
        evmero.G("DeathRecipient on binderDied", null);
    }

    public EvmeroDeathRecipient(Evmero evmero) {
        this.evmero = evmero;
    }
}
