package com.kwai.evmero;

import android.os.IBinder;

import app.evmero.report.EvmeroDeathRecipient;

public final class BinderDeathRecipient implements IBinder.DeathRecipient {

    public final Evmero.EvmeroOwner owner;

    public BinderDeathRecipient(Evmero.EvmeroOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void binderDied() {
        Evmero host = owner.outer;
        // Only the first death creates a EvmeroDeathRecipient. Later deaths keep the existing one.
        if (host.deathRecipient == null) {
            host.deathRecipient = new EvmeroDeathRecipient(host);
        }
    }
}
