/*
 * Builds the resort center for KsPipManager's lazy cache manager around the shared task queue, so
 * the first call here also builds that queue.
 */
package com.velbeno.gifshow.widget.pip;

import app.pip.queue.QueueResortCenter;

import kotlin.jvm.functions.Function0;

public final class PriorityQueueFactory implements Function0 {

  public static final PriorityQueueFactory instance = new PriorityQueueFactory();

  @Override
  public final Object invoke() {

  KsPipManager ksPipManager = KsPipManager.instance;
    return new QueueResortCenter(ksPipManager.getTaskQueue());
  }
}
