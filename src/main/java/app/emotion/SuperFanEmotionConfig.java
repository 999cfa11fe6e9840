/*
 * A value holder for super-fan emotion settings. The enable flag is a nullable Boolean, so it has
 * three states: true, false or unset. equals, hashCode and toString cover all four fields, and a
 * null field counts as equal to another null.
 */
package app.emotion;

import com.velbeno.gifshow.model.CDNUrl;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class SuperFanEmotionConfig {
   @Nullable
   public Boolean enableSuperFanEmotion;
   @Nullable
   public String packageId;
   @Nullable
   public List<CDNUrl> packageImageSmallUrl;
   @Nullable
   public List<CDNUrl> packageImageSmallUrlDarkMode;

   @Override
   public boolean equals(@Nullable Object other) {
      if (this != other) {
         if (other instanceof SuperFanEmotionConfig) {
            SuperFanEmotionConfig that = (SuperFanEmotionConfig)other;
            if (Intrinsics.areEqual(this.enableSuperFanEmotion, that.enableSuperFanEmotion) && Intrinsics.areEqual(this.packageId, that.packageId) && Intrinsics.areEqual(this.packageImageSmallUrl, that.packageImageSmallUrl) && Intrinsics.areEqual(this.packageImageSmallUrlDarkMode, that.packageImageSmallUrlDarkMode)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // Starts at 0 and is overwritten only when the dark-mode list is non-null.
      int darkModeHash = 0;
      Boolean enable = this.enableSuperFanEmotion;
      int enableHash;
      if (enable != null) {
         // Boolean.hashCode gives 1231 for true and 1237 for false, so these differ from the null
         // case, which gives 0.
         enableHash = enable.hashCode();
      } else {
         enableHash = 0;
      }

      int result = enableHash * 31;
      String id = this.packageId;
      int idHash;
      if (id != null) {
         idHash = id.hashCode();
      } else {
         idHash = 0;
      }

      List<CDNUrl> urls = this.packageImageSmallUrl;
      int smallUrlHash;
      if (urls != null) {
         smallUrlHash = urls.hashCode();
      } else {
         smallUrlHash = 0;
      }

      // The same local is reused for the second list, and the small-URL hash was already saved.
      urls = this.packageImageSmallUrlDarkMode;
      if (urls != null) {
         darkModeHash = urls.hashCode();
      }

      // The same scheme as the other config classes: multiply by 31 between fields. Example:
      // enable TRUE, all else null gives 1231*31 = 38161, then 38161*31*31 = 36672721.
      return ((result + idHash) * 31 + smallUrlHash) * 31 + darkModeHash;
   }

   @Override
   @NotNull
   public String toString() {
      return "SuperFanEmotionConfig(enableSuperFanEmotion=" + this.enableSuperFanEmotion + ", packageId=" + this.packageId + ", packageImageSmallUrl=" + this.packageImageSmallUrl + ", packageImageSmallUrlDarkMode=" + this.packageImageSmallUrlDarkMode + ")";
   }
}
