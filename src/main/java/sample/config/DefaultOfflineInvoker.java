/*
 * Default offline check as a no-argument Kotlin function that always answers false; the generic
 * invoke boxes that value as Boolean.
 */
package sample.config;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultOfflineInvoker extends Lambda implements Function0 {
   public static final DefaultOfflineInvoker INSTANCE = new DefaultOfflineInvoker();

   @Override
   public Object invoke() {
      return Boolean.valueOf(this.isOffline());
   }

   public final boolean isOffline() {
      return false;
   }

   public DefaultOfflineInvoker() {
      super(0);
   }

}
