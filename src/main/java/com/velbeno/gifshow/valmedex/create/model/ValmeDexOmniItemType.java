package com.velbeno.gifshow.valmedex.create.model;

/**
 * View types of the creation list's entries.
 */
public enum ValmeDexOmniItemType {
  UNKNOWN(0),
  IMAGE(1),
  VIDEO(2),
  TIME(3);

  public final int value;

  ValmeDexOmniItemType(int value) {
    this.value = value;
  }

  public final int getValue() {
    return this.value;
  }
}
