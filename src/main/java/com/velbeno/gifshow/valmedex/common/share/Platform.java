package com.velbeno.gifshow.valmedex.common.share;

public enum Platform {
  /**
   * value equals the declaration index 0–9. Reordering the constants must not change these
   * numbers.
   */
  SHARE_WECHAT(0),
  SHARE_COPY(1),
  SHARE_DOWNLOAD(2),
  SHARE_REPORT(3),
  LONGPRESS_DOWNLOAD(4),
  LONGPRESS_REPORT(5),
  SHARE_XHS(6),
  SHARE_KWAI(7),
  SHARE_MORE(8),
  SHARE_ACTIVITY(9);

  public final int value;

  public final int getValue() {
    return this.value;
  }

  Platform(int value) {
    this.value = value;
  }
}
