/*
 * Serializable Gson model holding one string, read from the JSON key "data" rather than "color".
 */
package app.model7;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ColorInfo implements Serializable {
   @SerializedName("data")
   @NotNull
   public String color;

   @NotNull
   public final String getColor() {
      return this.color;
   }

   public ColorInfo() {
      // When PatchProxy.applyVoid returns true the body is skipped, so the empty-string default is
      // not set.
      if (!PatchProxy.applyVoid(this, ColorInfo.class, "1")) {
         this.color = "";
      }
   }

   public final void setColor(@NotNull String color) {
      if (!PatchProxy.applyVoidOneRefs(color, this, ColorInfo.class, "2")) {
         // Throws on null, so the non-null contract of getColor holds after any set.
         Intrinsics.checkNotNullParameter(color, "<set-?>");
         this.color = color;
      }
   }
}
