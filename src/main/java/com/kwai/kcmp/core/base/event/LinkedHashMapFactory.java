package com.kwai.kcmp.core.base.event;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

/** Creates the backing map for an event's child events on first use. */
public final class LinkedHashMapFactory implements Function0 {
    public static final LinkedHashMapFactory instance = new LinkedHashMapFactory();

    @Override
    public final Object invoke() {
        Event.Companion companion = Event.Companion;
        // Insertion order keeps child events visited in the order they were added.
        return new LinkedHashMap<>();
    }
}
