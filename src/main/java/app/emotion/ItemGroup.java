/*
 * Pairs a count with a nullable list of FooterComponent, and nothing checks that count matches the
 * list size. One shared EMPTY instance (count 0, empty list) is reachable directly and through
 * Companion.getEmpty.
 */
package app.emotion;

import kotlin.collections.CollectionsKt;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ItemGroup {
   public final int count;
   @Nullable
   public final List<FooterComponent> items;
   /**
    * Static fields initialise in declaration order, but getEmpty reads EMPTY only when called, so
    * callers see the built instance.
    */
   public static final ItemGroup.Companion Companion = new ItemGroup.Companion((kotlin.jvm.internal.DefaultConstructorMarker) null);
   @NotNull
   public static final ItemGroup EMPTY = new ItemGroup(0, CollectionsKt.emptyList());

   public ItemGroup(int count, @Nullable List<FooterComponent> items) {
      this.count = count;
      this.items = items;
   }

   public static final class Companion {

      @NotNull
      public final ItemGroup getEmpty() {
         return ItemGroup.EMPTY;
      }

      public Companion() {
      }

      /**
       * The marker is ignored, and this simply delegates to the no-argument constructor.
       */
      public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
         this();
      }
   }
}
