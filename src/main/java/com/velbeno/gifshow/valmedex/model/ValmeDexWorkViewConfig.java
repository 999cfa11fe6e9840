package com.velbeno.gifshow.valmedex.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

/**
 * How a work may be viewed: whether its publish page and its download go with the template it was
 * made from. Each setting is an object holding its value.
 */
public final class ValmeDexWorkViewConfig implements Serializable {
    @SerializedName("publishViewType")
    @Nullable
    public ConfigValue<PublishViewType> publishViewType;

    @SerializedName("downloadType")
    @Nullable
    public ConfigValue<PublishViewType> downloadType;

    @Nullable
    public final ConfigValue<PublishViewType> getPublishViewType() {
        return this.publishViewType;
    }

    @Nullable
    public final ConfigValue<PublishViewType> getDownloadType() {
        return this.downloadType;
    }

    public static final class ConfigValue<T> implements Serializable {
        @SerializedName("value")
        @Nullable
        public T value;

        @Nullable
        public final T getValue() {
            return this.value;
        }
    }

    public enum PublishViewType {
        WITH_TEMPLATE
    }
}
