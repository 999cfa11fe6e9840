/*
 * Follow relationship states, each holding a value string equal to its constant name, with SELF,
 * UNKNOWN and no-relation cases.
 */
package com.velbeno.gifshow.valmedex.common.type;

public enum ValmeDexFollowType {
  SELF("SELF"),
  NO_FOLLOW_RELATION("NO_FOLLOW_RELATION"),
  FOLLOW_FORWARD("FOLLOW_FORWARD"),
  FOLLOW_BACKWARD("FOLLOW_BACKWARD"),
  FOLLOW_BIDIRECTIONAL("FOLLOW_BIDIRECTIONAL"),
  UNKNOWN("UNKNOWN");

  public final String value;

  public final String getValue() {
    return this.value;
  }

  ValmeDexFollowType(String value) {
    this.value = value;
  }
}
