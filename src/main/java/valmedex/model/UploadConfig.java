/*
 * Upload settings read from JSON: allowed creatives, accepted file types, and two flags named fwm
 * and audioTrack. audioTrack starts true and fwm false; since Gson calls a no-argument constructor
 * when one exists, a reply without "audioTrack" keeps it true. Both lists stay null until set.
 */
package valmedex.model;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

public final class UploadConfig implements Serializable {

  @SerializedName("creatives")
  @Nullable
  public List<CreativeInfo2> creatives;

  @SerializedName("fileTypes")
  @Nullable
  public List<String> fileTypes;

  /**
   * Primitive, so when absent from the JSON it stays false.
   */
  @SerializedName("fwm")
  public boolean fwm;

  @SerializedName("audioTrack")
  public boolean audioTrack;

  public UploadConfig() {
    // A handled constructor skips the true default, leaving audioTrack false.
    if (PatchProxy.applyVoid(this, UploadConfig.class, "1")) {
      return;
    }
    this.audioTrack = true;
  }

  @Nullable
  public final List<CreativeInfo2> getCreatives() {
    return this.creatives;
  }

  public final void setCreatives(@Nullable List<CreativeInfo2> creatives) {
    this.creatives = creatives;
  }

  @Nullable
  public final List<String> getFileTypes() {
    return this.fileTypes;
  }

  public final void setFileTypes(@Nullable List<String> fileTypes) {
    this.fileTypes = fileTypes;
  }

  public final boolean getFwm() {
    return this.fwm;
  }

  public final void setFwm(boolean fwm) {
    this.fwm = fwm;
  }

  public final boolean getAudioTrack() {
    return this.audioTrack;
  }

  public final void setAudioTrack(boolean audioTrack) {
    this.audioTrack = audioTrack;
  }
}
