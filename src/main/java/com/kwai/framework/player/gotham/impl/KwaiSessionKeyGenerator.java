/*
 * Provides session keys for player data sources and carries an int desId. Parceler restores desId
 * through the constructor marked @ParcelConstructor.
 */
package com.kwai.framework.player.gotham.impl;

import android.os.SystemClock;

import kotlin.jvm.internal.Intrinsics;

import app.player.source.PlayerDataSource;

import org.jetbrains.annotations.NotNull;
import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

import session.key.DefaultSessionKey;
import session.key.SessionKey;
import session.key.SessionKeyProvider;

@Parcel
public class KwaiSessionKeyGenerator implements SessionKeyProvider {

    public final int getDesId() {
        return this.desId;
    }

    public KwaiSessionKeyGenerator() {
        // The cast keeps only the low 32 bits of elapsedRealtime. After about 24.8 days of uptime
        // (2^31 ms), desId can therefore be negative.
        this.desId = (int) SystemClock.elapsedRealtime();
    }

    @Override
    @NotNull
    public String toString() {
        return "KwaiSessionKeyGenerator" + hashCode() + ",(desId=" + this.desId + ")";
    }

    @NotNull
    @Override
    public SessionKey getSessionKey(@NotNull PlayerDataSource dataSource) {
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        // Every call returns a new DefaultSessionKey whatever dataSource holds; dataSource only
        // has to be non-null.
        return new DefaultSessionKey();
    }

    public final int desId;
    @ParcelConstructor
    public KwaiSessionKeyGenerator(int desId) {
        this.desId = desId;
    }
}
