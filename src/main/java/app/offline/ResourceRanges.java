/*
 * Gson-mapped list of resource entries plus total and top-N range values, each -1 when absent from
 * the JSON. findRange answers a resource id's current range through resourceMap, an id-keyed index
 * it builds from mResourceList on first use.
 */
package app.offline;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.JvmField;

import kotlin.jvm.internal.Intrinsics;

public final class ResourceRanges {

    @SerializedName("resource_list")
    @Nullable
    public List<ResourceItem> mResourceList;

    @SerializedName("totalRange")
    @JvmField
    public int totalRange = -1;

    @SerializedName("topNRange")
    @JvmField
    public int topNRange = -1;

    @NotNull
    public Map<String, ResourceItem> resourceMap = new LinkedHashMap();

    /**
     * Returns the matching entry's curRange, or -1 when the id is not indexed. Entries with a null
     * id are skipped, and for duplicate ids the later entry wins. Once the map holds anything,
     * later changes to mResourceList are not picked up.
     */
    public final int findRange(@NotNull String hyId) {
        Intrinsics.checkParameterIsNotNull(hyId, "hyId");
        List<ResourceItem> resourceList = this.mResourceList;
        // The lookup map is filled once, from a non-empty resource list.
        if (resourceList != null && !resourceList.isEmpty() && this.resourceMap.isEmpty()) {
            for (ResourceItem entry : resourceList) {
                String resourceId = entry.resourceId;
                if (resourceId != null) {
                    this.resourceMap.put(resourceId, entry);
                }
            }
        }
        ResourceItem item = this.resourceMap.get(hyId);
        if (item != null) {
            return item.curRange;
        }
        // Example: with entries {"a", 3} and {"b", 5}, findRange("c") finds nothing in the map and
        // returns -1.
        return -1;
    }
}
