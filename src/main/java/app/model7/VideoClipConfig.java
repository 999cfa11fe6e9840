/*
 * Read-only Gson model for clipping a video: an optional cover, an origin URL, the video's
 * duration and minimum and maximum clip durations. Only originUrl gets a default; cover stays null
 * when absent, so callers of getCover must handle null, and the ints start at 0. Nothing here
 * checks that minClipDuration is at most maxClipDuration.
 */
package app.model7;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import valmedex.model.VideoResource;
import com.google.gson.annotations.SerializedName;

public final class VideoClipConfig implements Serializable {
   @SerializedName("cover")
   @Nullable
   public VideoResource cover;
   @SerializedName("maxClipDuration")
   public int maxClipDuration;
   @SerializedName("minClipDuration")
   public int minClipDuration;
   @SerializedName("originUrl")
   @NotNull
   public String originUrl;
   @SerializedName("videoDuration")
   public int videoDuration;

   public VideoClipConfig() {
      if (!PatchProxy.applyVoid(this, VideoClipConfig.class, "1")) {
         // Skipped when PatchProxy.applyVoid returns true, leaving originUrl unset.
         this.originUrl = "";
      }
   }

   @Nullable
   public final VideoResource getCover() {
      return this.cover;
   }

   public final int getMaxClipDuration() {
      return this.maxClipDuration;
   }

   public final int getMinClipDuration() {
      return this.minClipDuration;
   }

   @NotNull
   public final String getOriginUrl() {
      return this.originUrl;
   }

   public final int getVideoDuration() {
      return this.videoDuration;
   }
}
