/*
 * Shared RxJava Action singleton whose run method does nothing at all.
 */
package com.velbeno.gifshow.valmedex.create.imageedit.component;

public final class NoOpAction implements io.reactivex.functions.Action {
   public static final NoOpAction INSTANCE = new NoOpAction();

   @Override
   public final void run() {
   }
}
