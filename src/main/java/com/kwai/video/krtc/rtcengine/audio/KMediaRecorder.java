/*
 * Records microphone audio straight to an AAC ADTS file with MediaRecorder. parseConfig reads the
 * output path and a profile from JSON: profile 3 selects 48 kHz stereo at 128 kbps, and any other
 * profile selects 44.1 kHz mono at 96 kbps. startRecording configures and starts the recorder, and
 * stopRecording reports the duration and file path before stopping it. Logs and errors go to the
 * observer directly on the calling thread.
 */
package com.kwai.video.krtc.rtcengine.audio;

import android.media.MediaRecorder;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class KMediaRecorder implements KAudioRecorder {
  public MediaRecorder recorder;
  public String filePath;
  public long startTimeMs = 0;
  public int sampleRate = 44100;
  public int channel = 1;
  public int bitRate = 96000;
  public boolean recording = false;

  public KAudioRecordObserver observer;

  /**
   * parseConfig runs before any observer is set, so its logs and error 22 reach no one.
   */
  public KMediaRecorder(final String jsonConfig) {
    parseConfig(jsonConfig);
  }

  @Override
  public boolean startRecording(@NonNull KAudioRecorderConfig.RecordAudioFormat format, KAudioRecordObserver ob) {
    // Setup runs only when no recorder exists and none is recording. A null filePath throws inside
    // the try and is reported as error 25.
    if (recorder == null && !recording) {
      try {
        observer = ob;
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setAudioSamplingRate(sampleRate);
        recorder.setAudioEncodingBitRate(bitRate);
        recorder.setAudioChannels(channel);
        logMessage("[KMediaRecorderImpl]", "audioFilePath  : " +  filePath);
        if (filePath.isEmpty()) {
          logMessage("[KMediaRecorderImpl]", "audioFilePath  isEmpty");
          release();
          return  false;
        }
        recorder.setOutputFile(filePath);
      } catch (Exception e) {
        reportError(25, e.toString());
        logMessage("[KMediaRecorderImpl]", "mediaRecorder create : " + e.toString());
        release();
        return false;
      }
    }
    recording = true;
    try {
      if (recorder != null) {
        // A later start keeps the first recorded start time because the field is only set while it
        // is 0.
        if (startTimeMs == 0) {
          startTimeMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime());
        }
        recorder.prepare();
        recorder.start();
      }
    } catch (Exception e) {
      reportError(24, e.toString());
      logMessage("[KMediaRecorderImpl]", "start : " + e.toString());
      recording = false;
      release();
      return  false;
    }
    return true;
  }

  @Override
  public void release() {
    if (recorder != null) {
      recorder.release();
      recorder = null;
    }
  }

  @Override
  public boolean isRecording() {
    return recording;
  }

  @Override
  public boolean stopRecording() {
    if (recorder != null) {
      try {
        long durationMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime()) - startTimeMs;
        String qosString = "";
        if (observer != null) {
          observer.onAudioRecordFinishedWithQosAndPath(durationMs, qosString, filePath,true);
        }
        recorder.stop();
        recorder.release();
        recorder = null;
      } catch (Exception e) {
        reportError(23, e.toString());
        logMessage("[KMediaRecorderImpl]", "parseConfig" + " : " + e.toString());
        release();
      }
    }
    recording = false;
    return true;
  }

  @Override
  public void parseConfig(final String jsonConfig) {
    try {
      JSONObject mediaInfo = new JSONObject(jsonConfig);
      // A missing key or non-int profile throws, reports error 22 and leaves the sample settings
      // as they were.
      filePath = mediaInfo.getString("audioFilePath");
      int profile = mediaInfo.getInt("profile");
      logMessage("[KMediaRecorderImpl]", "parseConfig  " + "jsonStr : " + jsonConfig);

      if (profile == 3) {
        sampleRate = 48000;
        channel = 2;
        bitRate = 128000;
      } else {
        sampleRate = 44100;
        channel = 1;
        bitRate = 96000;
      }

      logMessage("[KMediaRecorderImpl]", "parseConfig " + " sampleRate : "
          + sampleRate + " channel : "
          + channel + " bitrate : "
          + bitRate);
    } catch (Exception e) {
      reportError(22, e.toString());
      logMessage("[KMediaRecorderImpl]", "parseConfig" + " : " + e.toString());
    }
  }

  public final void logMessage(String tag, String info) {
    if (!tag.isEmpty() && !info.isEmpty()) {
      String logMsg = tag + " " + info;
      if (observer != null) {
        observer.onLogCallback(logMsg);
      }
    }
  }

  public final void reportError(int errCode, String errInfo) {
    if (observer != null) {
      observer.onAudioRecordError(errCode);
    }
  }
}
