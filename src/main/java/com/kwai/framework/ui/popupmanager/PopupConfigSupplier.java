package com.kwai.framework.ui.popupmanager;

import app.function.ValueProvider;

import serial.SerializerHolder;

/**
 * Shared instance passed to PopupConfigStore; every get() returns the same
 * SerializerHolder.INSTANCE.
 */
public final class PopupConfigSupplier implements ValueProvider {

  public static final PopupConfigSupplier INSTANCE = new PopupConfigSupplier();

  @Override
  public final Object get() {
    return SerializerHolder.INSTANCE;
  }
}
