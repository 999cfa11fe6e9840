package com.kwai.component.kcube.model.startup;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import hometab.HomeTabStruct;

import startup.StartupPojo;

public final class StartupPojo$TypeAdapter extends TypeAdapter<StartupPojo> {
  public static final com.google.gson.reflect.TypeToken<StartupPojo> TYPE_TOKEN = com.google.gson.reflect.TypeToken.get(StartupPojo.class);

  public final Gson gson;

  public final TypeAdapter<HomeTabStruct> homeTabStructAdapter;

  public StartupPojo$TypeAdapter(Gson gson) {
    this.gson = gson;
    // Looked up once here and reused for every read and write.
    homeTabStructAdapter = gson.k(com.google.gson.reflect.TypeToken.get(HomeTabStruct.class));
  }

  @Override
  public StartupPojo read(com.google.gson.stream.JsonReader reader) {
    JsonToken peeked = reader.y0();
    StartupPojo __result = null;
    // A JSON null is consumed and read as a null StartupPojo; any other non-object token also
    // gives null.
    if (JsonToken.NULL == peeked) {
      reader.f0();
      return null;
    }
    if (JsonToken.BEGIN_OBJECT != peeked) {
      reader.Z0();
      return null;
    }
    reader.b();
    __result = new StartupPojo();
    while (reader.k()) {
      String __key = reader.X();
      // Only "homeTabStruct" is mapped; other keys are not stored in the result.
      switch (__key) {
        case "homeTabStruct":
          __result.mHomeTabStruct = this.homeTabStructAdapter.read(reader);
          break;
        default:
          reader.Z0();
          break;
      }
    }
    reader.f();
    return __result;
  }

  @Override
  public void write(JsonWriter writer, StartupPojo src) {
    if (src == null) {
      writer.C();
      return;
    }
    writer.c();
    // A null struct leaves the key out rather than writing an explicit null.
    if (src.mHomeTabStruct != null) {
      writer.A("homeTabStruct");
      this.homeTabStructAdapter.write(writer, src.mHomeTabStruct);
    }
    writer.f();
  }
}
