/*
 * Gson adapter that reads and writes FeedDrainage objects field by field. The constructor fetches
 * the FeedDrainageStrategy adapter from the given Gson and wraps it in a list adapter for the
 * strategies key. read consumes exactly one JSON value; write always emits frequencyControl and
 * displayInterval, and emits strategies only when it is set.
 */
package com.kwai.framework.preference.startup;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.KnownTypeAdapters;

import java.io.IOException;
import java.util.List;

import com.google.gson.reflect.TypeToken;

import startupconfig.FeedDrainage;

public final class FeedDrainage$TypeAdapter extends TypeAdapter {
  
  public static final TypeToken<FeedDrainage> TYPE_TOKEN = 
      TypeToken.get(FeedDrainage.class);
  
  public final Gson gson;
  
  public final TypeAdapter<FeedDrainageStrategy> strategyAdapter;
  
  public final TypeAdapter<List<FeedDrainageStrategy>> strategyListAdapter;
  
  public FeedDrainage$TypeAdapter(Gson gson) {
    this.gson = gson;
    // Resolving through gson.getAdapter lets Gson's registered factories choose the element
    // adapter, rather than fixing it here.
    this.strategyAdapter = this.gson.getAdapter(
        FeedDrainageStrategy$TypeAdapter.TYPE_TOKEN);
    this.strategyListAdapter = new KnownTypeAdapters.ListTypeAdapter<>(strategyAdapter, new KnownTypeAdapters.ListInstantiator<>());
  }
  
  @Override
  public Object read(JsonReader in) throws IOException {
    FeedDrainage obj = null;
    // A JSON null is consumed and gives null; any non-object value, such as an array or a number,
    // is skipped whole and also gives null instead of throwing.
    if (JsonToken.NULL == in.peek()) {
      in.nextNull();
    } else if (JsonToken.BEGIN_OBJECT != in.peek()) {
      in.skipValue();
    } else {
      in.beginObject();
      obj = new FeedDrainage();
      while (in.hasNext()) {
        String nextName = in.nextName();
        // Keys may arrive in any order; an unknown key's value is skipped, and a repeated key
        // overwrites the earlier value.
        switch (nextName) {
        case "frequencyControl": {
          obj.mFrequencyControl = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, obj.mFrequencyControl);
          break;
        }
        case "displayInterval": {
          obj.mDisplayInterval = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(in, obj.mDisplayInterval);
          break;
        }
        case "strategies": {
          obj.mStrategy = strategyListAdapter.read(in);
          break;
        }
        default: {
          in.skipValue();
          break;
        }
        }
      }
      in.endObject();
    }
    return obj;
  }
  
  @Override
  public void write(JsonWriter out, Object value) throws IOException {
    FeedDrainage obj = (FeedDrainage) value;
    if (obj == null) {
      out.nullValue();
    } else {
      out.beginObject();
      out.name("frequencyControl");
      out.value(obj.mFrequencyControl);
      out.name("displayInterval");
      out.value(obj.mDisplayInterval);
      // A null list leaves out the strategies key, so reading the output back leaves mStrategy as
      // the new FeedDrainage has it.
      if (obj.mStrategy != null) {
        out.name("strategies");
        strategyListAdapter.write(out, obj.mStrategy);
      }
      out.endObject();
    }
  }
}
