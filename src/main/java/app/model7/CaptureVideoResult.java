package app.model7;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

/**
 * What the guided recording for an identity gives back to the web page: the recorded video's path.
 */
public final class CaptureVideoResult implements Serializable {
   @SerializedName("path")
   @Nullable
   public String path;

   public CaptureVideoResult(@Nullable String path) {
      this.path = path;
   }
}
