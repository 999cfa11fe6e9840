package com.kwai.component.kcube.model.startup;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import startup.StartupPojo;

import tf.p_2;

import zf.a_2;

public final class StagFactorykscomponentskcubekcubemodel implements p_2 {
  @Override
  public <T> TypeAdapter<T> a(Gson gson, a_2<T> typeToken) {
    Class cl = typeToken.getRawType();
    // Only StartupPojo is handled; returning null lets Gson consult other factories for every
    // other type.
    if (cl == StartupPojo.class) {
      return (TypeAdapter<T>) new StartupPojo$TypeAdapter(gson);
    }
    return null;
  }
}
