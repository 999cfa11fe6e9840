/*
 * Stores part data under string keys in a HashMap, the same way as PartDataHolder, but extends
 * SyncableProvider. The map is parceled with MapParcelConverter. Reads and writes touch only the
 * map and call no SyncableProvider methods.
 */
package app.model.parts;

import com.smile.gifmaker.mvps.utils.SyncableProvider;

import java.util.HashMap;
import java.util.Map;

import decompose.parts.MapParcelConverter;
import decompose.parts.PartContainer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.parceler.ParcelPropertyConverter;

import kotlin.jvm.internal.Intrinsics;

public abstract class SyncedPartDataHolder extends SyncableProvider implements PartContainer {
    @NotNull
    @ParcelPropertyConverter(MapParcelConverter.class)
    public final Map<String, Object> dataMap = new HashMap<>();

    @NotNull
    public final Map<String, Object> getDataMap$framework_model_release() {
        // Returns the map itself, so edits made through it skip setPartData.
        return this.dataMap;
    }

    @Override
    // decompose.parts.PartContainer
    @Nullable
    public Object getPartData(@NotNull String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.dataMap.get(key);
    }

    public final void setPartData(@NotNull String key, @Nullable Object data) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Overwrites any earlier value for the key. A null value keeps the key present, so a later
        // getPartData returns null for it.
        this.dataMap.put(key, data);
    }
}
