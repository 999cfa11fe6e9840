package com.velbeno.gifshow.valmedex.create.imageedit.component;

/**
 * Empty completion action.
 */
public final class NoOpAction implements ph2.a_2 {
   public static final NoOpAction INSTANCE = new NoOpAction();

   @Override
   public final void run() {
   }
}
