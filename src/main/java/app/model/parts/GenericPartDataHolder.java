/*
 * Base model that stores arbitrary part data under string keys in a HashMap and exposes it through
 * PartContainer. The map is parceled with MapParcelConverter. The self-referencing type parameter
 * lets BaseModel be typed to the concrete subclass.
 */
package app.model.parts;

import java.util.HashMap;
import java.util.Map;

import decompose.parts.MapParcelConverter;
import decompose.parts.PartContainer;

import models.BaseModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.parceler.ParcelPropertyConverter;

import kotlin.jvm.internal.Intrinsics;

public abstract class GenericPartDataHolder<T extends GenericPartDataHolder<T>> extends BaseModel<T> implements PartContainer {
  @ParcelPropertyConverter(MapParcelConverter.class)
  @NotNull
  public final Map<String, Object> dataMap = new HashMap<>();

  @NotNull
  public final Map<String, Object> getDataMap$framework_model_release() {
    // Returns the map itself, so changes made through it bypass setPartData.
    return this.dataMap;
  }

  // decompose.parts.PartContainer
  @Override
  @Nullable
  public Object getPartData(@NotNull String key) {
    Intrinsics.checkNotNullParameter(key, "key");
    // Returns null both for a missing key and for a key stored with a null value.
    return this.dataMap.get(key);
  }

  public final void setPartData(@NotNull String key, @Nullable Object data) {
    Intrinsics.checkNotNullParameter(key, "key");
    this.dataMap.put(key, data);
  }
}
