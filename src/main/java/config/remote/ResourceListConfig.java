/*
 * Config section that adds a nullable list of ResourceItem to the common ConfigEntry fields,
 * filled by Gson from "resourceList".
 */
package config.remote;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

import app.offline.ResourceItem;

import kotlin.jvm.JvmField;

public final class ResourceListConfig extends ConfigEntry {

    @SerializedName("resourceList")
    @Nullable
    @JvmField
    public List<ResourceItem> resourceList;
}
