package com.velbeno.gifshow.valmedex.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import com.google.gson.TypeAdapterFactory;

import com.google.gson.reflect.TypeToken;

/**
 * Adapter factory that serves ValmeDexWorkItem and nothing else.
 */
public final class StagFactoryklfeatureshome implements TypeAdapterFactory {
  @SuppressWarnings({"unchecked", "raw"})
  @Override
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
    Object applyTwoRefs = PatchProxy.applyTwoRefs(gson, typeToken, this, StagFactoryklfeatureshome.class, "1");
    if (applyTwoRefs != PatchProxyResult.class) {
        return (TypeAdapter) applyTwoRefs;
    }
    // The raw class must match exactly, so subclasses of ValmeDexWorkItem are not served here.
    if (typeToken.getRawType() == ValmeDexWorkItem.class) {
      return (TypeAdapter<T>) new ValmeDexWorkItem$TypeAdapter(gson);
    }
    // Any other type gets null from this factory.
    return null;
  }
}
