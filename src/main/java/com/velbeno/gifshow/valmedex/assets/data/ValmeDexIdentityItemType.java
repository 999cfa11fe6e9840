package com.velbeno.gifshow.valmedex.assets.data;

/**
 * View types of the identity assets list; they share the factories with RalviRiaItemType, so
 * they stay clear of its codes.
 */
public enum ValmeDexIdentityItemType {
  IDENTITY_ITEM(20);

  public final int value;

  ValmeDexIdentityItemType(int value) {
    this.value = value;
  }

  public final int getValue() {
    return this.value;
  }
}
