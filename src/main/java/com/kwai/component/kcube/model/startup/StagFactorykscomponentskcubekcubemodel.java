/*
 * Gson factory that returns StartupPojo$TypeAdapter for exactly StartupPojo, compared by raw class
 * so subclasses do not match. Returning null for any other type lets Gson try its other factories.
 */
package com.kwai.component.kcube.model.startup;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import startup.StartupPojo;

import com.google.gson.TypeAdapterFactory;

import com.google.gson.reflect.TypeToken;

public final class StagFactorykscomponentskcubekcubemodel implements TypeAdapterFactory {
  @Override
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
    Class cl = typeToken.getRawType();
    if (cl == StartupPojo.class) {
      return (TypeAdapter<T>) new StartupPojo$TypeAdapter(gson);
    }
    return null;
  }
}
