package com.kwai.framework.config;

import com.google.common.base.Supplier;

/**
 * One entry of the server's start-up config. The supplier gives the serializer its JSON is read
 * with; onConfigReceived gets the value read, each time the config arrives.
 */
public abstract class ConfigItem<T> {

    /** Supplies the serializer that turns this item's JSON into its value. */
    public final Supplier<?> serializer;

    protected ConfigItem(Supplier<?> serializer) {
        this.serializer = serializer;
    }

    public void onConfigReceived(T config) throws Exception {
    }
}
