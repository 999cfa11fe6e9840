/*
 * Captures microphone PCM with AudioRecord on a background thread, feeds each read to a
 * KByteBufferCodec encoder, and hands the resulting AAC frames, each prefixed with an ADTS header,
 * to an observer. The constructor reads a JSON config. startRecording lazily builds the
 * AudioRecord and encoder through createAudioRecord, starts capture and launches a RecordThread.
 * stopRecording posts the duration and a QoS JSON string, then releases everything. Logs, errors,
 * raw PCM, encoded frames and the finish notice all pass through mainHandler, so observer
 * callbacks from this class run on the main looper. The record thread updates byte, read and
 * amplitude counters that buildQosJson later reads.
 */
package com.kwai.video.krtc.rtcengine.audio;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import androidx.annotation.NonNull;

import com.kwai.video.krtc.rtcengine.audio.frame.AudioFrame2;
import com.kwai.video.krtc.rtcengine.audio.frame.AudioUtils;
import com.kwai.video.krtc.rtcengine.audio.mediacodec.CodecListener;
import com.kwai.video.krtc.rtcengine.audio.mediacodec.KByteBufferCodec;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class KAudioAryaRecorder implements KAudioRecorder {
  private static final String TAG = "KAudioAryaRecorderImpl";
  private static final long NS_TO_US = 1000L;  // 纳秒转微秒
  private static final int DEFAULT_SAMPLE_RATE = 44100;  // 默认采样率
  private static final int DEFAULT_CHANNEL_COUNT = 1;  // 默认声道数
  private static final int DEFAULT_AUDIO_SOURCE = MediaRecorder.AudioSource.MIC;  // 默认音频源
  private static final int BITS_PER_SAMPLE = 16;  // 每样本位数
  private static final int BYTES_PER_SAMPLE = 2;  // 每样本字节数（16位 = 2字节）
  private static final int MILLISECONDS_PER_SECOND = 1000;  // 每秒毫秒数
  private static final int SHORTS_TO_BYTES_SCALE = 2;  // short 到 byte 缩放因子
  private static final int FRAME_DURATION_MS = 10;  // 帧时长（毫秒）
  private static final int SHORT_TO_BYTE_HIGH_SHIFT = 8;  // short 转换高字节左移位数

  /**
   * Pause used before retrying when the recorder is not in the recording state, and after a failed
   * read.
   */
  private static final int MIN_SLEEP_TIME_MS = 50;
  private static final int AUDIOFORMAT_ENCODING = AudioFormat.ENCODING_PCM_16BIT;
  private static final int DEFAULT_BITRATE = 64000;
  public Context context;
  public AudioManager audioManager;
  /**
   * Set by createAudioRecord and used twice: as the AudioRecord buffer size and as the size of
   * every read in RecordThread.
   */
  public int bufferSize = 0;
  public RecordThread recordThread = null;
  public volatile boolean recordingFlag = false;
  public AudioRecord audioRecord = null;
  public KAudioRecordObserver observer;
  public KByteBufferCodec encoder = null;
  /**
   * Monotonic milliseconds from System.nanoTime, not wall-clock time, so only the difference taken
   * in stopRecording is meaningful.
   */
  public long firstRecordTimeMs = 0;
  public int sampleRate = DEFAULT_SAMPLE_RATE;
  public int channelCount = DEFAULT_CHANNEL_COUNT;
  public int audioSource = DEFAULT_AUDIO_SOURCE;
  public int bitrate = DEFAULT_BITRATE;
  /**
   * Written by the record thread after each successful read and read by buildQosJson; mFrameCount
   * counts reads, not 10 ms frames.
   */
  public long recordedBytes = 0;
  public double mFrameCount = 0;
  public double mAmplitudeSum = 0;
  /**
   * Replaced in updateDeviceName from the routed input type; stays "unknown" when no routed device
   * is found or the type is unmatched.
   */
  public String deviceName = "unknown";
  public Handler mainHandler = new Handler(Looper.getMainLooper());

  /**
   * Forwards a frame only if it is non-null, has type 2, is not empty and has status 0; the other
   * cases are dropped, and all but the type check log why.
   */
  public CodecListener encoderCallback = new CodecListener() {
    @Override
    public void onFrame(AudioFrame2 frame) {
      if (frame == null) {
        postLog(TAG, "encode frame is null ");
        return;      
      }
      if (frame.getType() != 2) {
        return;
      }

      if (frame.isEmpty()) {
        postLog(TAG, "frame is empty");
        return;
      }

      if (frame.getStatus() != 0) {
        postLog(TAG, "frame is error");
        return;
      }

        // 获取adtsHeader
        ByteBuffer adtsHeader = AudioUtils.createAdtsHeader(frame.bufferInfo.size,
                              2,
                              sampleRate,
                              channelCount);
        // 将adtsHeader 和 aacFrame 合并
      ByteBuffer aacFrameBuffer = AudioUtils.concatBuffers(adtsHeader, frame.buffer);
      mainHandler.post(() -> deliverEncoded(aacFrameBuffer));
    }
    @Override
    public void onError(int code, String message) {
      // Maps codec codes -2500 to -2508 onto 12 to 20 in order, and -2509 onto 28; any other code
      // falls back to 12. For example, -2503 is delivered as 15.
      int err = 12;
      if (code == -2500) {
        err = 12;
      } else if (code == -2501) {
        err = 13;
      } else if (code == -2502) {
        err = 14;
      } else if (code == -2503) {
        err = 15;
      } else if (code == -2504) {
        err = 16;
      } else if (code == -2505) {
        err = 17;
      } else if (code == -2506) {
        err = 18;
      } else if (code == -2507) {
        err = 19;
      } else if (code == -2508) {
        err = 20;
      } else if (code == -2509) {
        err = 28;
      }
      final int finalErr = err;
      mainHandler.post(() -> deliverError(finalErr));
      postLog(TAG, "error" + code + "msg" + message);
    }

    @Override
    public void onLog(String message) {
      postLog(TAG, message);
    }

    private void deliverEncoded(ByteBuffer buf) {
      if (null != observer) {
        observer.onAudioEncoded(buf, 0);
      }
    }

    private void deliverError(int err) {
      if (null != observer) {
        observer.onAudioRecordError(err);
      }
    }
  };

  /**
   * With a null context the constructor returns early, so audioManager stays null, the config is
   * not parsed and the defaults remain; setRecordMode then only logs.
   */
  public KAudioAryaRecorder(final String jsonConfig, Context context) {
    this.context = context;
    if (this.context == null) {
      postLog(TAG, "mContext is null");
      return ;
    }
    this.audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
    parseConfig(jsonConfig);
    AudioUtils.logDeviceInfo(TAG);
  }

  /**
   * VOICE_COMMUNICATION switches the system audio mode to MODE_IN_COMMUNICATION; every other
   * source sets MODE_NORMAL.
   */
  public final void setRecordMode(int audioSource) {
    if (audioManager == null) {
      postLog(TAG, "setupRecordMode audioManager is null");
      return;
    }
    if (audioSource == MediaRecorder.AudioSource.VOICE_COMMUNICATION) {
      audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
      postLog(TAG, "AudioRecord MODE_IN_COMMUNICATION ");
    } else {
      audioManager.setMode(AudioManager.MODE_NORMAL);
      postLog(TAG, "AudioRecord MODE_NORMAL ");
    }
  }

  @Override
  public void parseConfig(final String jsonConfig) {
    try {
      JSONObject mediaInfo = new JSONObject(jsonConfig);
      if (mediaInfo.has("audioSource")) {
        audioSource = mediaInfo.getInt("audioSource");
      }
      if (mediaInfo.has("sampleRate")) {
        sampleRate = mediaInfo.getInt("sampleRate");
      }
      if (mediaInfo.has("channel")) {
        channelCount = mediaInfo.getInt("channel");
      }
      if (mediaInfo.has("bitrate")) {
        bitrate = mediaInfo.getInt("bitrate");
      }
    } catch (Exception e) {
      postError(21, e.toString());
      postLog(TAG, "parseConfig" + " : " + e.toString());
    }
  }

  @Override
  public boolean startRecording(@NonNull KAudioRecorderConfig.RecordAudioFormat audioFormat, KAudioRecordObserver observer) {
    this.observer = observer;
    postLog(TAG, "startRecording");
    if (audioRecord == null) {
      postLog(TAG, "audioRecord is null  ");
      if (!createAudioRecord()) {
        postLog(TAG, "audioRecord create fail  ");
        return false;
      }
    }
    try {
      audioRecord.startRecording();
    } catch (IllegalStateException e) {
      postError(6, e.toString());
      postLog(TAG, "startRecording" + " : " + e.toString());
      release();
      recordingFlag = false;
      return false;
    }

    // Taken only after capture has actually started, so the duration reported by stopRecording
    // excludes setup time.
    firstRecordTimeMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime());
    postLog(TAG, "firstRecordTimeInMs \uff1a " + firstRecordTimeMs);
    recordThread = new RecordThread(KAudioAryaRecorder.TAG);
    recordThread.start();
    return true;
  }

  @Override
  public void release() {
    if (recordThread != null) {
      recordThread.stopThread();
      recordThread = null;
    }
    if (audioRecord != null) {
        try {
          audioRecord.release();
        } catch (Exception e) {
          postError(8, e.toString());
          postLog(TAG, "mAudioRecord" + " release : " + e.toString());
        }
      audioRecord = null;
    }
     if (encoder != null) {
        try {
          encoder.release();
        } catch (Exception e) {
          postError(9, e.toString());
          postLog(TAG, "mEncoder" + " release :" + e.toString());
        }
      encoder = null;
    }
  }

  @Override
  public boolean isRecording() {
    if (recordingFlag) {
      return  true;
    }
    if (recordThread != null && recordThread.isRunning()) {
      return true;
    }
    return false;
  }

  /**
   * Stops recording, reports duration and QoS data to the observer and releases resources.
   * @return always true
   */
  @Override
  public boolean stopRecording() {
    long stopTimeInMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime());
    long durationMs = stopTimeInMs - firstRecordTimeMs;
    // QoS is built before release because release nulls the encoder, which would drop atxEncBytes
    // from the JSON.
    String qosString = buildQosJson();
    postLog(TAG, "stopRecording" + " duration : "
        + durationMs + " qosString : "
        + qosString + " stopTime : "
        + stopTimeInMs + " firstRecordTimeInMs : "
        + firstRecordTimeMs);
    mainHandler.post(() -> notifyFinished(durationMs,qosString));
    release();
    recordingFlag = false;
    return  true;
  }

  /**
   * construct qos json data
   */
  public final String buildQosJson() {
    String qosJsonStr = "";
    try {
      JSONObject qosObj = new JSONObject();
      qosObj.put("recordMethod", 2);
      qosObj.put("subBiz", "imRecord");
      qosObj.put("atxRecSr", sampleRate);
      qosObj.put("atxRecCh", channelCount);
      qosObj.put("atxRecBytes", recordedBytes);
      qosObj.put("atxEncSr", sampleRate);
      qosObj.put("atxEncCh", channelCount);
      qosObj.put("atxEncSr", sampleRate);
      qosObj.put("aDevIn", deviceName);
      // audio Source
      qosObj.put("aAudioSource", audioSource);

      String deviceN = AudioUtils.getDeviceName();
      if (!deviceN.isEmpty()) {
        qosObj.put("deviceName", deviceN);
      }
      // system Version
      int sdkVersion = Build.VERSION.SDK_INT;
      qosObj.put("sysVer", sdkVersion);

      postLog(TAG, "Android SDK: " + sdkVersion + ", Release: " + Build.VERSION.RELEASE
          + ", Brand: " + Build.BRAND
          + ", Device: " + Build.DEVICE
          + ", Id: " + Build.ID
          + ", Hardware: " + Build.HARDWARE
          + ", Manufacturer: " + Build.MANUFACTURER
          + ", Model: " + Build.MODEL + ", Product: "
          + Build.PRODUCT);

      if (null != encoder) {
        qosObj.put("atxEncBytes", encoder.getAtxEncBytes());
      }

      if (mFrameCount > 0) {
        double avgVolume = mAmplitudeSum / mFrameCount;
        qosObj.put("atxRecGain", String.format(Locale.ENGLISH, "%.2f", avgVolume));
      }
      qosJsonStr = qosObj.toString();
      postLog(TAG, "qosJson : " + qosJsonStr);
    } catch (Exception e) {
      postLog(TAG, "qosJson put error : " + e.toString());
    }
    return qosJsonStr;
  }

  /**
   * running is volatile because stopThread writes it from the caller's thread while run reads it
   * in its loop.
   */
  public class RecordThread extends Thread {
    public RecordThread(String threadName) {
      super(threadName);
    }
    // Stops the inner thread loop.
    public volatile boolean running = true;
    public void stopThread() {
      running = false;
      // Joins until the thread is dead and ignores interrupts, so the caller never continues while
      // the loop could still touch audioRecord; it may block for one read or one 50 ms sleep.
      while (this.isAlive()) {
        try {
          join();
        } catch (InterruptedException e) {
        }
      }
    }

    boolean isRunning() {
      return running;
    }

    @Override
    public void run() {
      Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
      postLog(TAG, "AudioRecordThread " + AudioUtils.getThreadInfo());
      while (running) {
        if (null == audioRecord) {
          postLog(TAG, "audioRecord is null in record Thread");
        } else if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
          postLog(TAG, "AudioRecordThread state error: " + audioRecord.getRecordingState());
          try {
            // try sleep then startRecording
            Thread.sleep(MIN_SLEEP_TIME_MS);
            if (audioRecord != null) {
              audioRecord.startRecording();
            } else {
              postLog(TAG, "audioRecord is null in record Thread when startRecording");
              continue;
            }
            postLog(TAG, "AudioRecordThread try restart: " + audioRecord.getRecordingState());
          } catch (InterruptedException e) {
            postLog(TAG, "AudioRecordThread InterruptedException: " + e.getMessage());
          } catch (RuntimeException e) {
            if (audioRecord != null) {
              postLog(TAG, "AudioRecordThread try restart failed: " + audioRecord.getRecordingState());
            }
          }
          continue;
        }
        // A fresh array of bufferSize bytes per read; with the 44100 Hz mono default this is at
        // least 1764 bytes, about 20 ms.
        byte[] audioData = new byte[bufferSize];
        int readBytes = 0;
        if (audioRecord != null) {
          readBytes = audioRecord.read(audioData, 0, bufferSize);
        }
        if (readBytes > 0) {
          int realReadBytes = Math.min(readBytes, bufferSize);
          // The count covers 16-bit values across all channels, so for stereo it counts left and
          // right samples together.
          int realReadShorts = realReadBytes / BYTES_PER_SAMPLE;
          int avgAmplitude = computeAverageAmplitude(audioData, realReadShorts);
          recordedBytes += realReadBytes;
          mFrameCount++;
          mAmplitudeSum += avgAmplitude;

          // Each read gets its own direct buffer, shared by the pre-encode callback and the
          // encoder frame. The position is reset to 0 after the put so both readers start at the
          // first byte.
          ByteBuffer directBuf = ByteBuffer.allocateDirect(realReadBytes);
          directBuf.put(audioData, 0, realReadBytes);

          directBuf.order(ByteOrder.nativeOrder());
          directBuf.position(0);
          postPreEncode(directBuf);
          MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
          // The timestamp is taken after the read returns, in microseconds from nanoTime.
          bufferInfo.presentationTimeUs = System.nanoTime() / NS_TO_US;
          bufferInfo.size = realReadBytes;
          AudioFrame2 audioFrame = new AudioFrame2(directBuf, bufferInfo);
          if (encoder != null) {
            encoder.inputProcessFrame(audioFrame);
          }
        } else {
          postLog(TAG, "AudioRecord.read failed: " + readBytes);
          postError(26, "AudioRecord.read failed: " + readBytes);
          // Only ERROR_INVALID_OPERATION ends the loop; zero or any other negative result is
          // reported as error 26 and the read is retried after a short pause.
          if (readBytes == AudioRecord.ERROR_INVALID_OPERATION) {
            running = false;
          } else {
            try {
              Thread.sleep(MIN_SLEEP_TIME_MS);
            } catch (InterruptedException e) {
              postLog(TAG, "AudioRecordThread InterruptedException: " + e.getMessage());
            }
          }
        }
      }
      // The loop has ended, through stopThread or ERROR_INVALID_OPERATION; stopping the recorder
      // here keeps stop on the thread that reads. An IllegalStateException posts error 7.
      try {
        if (null != audioRecord) {
          audioRecord.stop();
        }
      } catch (IllegalStateException e) {
        postError(7, e.toString());
        postLog(TAG, "audioRecord" + " stop : " + e.toString());
      }
    }
  }

  public final boolean createAudioRecord() {
    postLog(TAG, "setupAudioRecord ");
    // A channelCount of 2 selects stereo; any other value selects mono.
    int channelFormat =
        (channelCount == 2) ? AudioFormat.CHANNEL_IN_STEREO : AudioFormat.CHANNEL_IN_MONO;
    int minBufferSize =
        AudioRecord.getMinBufferSize(sampleRate, channelFormat, AUDIOFORMAT_ENCODING);
    if (minBufferSize == AudioRecord.ERROR_BAD_VALUE
        || minBufferSize == AudioRecord.ERROR) {
      postLog(TAG, "AudioRecord.getMinBufferSize failed: " + minBufferSize);
      postError(27, "AudioRecord.getMinBufferSize failed: " + minBufferSize);
      return false;
    }
    postLog(TAG, "AudioRecord.getMinBufferSize: " + minBufferSize);

    // Use a larger buffer size than the minimum required when creating the
    // AudioRecord instance.
    int bytesPerFrame = channelCount * (BITS_PER_SAMPLE / Byte.SIZE);
    // Integer division gives samples per 10 ms: 44100 / (1000 / 10) = 441, and 22050 gives 220.
    int framesPerBuffer = sampleRate / (MILLISECONDS_PER_SECOND / FRAME_DURATION_MS);
    // This is double the larger of the minimum buffer and 10 ms of audio. For 44100 Hz mono:
    // bytesPerFrame 2 × 441 × 2 = 1764, so a minimum of 3528 yields max(7056, 1764) = 7056 bytes.
    bufferSize = Math.max(minBufferSize * SHORTS_TO_BYTES_SCALE, bytesPerFrame * framesPerBuffer * SHORTS_TO_BYTES_SCALE);
    postLog(TAG, "bufferSizeInBytes: " + bufferSize + " audioSource : " + audioSource);

    try {
      audioRecord = new AudioRecord(
          audioSource, sampleRate, channelFormat, AUDIOFORMAT_ENCODING, bufferSize);
      // The audio mode is set only after the constructor succeeded, from the configured source.
      setRecordMode(audioSource);
    } catch (Exception e) {
      postError(3, e.toString());
      postLog(TAG, "AudioRecord" + " create : " + e.toString());
      return false;
    }

    // A constructed but uninitialized AudioRecord is reported as error 3, the same code as a
    // constructor exception.
    if (audioRecord == null || audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
      postError(3, "Failed to create a new AudioRecord instance");
      return false;
    }

    AudioDeviceInfo audioDeviceInfo = null;
    try {
      audioDeviceInfo = audioRecord.getRoutedDevice();
    } catch (Exception e) {
      postLog(TAG, "getRoutedDevice error : " + e.toString());
    }
    if (audioDeviceInfo != null) {
      updateDeviceName(audioDeviceInfo);
    }  else {
      postLog(TAG, "No routed device found.");
    }
    int audioSource = audioRecord.getAudioSource();
    postLog(TAG, "AudioRecord.getAudioSource: " + audioSource);
    // The configured values are replaced with what the device granted before the encoder is set
    // up, so the encoder, ADTS headers, pre-encode callbacks and QoS all use the actual rate and
    // channel count.
    if (sampleRate != audioRecord.getSampleRate() || channelCount != audioRecord.getChannelCount()) {
      sampleRate = audioRecord.getSampleRate();
      channelCount = audioRecord.getChannelCount();
      postLog(TAG, "AudioRecord actual sampleRate:" + sampleRate + ", channelNum:" + channelCount);
    }

    // The encoder is kept across calls until release sets it to null.
    if (encoder == null) {
      encoder = new KByteBufferCodec();
      MediaFormat format = AudioUtils.createAudioFormat(sampleRate, channelCount, bitrate);
      encoder.setup(format, encoderCallback);
    }

    return true;
  }

  public final void updateDeviceName(AudioDeviceInfo audioDeviceInfo) {
    if (null == audioDeviceInfo) {
      postLog(TAG, "displayAudioDeviceInfo is null");
    } else {

      postLog(TAG, "displayAudioDeviceInfo" + " Device Type: " + audioDeviceInfo.getType() + " Device ID: "
          + audioDeviceInfo.getId() + " Product Name: " + audioDeviceInfo.getProductName() + " Sample Rates: "
          + Arrays.toString(audioDeviceInfo.getSampleRates()) + " Channel Counts: "
          + Arrays.toString(audioDeviceInfo.getChannelCounts()) + " Device Address: "
          + Arrays.toString(audioDeviceInfo.getEncodings()));

      // Wired headset and headphones share one label, as do the two USB types; any other type only
      // logs and leaves deviceName unchanged.
      switch (audioDeviceInfo.getType()) {
        case AudioDeviceInfo.TYPE_BUILTIN_MIC:
          deviceName = "BuiltinMic";
          break;
        case AudioDeviceInfo.TYPE_WIRED_HEADSET:
        case AudioDeviceInfo.TYPE_WIRED_HEADPHONES:
          deviceName = "HeadsetMic";
          break;
        case AudioDeviceInfo.TYPE_BLUETOOTH_SCO:
          deviceName = "Bluetooth";
          break;
        case AudioDeviceInfo.TYPE_USB_HEADSET:
        case AudioDeviceInfo.TYPE_USB_DEVICE:
          deviceName = "USB";
          break;
        default:
          postLog(TAG, "displayAudioDeviceInfo" + " audioDeviceInfo.getInputType() = "
              + audioDeviceInfo.getType() );
          break;
      }
    }
  }

  /**
   * Reads bytes as little-endian 16-bit samples: the low byte is masked, and the high byte keeps
   * its sign through the shift. For example, bytes 0x00, 0xFF give -256 and contribute 256.
   * shortsPerFrame must be at least 1 and at most half the array length.
   */
  public static int computeAverageAmplitude(byte[] audioData, int shortsPerFrame) {
    if (audioData == null || audioData.length == 0) return 0;
    int sum = 0;
    for (int i = 0; i < shortsPerFrame; i++) {
      int lo = audioData[SHORTS_TO_BYTES_SCALE * i] & 0xFF;
      int hi = audioData[SHORTS_TO_BYTES_SCALE * i + 1] << SHORT_TO_BYTE_HIGH_SHIFT;
      sum += Math.abs((short) (hi | lo));
    }
    return  sum / shortsPerFrame;
  }

  public final void postLog(String tag, String info) {
    // Empty tags or messages are dropped; otherwise delivery happens on the main looper and only
    // if an observer is set when the posted task runs.
    if (!tag.isEmpty() && !info.isEmpty()) {
      String logMsg = tag + " " + info;
      mainHandler.post(() -> notifyLog(logMsg));
    }
  }

  /**
   * Only errCode reaches the observer.
   */
  public final void postError(int errCode, String errInfo) {
    mainHandler.post(() -> notifyError(errCode));
  }

  /**
   * The observer receives the same direct buffer that is also handed to the encoder.
   */
  public final void postPreEncode(ByteBuffer audioData) {
    mainHandler.post(() -> notifyPreEncode(audioData));
  }

  private void notifyLog(String msg) {
    if (observer != null) {
      observer.onLogCallback(msg);
    }
  }

  private void notifyError(int errCode) {
    if (observer != null) {
      observer.onAudioRecordError(errCode);
    }
  }

  private void notifyPreEncode(ByteBuffer buffer) {
    if (observer != null) {
      observer.onAudioPreEncode(buffer, sampleRate, channelCount);
    }
  }

  /**
   * onAudioRecordFinished is called before onAudioRecordFinishedWithQos, both with the same
   * duration.
   */
  private void notifyFinished(long durationMs, String qosString) {
    if (observer != null) {
      observer.onAudioRecordFinished(durationMs);
    }
    if (observer != null) {
      observer.onAudioRecordFinishedWithQos(durationMs, qosString);
    }
  }

}
