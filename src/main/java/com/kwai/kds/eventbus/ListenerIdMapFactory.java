/*
 * Zero-argument function that builds an empty map from event key to a set of listener ids. The
 * event-bus module hands it to LazyKt.lazy, so the map is created once per module.
 */
package com.kwai.kds.eventbus;

import java.util.HashMap;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ListenerIdMapFactory extends Lambda<HashMap<String, Set<String>>>
        implements Function0<HashMap<String, Set<String>>> {

    public static final ListenerIdMapFactory INSTANCE = new ListenerIdMapFactory();

    public ListenerIdMapFactory() {
        super(0);
    }

    @Override
    @NotNull
    public final HashMap<String, Set<String>> invoke() {
        // Each call makes a new map; the lazy holder calls it only on first access.
        return new HashMap<String, Set<String>>();
    }
}
