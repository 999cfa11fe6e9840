package com.velbeno.gifshow.valmedex.my.background;

/**
 * What the background page is opened for; type travels as the "task_type" extra.
 */
public enum BackgroundTaskType {
  VIEW(0);

  public final int type;

  BackgroundTaskType(int type) {
    this.type = type;
  }

  public final int getType() {
    return this.type;
  }
}
