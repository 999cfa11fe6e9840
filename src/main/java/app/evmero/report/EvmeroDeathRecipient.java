package app.evmero.report;

import android.os.IBinder;

import com.kwai.evmero.Evmero;

/**
 * Runs when the binder held in evmero.service dies.
 */
public final class EvmeroDeathRecipient implements IBinder.DeathRecipient {
    public final Evmero evmero;

    @Override // android.os.IBinder.DeathRecipient
    public final void binderDied() {
        Evmero evmero = this.evmero;
        // The null check, unlink and clearing of evmero.service happen under one write lock, so the
        // unlink runs at most once per binder.
        evmero.serviceLock.writeLock().lock();
        try {
            if (evmero.service != null) {
                evmero.service.asBinder().unlinkToDeath(evmero.serviceDeathRecipient, 0);
                evmero.service = null;
            }
        } finally {
            evmero.serviceLock.writeLock().unlock();
        }
        // Called only after the lock is released.
        evmero.logServiceProblem("DeathRecipient on binderDied", null);
    }

    public EvmeroDeathRecipient(Evmero evmero) {
        this.evmero = evmero;
    }
}
