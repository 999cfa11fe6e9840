package com.kwai.video.editorsdk2.model.nano;

/**
 * Model types of the editor SDK, as plain Java objects read and written through their accessors.
 */
public interface EditorSdk2 {

  /** An error of an editor task: its type, code and message. */
  final class NorsaTraError {
    private int type;
    private int code;
    private String message;

    public int type() {
      return type;
    }

    public void setType(int type) {
      this.type = type;
    }

    public int code() {
      return code;
    }

    public void setCode(int code) {
      this.code = code;
    }

    public String message() {
      return message;
    }

    public void setMessage(String message) {
      this.message = message;
    }
  }

  /** A range of a media file or project, in seconds. */
  final class TimeRange {
    private double start;
    private double duration;

    public double start() {
      return start;
    }

    public void setStart(double start) {
      this.start = start;
    }

    public double duration() {
      return duration;
    }

    public void setDuration(double duration) {
      this.duration = duration;
    }
  }

  /** What probing found in a media file: its streams and which of them is the video. */
  final class ProbedFile {
    private ProbedStream[] streams = new ProbedStream[0];
    private int videoStreamIndex = -1;
    private double duration;
    private boolean image;

    public ProbedStream streams(int index) {
      return streams[index];
    }

    public int streamsSize() {
      return streams.length;
    }

    public void setStreams(ProbedStream[] streams) {
      this.streams = streams.clone();
    }

    /** Index into streams of the video stream, -1 when there is none. */
    public int videoStreamIndex() {
      return videoStreamIndex;
    }

    public void setVideoStreamIndex(int videoStreamIndex) {
      this.videoStreamIndex = videoStreamIndex;
    }

    /** In seconds. */
    public double duration() {
      return duration;
    }

    public void setDuration(double duration) {
      this.duration = duration;
    }

    /** Whether the file is a still image. */
    public boolean isImage() {
      return image;
    }

    public void setIsImage(boolean image) {
      this.image = image;
    }
  }

  /** One stream of a probed file: its picture size, rotation and frame rate. */
  final class ProbedStream {
    private int width;
    private int height;
    private int rotation;
    private double frameRate;

    public int width() {
      return width;
    }

    public void setWidth(int width) {
      this.width = width;
    }

    public int height() {
      return height;
    }

    public void setHeight(int height) {
      this.height = height;
    }

    /** Clockwise, in degrees. */
    public int rotation() {
      return rotation;
    }

    public void setRotation(int rotation) {
      this.rotation = rotation;
    }

    public double frameRate() {
      return frameRate;
    }

    public void setFrameRate(double frameRate) {
      this.frameRate = frameRate;
    }
  }

  /** Output settings of an export. */
  final class ExportOptions {
    private int width;
    private int height;

    public int width() {
      return width;
    }

    public void setWidth(int width) {
      this.width = width;
    }

    public int height() {
      return height;
    }

    public void setHeight(int height) {
      this.height = height;
    }
  }

  /**
   * How a rendered image is to be saved: result 1 copies the source file, 2 and 3 encode JPEG and
   * WEBP at encodeQuality, 4 compresses through the SDK.
   */
  final class ImageSaveResult {
    private int result;
    private String sourcePath;
    private int encodeQuality;

    public int result() {
      return result;
    }

    public String sourcePath() {
      return sourcePath;
    }

    public int encodeQuality() {
      return encodeQuality;
    }
  }

  /** The first and last frame range an export rendered. */
  final class RenderRange {
  }

  /** The transform of an animated asset. */
  final class AssetTransformParam {
  }

  /** What an export does when the disk runs low. */
  final class EncodeLowDiskOptCallback {
  }

  /** An export's progress event. */
  final class ExportEvent {
  }

  /** Render data of an animated sub-asset. */
  final class AnimatedSubAssetRenderData {
  }

  /** One performance sample. */
  final class PerfEntry {
  }

  /** Statistics of an export's cape analysis. */
  final class PrivateCapeAnalyzeStatsUnit {
  }

  /** How an export lowered its file size. */
  final class PrivateFileSizeDegradeInfo {
  }

  /** How an export changed its resolution. */
  final class ExportResModifyInfo {
  }
}
