/*
 * Builds the task queue KsPipManager shares, giving it a new PriorityQueueVerifier. Each call
 * makes a fresh queue, but the lazy keeps the first.
 */
package com.velbeno.gifshow.widget.pip;

import app.pip.queue.PriorityQueueVerifier;

import piptask.PipTaskQueue;

import kotlin.jvm.functions.Function0;

public final class TaskQueueFactory implements Function0 {

    public static final TaskQueueFactory instance = new TaskQueueFactory();

    @Override
    public final Object invoke() {
      
        KsPipManager ksPipManager = KsPipManager.instance;
        return new PipTaskQueue(new PriorityQueueVerifier());
    }
}
