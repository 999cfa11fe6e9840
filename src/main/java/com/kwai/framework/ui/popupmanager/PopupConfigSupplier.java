package com.kwai.framework.ui.popupmanager;

import com.google.common.base.Supplier;

import json.JsonSerializer;

/**
 * Shared instance passed to PopupConfigStore; every get() returns the same
 * JsonSerializer.INSTANCE.
 */
public final class PopupConfigSupplier implements Supplier {

  public static final PopupConfigSupplier INSTANCE = new PopupConfigSupplier();

  @Override
  public final Object get() {
    return JsonSerializer.INSTANCE;
  }
}
