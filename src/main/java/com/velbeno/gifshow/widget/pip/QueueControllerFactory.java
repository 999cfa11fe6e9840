/*
 * Builds the dispatch center for KsPipManager's lazy queue controller from the shared task queue,
 * the shared resort center and a new submit reporter.
 */
package com.velbeno.gifshow.widget.pip;

import app.pip.queue.PipTaskSubmitReporter;
import app.pip.queue.PriorityDispatchCenter;

import kotlin.jvm.functions.Function0;

public final class QueueControllerFactory implements Function0 {

  public static final QueueControllerFactory instance = new QueueControllerFactory();

  @Override
  public final Object invoke() {
   
    KsPipManager ksPipManager = KsPipManager.instance;
    return new PriorityDispatchCenter(ksPipManager.getTaskQueue(), ksPipManager.getCacheManager(),new PipTaskSubmitReporter());
  }
}
