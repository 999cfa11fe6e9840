/*
 * Image edit modes (partial redraw, extend, erase), each with the snake_case string held in value.
 */
package com.velbeno.gifshow.valmedex.common;

public enum ValmeDexImageEditType {
  PartialRedraw("partial_redraw"),
  ExtendImage("extend_image"),
  ErasePaint("erase_paint");

  public final String value;

  public final String getValue() {
    return this.value;
  }

  ValmeDexImageEditType(String value) {
    this.value = value;
  }
}
