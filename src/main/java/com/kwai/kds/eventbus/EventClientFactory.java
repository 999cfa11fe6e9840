package com.kwai.kds.eventbus;

import app.eventbus.EventBusApi;
import app.eventbus.KEventManager;

import org.jetbrains.annotations.NotNull;

import yi2.a_2;

import zi2.n0_2;

/**
 * Supplies the bus client from KEventManager that backs the module's eventClient delegate.
 */
public final class EventClientFactory extends n0_2<EventBusApi>
        implements a_2<EventBusApi> {

    public static final EventClientFactory INSTANCE = new EventClientFactory();

    public EventClientFactory() {
        super(0);
    }

    @Override
    @NotNull
    public final EventBusApi invoke() {
        return KEventManager.Companion.getClient(0);
    }
}
