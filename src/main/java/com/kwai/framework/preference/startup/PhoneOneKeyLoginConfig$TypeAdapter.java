/*
 * Gson adapter for PhoneOneKeyLoginConfig, which carries one key, enableLogin. read turns a JSON
 * object into a new config and ignores every other key; a JSON null or any non-object value gives
 * null. write emits an object with enableLogin always present, or a JSON null for a null config.
 */
package com.kwai.framework.preference.startup;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.KnownTypeAdapters;

import java.io.IOException;

import com.google.gson.reflect.TypeToken;

import startupconfig.PhoneOneKeyLoginConfig;

public final class PhoneOneKeyLoginConfig$TypeAdapter extends TypeAdapter {
  
  public static final TypeToken<PhoneOneKeyLoginConfig> TYPE_TOKEN = 
      TypeToken.get(PhoneOneKeyLoginConfig.class);
  
  public final Gson gson;
  
  public PhoneOneKeyLoginConfig$TypeAdapter(Gson gson) {
    this.gson = gson;
  }
  
  @Override
  public Object read(JsonReader in) throws IOException {
    PhoneOneKeyLoginConfig obj = null;
    if (JsonToken.NULL == in.peek()) {
      in.nextNull();
    } else if (JsonToken.BEGIN_OBJECT != in.peek()) {
      // A non-object value, such as true or a string, is consumed, so the stream stays positioned
      // for the caller's next token.
      in.skipValue();
    } else {
      in.beginObject();
      obj = new PhoneOneKeyLoginConfig();
      while (in.hasNext()) {
        String nextName = in.nextName();
        switch (nextName) {
        case "enableLogin": {
          obj.mEnableLogin = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in, obj.mEnableLogin);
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
    PhoneOneKeyLoginConfig obj = (PhoneOneKeyLoginConfig) value;
    if (obj == null) {
      out.nullValue();
    } else {
      out.beginObject();
      out.name("enableLogin");
      // Written even when false, so the flag reads back with the same value.
      out.value(obj.mEnableLogin);
      out.endObject();
    }
  }
}
