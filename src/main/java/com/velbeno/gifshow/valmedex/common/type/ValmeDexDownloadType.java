/*
 * Download options, with value 0 for a watermarked download and 1 for one without a watermark.
 */
package com.velbeno.gifshow.valmedex.common.type;

public enum ValmeDexDownloadType {
  WITH_WATERMARKED(0),
  NO_WATERMARKED(1);

  public final int value;

  public final int getValue() {
    return this.value;
  }

  ValmeDexDownloadType(int value) {
    this.value = value;
  }
}
