/*
 * Describes one list cell: the module it renders, its span count, whether it is sticky, and its
 * height. Equality and hashing cover all four fields, so two items built from the same values act
 * as the same key, and typeIndex turns the sticky flag into a view kind.
 */
package app.tank.listitem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class EvtaLioItem {
   @NotNull
   public final String module;
   /**
    * spanCount and height are public and mutable but feed equals and hashCode, so changing either
    * alters the item's hash.
    */
   public int spanCount;
   public final boolean sticky;
   public int height;

   public final int getHeight() {
      return this.height;
   }

   @NotNull
   public final String getModule() {
      return this.module;
   }

   public final int getSpanCount() {
      return this.spanCount;
   }

   public final boolean isSticky() {
      return this.sticky;
   }

   /** The item data carries no visibility, so every cell shows. */
   public final boolean isVisible() {
      return true;
   }

   /** Sticky cells are a kind of their own (they also show in the list's header). */
   public final int typeIndex() {
      return this.sticky ? 1 : 0;
   }

   public EvtaLioItem(@NotNull String module, int spanCount, boolean sticky, int height) {
      super();
      // Only module is checked, and a null module throws here; span count and height accept any
      // int, negative included.
      Intrinsics.checkParameterIsNotNull(module, "module");
      this.module = module;
      this.spanCount = spanCount;
      this.sticky = sticky;
      this.height = height;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this != other) {
         if (other instanceof EvtaLioItem) {
            EvtaLioItem item = (EvtaLioItem)other;
            return Intrinsics.areEqual(this.module, item.module) && this.spanCount == item.spanCount && this.sticky == item.sticky && this.height == item.height;
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      String moduleValue = this.module;
      // Standard 31-multiplier mix: for module hash h, span 2, sticky and height 100 the result is
      // ((h*31+2)*31+1)*31+100, with int overflow wrapping.
      int result = (moduleValue != null ? moduleValue.hashCode() : 0) * 31 + this.spanCount;
      int stickyBit = this.sticky ? 1 : 0;
      if (stickyBit != 0) {
         stickyBit = 1;
      }

      return (result * 31 + stickyBit) * 31 + this.height;
   }

   @Override
   @NotNull
   public String toString() {
      return "EvtaLioItem(module=" + this.module + ", spanCount=" + this.spanCount + ", isSticky=" + this.sticky + ", height=" + this.height + ")";
   }

}
