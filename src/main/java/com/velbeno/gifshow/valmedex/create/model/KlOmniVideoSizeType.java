package com.velbeno.gifshow.valmedex.create.model;

/**
 * How a video entry of the creation list is laid out: across the full width (landscape), or at a
 * fixed height (portrait).
 */
public enum KlOmniVideoSizeType {
  FixedWidth,
  FixedHeight
}
