/*
 * Stores part data under string keys in a HashMap and exposes it through PartContainer, with the
 * map parceled via MapParcelConverter. It has the same storage as GenericPartDataHolder but no
 * BaseModel superclass.
 */
package app.model.parts;

import java.util.HashMap;
import java.util.Map;

import decompose.parts.MapParcelConverter;
import decompose.parts.PartContainer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.parceler.ParcelPropertyConverter;

import kotlin.jvm.internal.Intrinsics;

public abstract class PartDataHolder implements PartContainer {
    @NotNull
    @ParcelPropertyConverter(MapParcelConverter.class)
    public final Map<String, Object> dataMap = new HashMap<>();

    @NotNull
    public final Map<String, Object> getDataMap$framework_model_release() {
        return this.dataMap;
    }

    @Override
    // decompose.parts.PartContainer
    @Nullable
    public Object getPartData(@NotNull String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Null means either the key is absent or it was stored with null.
        return this.dataMap.get(key);
    }

    public final void setPartData(@NotNull String key, @Nullable Object data) {
        Intrinsics.checkNotNullParameter(key, "key");
        // put replaces any earlier value for the key. Passing null keeps the key present with a
        // null value.
        this.dataMap.put(key, data);
    }
}
