/*
 * Declares read-only accessors for the statistics of one export task: stage timings in seconds,
 * CPU and memory samples, encoder and output settings, rerun and transcode decisions, and error
 * details. Alongside the scalar getters, several serialize methods flatten a group of stats into a
 * String-keyed map, and some of them take the nano message to flatten as an argument rather than
 * reading it from the unit.
 */
package com.kwai.video.editorsdk2;

import com.kwai.video.editorsdk2.model.ImmutableMap;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;

import java.util.Map;

public interface ExportTaskStatsUnit {
  Map<String, Object> serializeToMap();

  /**
   * The returned nano message has the same type that serializeCapeAnalyzeStatsToMap accepts, so a
   * caller can flatten it by passing it straight back in.
   */
  EditorSdk2.PrivateCapeAnalyzeStatsUnit getCapeAnalyzeStats();
  Map<String, Object> serializeCapeAnalyzeStatsToMap(EditorSdk2.PrivateCapeAnalyzeStatsUnit stats);

  // cpu and memory usage
  double getProcessCpuUsageAvg();
  /**
   * Process CPU, system CPU and process memory each come as the same set of four numbers: an
   * average plus the 5th, 50th and 95th percentiles. Memory figures are in kilobytes.
   */
  double getProcessCpuUsageP5();
  double getProcessCpuUsageP50();
  double getProcessCpuUsageP95();
  double getSystemCpuUsageAvg();
  double getSystemCpuUsageP5();
  double getSystemCpuUsageP50();
  double getSystemCpuUsageP95();
  double getProcessMemorySizeKbAvg();
  double getProcessMemorySizeKbP5();
  double getProcessMemorySizeKbP50();
  double getProcessMemorySizeKbP95();

  boolean isUseRenderGraph();
  boolean isRenderPassthrough();
  int getSuspendCount();
  boolean isSuspended();
  boolean isExportEnableCgeCore();
  /**
   * Check this before reading getIntraCost and getInterCost, which come paired with it.
   */
  boolean hasInterIntraCost();
  double getIntraCost();
  double getInterCost();
  boolean isUseKgpu();
  boolean isEnableKgpu();
  double getKgpuCpuCost();
  double getKgpuGpuCost();
  boolean getSkipTranscodeNoCopy();
  /**
   * The getters ending in Sec report seconds. The CRC getter below reports milliseconds instead,
   * so keep the units apart when you sum or compare them.
   */
  double getStartupCostSec();
  double getRenderLoopCostSec();
  double getDecoderWaitingCostSec();
  double getDecodeCostSec();
  double getAudioPreProcessSec();
  double getRenderCostSec();
  double getFenceWaitCostSec();
  /**
   * This returns a plain Map, while the neighbouring per-pass and shader counters return
   * ImmutableMap.
   */
  Map<String, Integer> getEditPassCallCount();
  ImmutableMap<String, Integer> getAe2PassCallCount();
  double getExportCalculateCrcCostMs();
  boolean getExportCalculateCrcIsMainThread();
  ImmutableMap<String, Long> getExportTracer();
  String getExportFormat();
  ImmutableMap<String, Long> getShaderCallCount();
  double getEncodeCostSec();
  double getEncoderWaitingCostSec();
  double getFmp4RemuxSec();
  double getExportAudioCostSec();
  double getFmp4WriteFileSec();
  /**
   * Unlike its neighbours, this frame counter has no get prefix.
   */
  int skipRenderFrames();
  boolean isRerunDisableMediaCodec();
  boolean isRerunDisableMediaCodecHevc();
  /**
   * These four rerun values describe hardware codec limits and the error code recorded when the
   * export was rerun.
   */
  int getRerunHwMaxEncoder();
  int getRerunHwMaxDecoder();
  int getRerunHwErrorCode();

  double getCleanupCostSec();
  String getTvdDroppedFramePts();
  String getRegularFramePts();
  String getRegularRenderPts();
  double getTemplateScore();
  double getTemplateScoreVersion();
  String getEncoderType();
  double getPsnr();
  double getExportVideoFileSize();
  double getExportDurationSec();
  double getExportVideoBitrate();
  double getExportFps();
  int getExportWidth();
  int getExportHeight();
  int getExportSettingsChangedTimes();
  Map<String, Object> serializeChangedSettingsStatsToMap();
  Map<String, Object> serializeSegmentStatsToMap();
  String getEncoderCodec();
  String getTranscodeReasonMsg();
  Map<String, String> getExtParam();
  String getFmp4FragType();
  int getDroppedFrameCount();

  double getAllCostSec();
  double getTotalCostSec();

  int getTranscodeReason();
  String getX264Params();
  int getVideoGopSize();
  long getVideoBitrate();
  Map<String, Object> serializeUploadDecisionStatsToMap();
  boolean isSkipTranscode();

  boolean isCanceled();

  /**
   * errorCode, errorType and errorMessage together make up the failure record, and isCanceled sits
   * beside them.
   */
  int errorCode();

  int errorType();
  String errorMessage();

  // smart control
  Map<String, Object> serializeSmartControlStatsToMap();
  int getTranscodeResult();
  Map<String, String> getExtraInfo();

  int getResetEncoder();
  String getEncoderTypeBeforeChanged();
  String getEncoderCodecBeforeChanged();

  boolean getFmp4ResumeEncode();

  long getRemainSize();

  int getMediaCodecEncoderMaxPendingCount();

  int getTemplateSubType();

  /**
   * Like the cape method, this flattens the message passed in rather than any state kept by the
   * unit.
   */
  Map<String, Object> serializeExportResModifyInfoStatsToMap(
      EditorSdk2.ExportResModifyInfo stats);

  boolean isExportUseCgeCore();

  int getDownGrade();

  boolean isReTranscode();

  String getDeliverEncoderType();

  int DisableOperatingRateReason();

  boolean getIsProjectMustBeRendered();

  int MinMediacodecDisableOperatingRatePixelCount();

  // file size control.
  Map<String, Object> serializeFileSizeDegradeInfoToMap(
      EditorSdk2.PrivateFileSizeDegradeInfo stats);

  boolean isEnableRenderGraph();

  boolean isKwaiPhotoMovie();

  boolean isEnableMp4ByteStreamUpload();

  double getIntercostThreshold();

  int getEncoderMediaCodecBframeFixType();

  boolean isServerAlbumOrignVideo();
}
