/*
 * Serializable Gson model pairing a current language code, JSON "language", with a list of
 * supported codes, JSON "supportLanguage". The constructor seeds defaults, and Gson's use of the
 * no-arg constructor leaves them in place when the JSON omits a key.
 */
package app.model7;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class LanguageConfig implements Serializable {
   @SerializedName("language")
   @NotNull
   public String language;
   @SerializedName("supportLanguage")
   @NotNull
   public List<String> supportLanguage;

   @NotNull
   public final String getLanguage() {
      return this.language;
   }

   @NotNull
   public final List<String> getSupportLanguage() {
      return this.supportLanguage;
   }

   public LanguageConfig() {
      // If PatchProxy.applyVoid returns true, neither default below is set.
      if (!PatchProxy.applyVoid(this, LanguageConfig.class, "1")) {
         // Starts as an empty, mutable list, so getSupportLanguage has a value before any set.
         this.supportLanguage = new ArrayList<>();
         this.language = "en";
      }
   }

   public final void setLanguage(@NotNull String language) {
      if (!PatchProxy.applyVoidOneRefs(language, this, LanguageConfig.class, "3")) {
         // Throws on null before the field changes.
         Intrinsics.checkNotNullParameter(language, "<set-?>");
         this.language = language;
      }
   }

   public final void setSupportLanguage(@NotNull List<String> supportLanguage) {
      if (!PatchProxy.applyVoidOneRefs(supportLanguage, this, LanguageConfig.class, "2")) {
         Intrinsics.checkNotNullParameter(supportLanguage, "<set-?>");
         // Stores the caller's list itself, so later changes the caller makes show through
         // getSupportLanguage.
         this.supportLanguage = supportLanguage;
      }
   }
}
