/*
 * Stag factory that gives Gson a new adapter for each of six startup config classes, matched by
 * exact raw class. Any other type, including a subclass of one of these, gets null, so Gson moves
 * on to its other factories.
 */
package com.kwai.framework.preference.startup;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.TypeAdapterFactory;

import com.google.gson.reflect.TypeToken;

import startupconfig.FeedDrainage;
import startupconfig.PhoneOneKeyLoginConfig;
import startupconfig.StartupCommonPojo;
import startupconfig.SystemStatCommonPojo;
import drainage.FeedDrainageConfig;

public final class StagFactorykskernelsframeworkpreference implements TypeAdapterFactory {
  @Override
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    // Only the raw class is compared, so any type arguments on the token are ignored.
    Class<? super T> rawType = type.getRawType();
    // TabDrainageConfig$TypeAdapter reads FeedDrainageConfig; TabDrainageConfig itself has no adapter
    // here and falls through to null, so Gson fills it by its @SerializedName keys.
    if (rawType == FeedDrainageConfig.class) {
      return (TypeAdapter<T>) new TabDrainageConfig$TypeAdapter(gson);
    } else if (rawType == SystemStatCommonPojo.class) {
      return (TypeAdapter<T>) new SystemStatCommonPojo$TypeAdapter(gson);
    } else if (rawType == StartupCommonPojo.class) {
      return (TypeAdapter<T>) new StartupCommonPojo$TypeAdapter(gson);
    } else if (rawType == PhoneOneKeyLoginConfig.class) {
      return (TypeAdapter<T>) new PhoneOneKeyLoginConfig$TypeAdapter(gson);
    } else if (rawType == FeedDrainageStrategy.class) {
      return (TypeAdapter<T>) new FeedDrainageStrategy$TypeAdapter(gson);
    } else if (rawType == FeedDrainage.class) {
      return (TypeAdapter<T>) new FeedDrainage$TypeAdapter(gson);
    }
    return null;
  }
}
