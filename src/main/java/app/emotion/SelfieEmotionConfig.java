/*
 * A value holder for selfie emotion settings: two flags, a package id, and small package image URL
 * lists for normal and dark mode. equals, hashCode and toString all use the same five fields. The
 * fields are public and mutable, so changing one after the object is put in a hash-based
 * collection changes its hash.
 */
package app.emotion;

import com.velbeno.gifshow.model.CDNUrl;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class SelfieEmotionConfig {
   public boolean enableSelfieEmotion;
   @Nullable
   public String selfiePackageId;
   public boolean hasShoot;
   @Nullable
   public List<CDNUrl> packageImageSmallUrl;
   @Nullable
   public List<CDNUrl> packageImageSmallUrlDarkMode;

   @Nullable
   public final List<CDNUrl> getPackageImageSmallUrl() {
      return this.packageImageSmallUrl;
   }

   @Nullable
   public final List<CDNUrl> getPackageImageSmallUrlDarkMode() {
      return this.packageImageSmallUrlDarkMode;
   }

   @Nullable
   public final String getSelfiePackageId() {
      return this.selfiePackageId;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      // The identity check comes first, so an object always equals itself without comparing any
      // field.
      if (this != other) {
         if (other instanceof SelfieEmotionConfig) {
            SelfieEmotionConfig that = (SelfieEmotionConfig)other;
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so the
            // lists compare element by element through List.equals.
            if (this.enableSelfieEmotion == that.enableSelfieEmotion && this.hasShoot == that.hasShoot && Intrinsics.areEqual(this.selfiePackageId, that.selfiePackageId) && Intrinsics.areEqual(this.packageImageSmallUrl, that.packageImageSmallUrl) && Intrinsics.areEqual(this.packageImageSmallUrlDarkMode, that.packageImageSmallUrlDarkMode)) {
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
      // Each step adds a field's hash and then multiplies by 31, with int overflow wrapping
      // silently. Example: enable true, hasShoot false, all else null gives 31, 961, 29791,
      // 923521, and then 923521 is returned.
      int result = (this.enableSelfieEmotion ? 1 : 0) * 31;
      result = (result + (this.hasShoot ? 1 : 0)) * 31;
      String packageId = this.selfiePackageId;
      // A null field adds 0, so a null package id hashes the same as a missing one.
      result = (result + (packageId != null ? packageId.hashCode() : 0)) * 31;
      List<CDNUrl> smallUrl = this.packageImageSmallUrl;
      result = (result + (smallUrl != null ? smallUrl.hashCode() : 0)) * 31;
      List<CDNUrl> smallUrlDarkMode = this.packageImageSmallUrlDarkMode;
      return result + (smallUrlDarkMode != null ? smallUrlDarkMode.hashCode() : 0);
   }

   @Override
   @NotNull
   public String toString() {
      return "SelfieEmotionConfig(enableSelfieEmotion=" + this.enableSelfieEmotion + ", hasShoot=" + this.hasShoot + ", selfiePackageId=" + this.selfiePackageId + ", packageImageSmallUrl=" + this.packageImageSmallUrl + ", packageImageSmallUrlDarkMode=" + this.packageImageSmallUrlDarkMode + ")";
   }
}
