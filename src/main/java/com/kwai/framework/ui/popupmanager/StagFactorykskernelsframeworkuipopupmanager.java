/*
 * Gson factory that builds a new PopupConfigPojo$TypeAdapter for the exact PopupConfigPojo class
 * and returns null for every other type. Because the raw type is compared by identity, subclasses
 * also get null.
 */
package com.kwai.framework.ui.popupmanager;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import popupconfig.PopupConfigPojo;

public final class StagFactorykskernelsframeworkuipopupmanager implements TypeAdapterFactory {
  @Override
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    @SuppressWarnings("unchecked")
    final TypeAdapter<T> typeAdapter = (TypeAdapter<T>) get(gson, type);
    return typeAdapter;
  }

  private TypeAdapter<?> get(Gson gson, TypeToken<?> type) {
    final Class<?> rawType = type.getRawType();
    if (rawType == PopupConfigPojo.class) {
      return new PopupConfigPojo$TypeAdapter(gson);
    }
    return null;
  }
}
