/*
 * Streaming Gson adapter for StartupPojo that maps the single JSON key homeTabStruct to
 * mHomeTabStruct. That value is delegated to the HomeTabStruct adapter, which the constructor
 * takes from the same Gson. Reading and writing mirror each other, so a pojo whose struct is null
 * writes {} and reads back with the field still null.
 */
package com.kwai.component.kcube.model.startup;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import hometab.HomeTabStruct;

import startup.StartupPojo;

public final class StartupPojo$TypeAdapter extends TypeAdapter<StartupPojo> {
  public static final com.google.gson.reflect.TypeToken<StartupPojo> TYPE_TOKEN = com.google.gson.reflect.TypeToken.get(StartupPojo.class);

  public final Gson gson;

  public final TypeAdapter<HomeTabStruct> homeTabStructAdapter;

  public StartupPojo$TypeAdapter(Gson gson) {
    this.gson = gson;
    homeTabStructAdapter = gson.getAdapter(com.google.gson.reflect.TypeToken.get(HomeTabStruct.class));
  }

  @Override
  public StartupPojo read(com.google.gson.stream.JsonReader reader) throws IOException {
    JsonToken peeked = reader.peek();
    StartupPojo __result = null;
    if (JsonToken.NULL == peeked) {
      reader.nextNull();
      return null;
    }
    // Any other token, such as a string or array, is skipped whole so the reader ends up after it,
    // and null is returned.
    if (JsonToken.BEGIN_OBJECT != peeked) {
      reader.skipValue();
      return null;
    }
    reader.beginObject();
    __result = new StartupPojo();
    while (reader.hasNext()) {
      String __key = reader.nextName();
      switch (__key) {
        case "homeTabStruct":
          __result.mHomeTabStruct = this.homeTabStructAdapter.read(reader);
          break;
        // Unknown keys are skipped so extra members do not break parsing.
        default:
          reader.skipValue();
          break;
      }
    }
    reader.endObject();
    return __result;
  }

  @Override
  public void write(JsonWriter writer, StartupPojo src) throws IOException {
    if (src == null) {
      writer.nullValue();
      return;
    }
    writer.beginObject();
    if (src.mHomeTabStruct != null) {
      writer.name("homeTabStruct");
      this.homeTabStructAdapter.write(writer, src.mHomeTabStruct);
    }
    writer.endObject();
  }
}
