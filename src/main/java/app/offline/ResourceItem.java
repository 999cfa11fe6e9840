/*
 * Gson-mapped entry pairing a resource id with its current range. Because the field initialiser
 * runs, curRange stays -1 when the JSON omits it.
 */
package app.offline;

import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.JvmField;

public final class ResourceItem {

    @SerializedName("resource_id")
    @Nullable
    @JvmField
    public String resourceId;

    @SerializedName("curRange")
    @JvmField
    public int curRange = -1;
}
