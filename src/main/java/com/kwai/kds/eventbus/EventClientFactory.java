/*
 * Zero-argument function that returns the event-bus client at index 0 from KEventManager's shared
 * instance. The event-bus module passes it to LazyKt.lazy, so the client is fetched on first use.
 */
package com.kwai.kds.eventbus;

import app.eventbus.EventBusApi;
import app.eventbus.KEventManager;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class EventClientFactory extends Lambda<EventBusApi>
        implements Function0<EventBusApi> {

    public static final EventClientFactory INSTANCE = new EventClientFactory();

    public EventClientFactory() {
        // Arity 0 tells Kotlin's Lambda base that invoke takes no arguments.
        super(0);
    }

    @Override
    @NotNull
    public final EventBusApi invoke() {
        return KEventManager.instance.getClient(0);
    }
}
