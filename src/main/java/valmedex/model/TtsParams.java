/*
 * Serializable Gson model of four string parameters, each defaulting to an empty string so absent
 * JSON keys read as "" rather than null; setters consult PatchProxy first and assign only when no
 * patch handled the call.
 */
package valmedex.model;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape and member changes
 * break older serialized copies.
 */
public final class TtsParams implements Serializable {

  @SerializedName("emotion")
  @org.jetbrains.annotations.NotNull()
  public String emotion;
  @SerializedName("speakerId")
  @org.jetbrains.annotations.NotNull()
  public String speakerId;
  /**
   * Speed is held as a string, so any numeric meaning is left to whoever reads it; this class
   * neither parses nor range-checks it.
   */
  @SerializedName("speed")
  @org.jetbrains.annotations.NotNull()
  public String speed;
  @SerializedName("text")
  @org.jetbrains.annotations.NotNull()
  public String text;

  @org.jetbrains.annotations.NotNull()
  public final String getEmotion() {
    return emotion;
  }

  @org.jetbrains.annotations.NotNull()
  public final String getSpeakerId() {
    return speakerId;
  }

  @org.jetbrains.annotations.NotNull()
  public final String getSpeed() {
    return speed;
  }

  @org.jetbrains.annotations.NotNull()
  public final String getText() {
    return text;
  }

  public final void setEmotion(@org.jetbrains.annotations.NotNull()
  java.lang.String emotion) {
    if (PatchProxy.applyVoidOneRefs(emotion, this, TtsParams.class, "5")) {
      return;
    }
    this.emotion = emotion;
  }

  public final void setSpeakerId(@org.jetbrains.annotations.NotNull()
  java.lang.String speakerId) {
    if (PatchProxy.applyVoidOneRefs(speakerId, this, TtsParams.class, "3")) {
      return;
    }
    this.speakerId = speakerId;
  }

  public final void setSpeed(@org.jetbrains.annotations.NotNull()
  java.lang.String speed) {
    if (PatchProxy.applyVoidOneRefs(speed, this, TtsParams.class, "4")) {
      return;
    }
    this.speed = speed;
  }

  public final void setText(@org.jetbrains.annotations.NotNull()
  java.lang.String text) {
    if (PatchProxy.applyVoidOneRefs(text, this, TtsParams.class, "2")) {
      return;
    }
    this.text = text;
  }

  public TtsParams() {
    super();
    // A handled PatchProxy call skips the defaults, leaving every field null.
    if (PatchProxy.applyVoid(this, TtsParams.class, "1")) {
      return;
    }
    text = "";
    speakerId = "";
    speed = "";
    emotion = "";
  }
}
