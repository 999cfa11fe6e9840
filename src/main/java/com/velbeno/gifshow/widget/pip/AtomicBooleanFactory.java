/*
 * Supplies the value of KsPipManager's lazy enabled flag. Each call returns a new AtomicBoolean
 * set to true, and the lazy keeps only the first one.
 */
package com.velbeno.gifshow.widget.pip;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;

public final class AtomicBooleanFactory implements Function0 {

  public static final AtomicBooleanFactory instance = new AtomicBooleanFactory();

  @Override
  public final Object invoke() {

    KsPipManager ksPipManager = KsPipManager.instance;
    return new AtomicBoolean(true);
  }
}
