/*
 * Wraps a single boolean setting as a value object whose equality, hash and text form all derive
 * from that one flag.
 */
package app.config5;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ContextConfig {
   public boolean enablePerfOpt;

   public ContextConfig(boolean enablePerfOpt) {
      this.enablePerfOpt = enablePerfOpt;
   }

   public final boolean getEnablePerfOpt() {
      return this.enablePerfOpt;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      // The same reference is equal at once; otherwise null or a non-ContextConfig is unequal, and
      // two instances match only when their flags match.
      if (this != other) {
         if (other instanceof ContextConfig) {
            ContextConfig config = (ContextConfig) other;
            if (this.enablePerfOpt == config.enablePerfOpt) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      // Gives 1 for true and 0 for false, so equal flags always hash alike, as equals requires.
      int flag = this.enablePerfOpt ? 1 : 0;
      int result = 1;
      if (flag == 0) {
         result = 0;
      }

      return result;
   }

   @NotNull
   @Override
   public String toString() {
      return "ContextConfig(enablePerfOpt=" + this.enablePerfOpt + ')';
   }
}
