/*
 * Wraps native data records in Java classes that each hold only a long handle, nativeRef, to an
 * object living in native memory. A wrapper gets its handle either by calling native_create in the
 * no-argument constructor or by adopting one passed to the long constructor. In both cases it
 * hands itself and the handle to NativeObjectManager.register. Every getter, setter and clear call
 * forwards to a static native method with that handle as first argument, so no field value is
 * stored on the Java side and each read crosses into native code again. The two list wrappers add
 * accessors that move whole lists as ArrayList, plus size, indexed read and indexed write calls
 * that touch one element at a time.
 */
package com.kwai.video.norsatra2.model.internal.nano;

import com.kwai.video.norsatra2.model.ImmutableArray;
import com.kwai.video.norsatra2.model.NativeObjectManager;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Groups the wrapper classes as static nested types; the interface declares no methods of its own,
 * so it serves only as a namespace for them.
 */
public interface NorsaTra2Internal {
  /**
   * Holds a file name and two double times in native memory, reached only through the handle.
   */
  public static final class KveSpeechDetectParam extends com.kwai.video.norsatra2.model.ModelBase {
    /**
     * Creates a new native object through the instance method native_create, then registers this
     * wrapper with the handle it returned; registration follows the assignment, so register sees
     * the final handle value.
     */
    public KveSpeechDetectParam() {
      
      super();
      
      this.nativeRef = native_create();
      NativeObjectManager.register(this, this.nativeRef);
    }
    /**
     * Adopts an existing handle without allocating, so this wrapper reads and writes the same
     * native object as whoever supplied the handle, and it is registered just as a newly created
     * one is.
     */
    public KveSpeechDetectParam(long nativeRef) {
      super();
      
      this.nativeRef = nativeRef;
      NativeObjectManager.register(this, nativeRef);
    }

    /**
     * Public and not final, so every accessor uses whatever value the field holds at call time;
     * reassigning it redirects all later calls without repeating the registration made in the
     * constructor.
     */
    public long nativeRef;

    /**
     * The copy is built by native_clone from this handle rather than by Object.clone, so the
     * returned wrapper is whatever object native code constructs.
     */
    @Override
    public KveSpeechDetectParam clone() {
      return native_clone(nativeRef);
    }

    /**
     * The only instance native method in each class: it is called on the wrapper under
     * construction, so native code also receives the Java object, while all other natives are
     * static and take the handle explicitly.
     */
    public final native long native_create();
    /**
     * Static and taking a bare handle, so it can be called without a live wrapper instance.
     */
    public static native void native_destroy(long ref);
    public static native KveSpeechDetectParam native_clone(long self);

    public static native String native_fileName(long self);
    public static native double native_startTime(long self);
    public static native double native_endTime(long self);

    /**
     * Each call fetches the value from native code again; nothing is cached, so a change made
     * through another wrapper sharing this handle is seen at once.
     */
    public String fileName() {
      return native_fileName(this.nativeRef);
    }
    
    public double startTime() {
      return native_startTime(this.nativeRef);
    }
    
    public double endTime() {
      return native_endTime(this.nativeRef);
    }
    
    public static native void native_setFileName(long self, String new_fileName);
    public static native void native_setStartTime(long self, double new_startTime);
    public static native void native_setEndTime(long self, double new_endTime);

    /**
     * Passes the string straight to native code; the Java side neither copies nor validates it, so
     * how null is treated is decided natively.
     */
    public void setFileName(String new_fileName) {
        native_setFileName(this.nativeRef, new_fileName);
    }
    
    /**
     * No Java check ties start to end; a start later than the end is stored as given.
     */
    public void setStartTime(double new_startTime) {
        native_setStartTime(this.nativeRef, new_startTime);
    }
    
    public void setEndTime(double new_endTime) {
        native_setEndTime(this.nativeRef, new_endTime);
    }
    
    public static native void native_clear(long _this);

    /**
     * Resets the native object through native_clear; the handle itself is unchanged, so later
     * calls still reach the same native object.
     */
    public void clear() {
      native_clear(this.nativeRef);
    }
  }

  /**
   * Holds two doubles and a boolean in native memory, using the same create, adopt and register
   * steps as the class above.
   */
  public static final class KveSpeechDetectResult extends com.kwai.video.norsatra2.model.ModelBase {
    public KveSpeechDetectResult() {
      
      super();
      
      this.nativeRef = native_create();
      NativeObjectManager.register(this, this.nativeRef);
    }
    public KveSpeechDetectResult(long nativeRef) {
      super();
      
      this.nativeRef = nativeRef;
      NativeObjectManager.register(this, nativeRef);
    }

    public long nativeRef;

    @Override
    public KveSpeechDetectResult clone() {
      return native_clone(nativeRef);
    }

    public final native long native_create();
    public static native void native_destroy(long ref);
    public static native KveSpeechDetectResult native_clone(long self);

    public static native double native_start(long self);
    public static native double native_end(long self);
    public static native boolean native_hasSpeech(long self);

    public double start() {
      return native_start(this.nativeRef);
    }
    
    public double end() {
      return native_end(this.nativeRef);
    }
    
    public boolean hasSpeech() {
      return native_hasSpeech(this.nativeRef);
    }
    
    public static native void native_setStart(long self, double new_start);
    public static native void native_setEnd(long self, double new_end);
    public static native void native_setHasSpeech(long self, boolean new_hasSpeech);

    public void setStart(double new_start) {
        native_setStart(this.nativeRef, new_start);
    }
    
    public void setEnd(double new_end) {
        native_setEnd(this.nativeRef, new_end);
    }
    
    /**
     * The flag is stored independently of start and end; setting it to false does not reset the
     * times on the Java side.
     */
    public void setHasSpeech(boolean new_hasSpeech) {
        native_setHasSpeech(this.nativeRef, new_hasSpeech);
    }
    
    public static native void native_clear(long _this);

    public void clear() {
      native_clear(this.nativeRef);
    }
  }

  /**
   * Same layout as KveSpeechDetectParam plus a model path string, each of the four fields with its
   * own native getter and setter pair.
   */
  public static final class KveVoiceDetectParam extends com.kwai.video.norsatra2.model.ModelBase {
    public KveVoiceDetectParam() {
      
      super();
      
      this.nativeRef = native_create();
      NativeObjectManager.register(this, this.nativeRef);
    }
    public KveVoiceDetectParam(long nativeRef) {
      super();
      
      this.nativeRef = nativeRef;
      NativeObjectManager.register(this, nativeRef);
    }

    public long nativeRef;

    @Override
    public KveVoiceDetectParam clone() {
      return native_clone(nativeRef);
    }

    public final native long native_create();
    public static native void native_destroy(long ref);
    public static native KveVoiceDetectParam native_clone(long self);

    public static native String native_fileName(long self);
    public static native String native_modelPath(long self);
    public static native double native_startTime(long self);
    public static native double native_endTime(long self);

    public String fileName() {
      return native_fileName(this.nativeRef);
    }
    
    public String modelPath() {
      return native_modelPath(this.nativeRef);
    }
    
    public double startTime() {
      return native_startTime(this.nativeRef);
    }
    
    public double endTime() {
      return native_endTime(this.nativeRef);
    }
    
    public static native void native_setFileName(long self, String new_fileName);
    public static native void native_setModelPath(long self, String new_modelPath);
    public static native void native_setStartTime(long self, double new_startTime);
    public static native void native_setEndTime(long self, double new_endTime);

    public void setFileName(String new_fileName) {
        native_setFileName(this.nativeRef, new_fileName);
    }
    
    /**
     * Stores the path string as given; nothing on the Java side checks that it names an existing
     * file.
     */
    public void setModelPath(String new_modelPath) {
        native_setModelPath(this.nativeRef, new_modelPath);
    }
    
    public void setStartTime(double new_startTime) {
        native_setStartTime(this.nativeRef, new_startTime);
    }
    
    public void setEndTime(double new_endTime) {
        native_setEndTime(this.nativeRef, new_endTime);
    }
    
    public static native void native_clear(long _this);

    public void clear() {
      native_clear(this.nativeRef);
    }
  }

  /**
   * Holds a time span and three doubles named as probabilities, each read and written through its
   * own native call.
   */
  public static final class KveVoiceDetectResult extends com.kwai.video.norsatra2.model.ModelBase {
    public KveVoiceDetectResult() {
      
      super();
      
      this.nativeRef = native_create();
      NativeObjectManager.register(this, this.nativeRef);
    }
    public KveVoiceDetectResult(long nativeRef) {
      super();
      
      this.nativeRef = nativeRef;
      NativeObjectManager.register(this, nativeRef);
    }

    public long nativeRef;

    @Override
    public KveVoiceDetectResult clone() {
      return native_clone(nativeRef);
    }

    public final native long native_create();
    public static native void native_destroy(long ref);
    public static native KveVoiceDetectResult native_clone(long self);

    public static native double native_start(long self);
    public static native double native_end(long self);
    public static native double native_speechProb(long self);
    public static native double native_musicProb(long self);
    public static native double native_noiseProb(long self);

    public double start() {
      return native_start(this.nativeRef);
    }
    
    public double end() {
      return native_end(this.nativeRef);
    }
    
    public double speechProb() {
      return native_speechProb(this.nativeRef);
    }
    
    public double musicProb() {
      return native_musicProb(this.nativeRef);
    }
    
    public double noiseProb() {
      return native_noiseProb(this.nativeRef);
    }
    
    public static native void native_setStart(long self, double new_start);
    public static native void native_setEnd(long self, double new_end);
    public static native void native_setSpeechProb(long self, double new_speechProb);
    public static native void native_setMusicProb(long self, double new_musicProb);
    public static native void native_setNoiseProb(long self, double new_noiseProb);

    public void setStart(double new_start) {
        native_setStart(this.nativeRef, new_start);
    }
    
    public void setEnd(double new_end) {
        native_setEnd(this.nativeRef, new_end);
    }
    
    /**
     * Any double is forwarded, including values outside 0 to 1 and NaN; the three probability
     * setters are independent, so Java never forces speech, music and noise to sum to one.
     */
    public void setSpeechProb(double new_speechProb) {
        native_setSpeechProb(this.nativeRef, new_speechProb);
    }
    
    public void setMusicProb(double new_musicProb) {
        native_setMusicProb(this.nativeRef, new_musicProb);
    }
    
    public void setNoiseProb(double new_noiseProb) {
        native_setNoiseProb(this.nativeRef, new_noiseProb);
    }
    
    public static native void native_clear(long _this);

    public void clear() {
      native_clear(this.nativeRef);
    }
  }

  /**
   * Pairs a display TimeRange with a speed value, both held natively.
   */
  public static final class TimeRangeSpeedBinding extends com.kwai.video.norsatra2.model.ModelBase {
    public TimeRangeSpeedBinding() {
      
      super();
      
      this.nativeRef = native_create();
      NativeObjectManager.register(this, this.nativeRef);
    }
    public TimeRangeSpeedBinding(long nativeRef) {
      super();
      
      this.nativeRef = nativeRef;
      NativeObjectManager.register(this, nativeRef);
    }

    public long nativeRef;

    @Override
    public TimeRangeSpeedBinding clone() {
      return native_clone(nativeRef);
    }

    public final native long native_create();
    public static native void native_destroy(long ref);
    public static native TimeRangeSpeedBinding native_clone(long self);

    public static native com.kwai.video.norsatra2.model.nano.NorsaTra2.TimeRange native_displayRange(long self);
    public static native double native_trackAssetSpeed(long self);

    /**
     * Hands back the TimeRange object that native_displayRange returns; to store a change, pass a
     * range to setDisplayRange, the only shown path that writes this field.
     */
    public com.kwai.video.norsatra2.model.nano.NorsaTra2.TimeRange displayRange() {
      return native_displayRange(this.nativeRef);
    }
    
    public double trackAssetSpeed() {
      return native_trackAssetSpeed(this.nativeRef);
    }
    
    public static native void native_setDisplayRange(long self, com.kwai.video.norsatra2.model.nano.NorsaTra2.TimeRange new_displayRange);
    public static native void native_setTrackAssetSpeed(long self, double new_trackAssetSpeed);

    public void setDisplayRange(com.kwai.video.norsatra2.model.nano.NorsaTra2.TimeRange new_displayRange) {
        native_setDisplayRange(this.nativeRef, new_displayRange);
    }
    
    /**
     * The speed is forwarded without a check, so zero or negative values reach native code
     * unchanged.
     */
    public void setTrackAssetSpeed(double new_trackAssetSpeed) {
        native_setTrackAssetSpeed(this.nativeRef, new_trackAssetSpeed);
    }
    
    public static native void native_clear(long _this);

    public void clear() {
      native_clear(this.nativeRef);
    }
  }

  /**
   * Holds a list of TimeRangeSpeedBinding elements and a separate total display range; the total
   * has its own setter and is not recomputed in Java when the list changes.
   */
  public static final class TimeRangeSpeedBindingArray extends com.kwai.video.norsatra2.model.ModelBase {
    public TimeRangeSpeedBindingArray() {
      
      super();
      
      this.nativeRef = native_create();
      NativeObjectManager.register(this, this.nativeRef);
    }
    public TimeRangeSpeedBindingArray(long nativeRef) {
      super();
      
      this.nativeRef = nativeRef;
      NativeObjectManager.register(this, nativeRef);
    }

    public long nativeRef;

    @Override
    public TimeRangeSpeedBindingArray clone() {
      return native_clone(nativeRef);
    }

    public final native long native_create();
    public static native void native_destroy(long ref);
    public static native TimeRangeSpeedBindingArray native_clone(long self);

    public static native ArrayList<TimeRangeSpeedBinding> native_rangeSpeeds(long self);
    public static native com.kwai.video.norsatra2.model.nano.NorsaTra2.TimeRange native_totalDisplayRange(long self);

    /**
     * Builds a new ImmutableArray around the ArrayList native code returns, on every call, tagged
     * with the element class; rangeSpeedsSize and the indexed getter avoid building the whole list
     * when only the count or one element is needed.
     */
    public ImmutableArray<TimeRangeSpeedBinding> rangeSpeeds() {
        return new ImmutableArray<TimeRangeSpeedBinding>(native_rangeSpeeds(this.nativeRef), TimeRangeSpeedBinding.class);
    }

    public static native int native_rangeSpeeds_size(long self);

    /**
     * Asks native code for the count directly instead of materialising the list.
     */
    public int rangeSpeedsSize() {
      return native_rangeSpeeds_size(this.nativeRef);
    }

    public static native TimeRangeSpeedBinding native_rangeSpeeds_getItem(long self, int idx);

    /**
     * Reads one element by index through native code; Java does no bounds check, so an index
     * outside 0 to size minus one is dealt with natively.
     */
    public TimeRangeSpeedBinding rangeSpeeds(int idx) {
      return native_rangeSpeeds_getItem(this.nativeRef, idx);
    }

    public com.kwai.video.norsatra2.model.nano.NorsaTra2.TimeRange totalDisplayRange() {
      return native_totalDisplayRange(this.nativeRef);
    }
    
    public static native void native_setRangeSpeeds(long self, ArrayList<TimeRangeSpeedBinding> new_rangeSpeeds);
    public static native void native_setTotalDisplayRange(long self, com.kwai.video.norsatra2.model.nano.NorsaTra2.TimeRange new_totalDisplayRange);

    /**
     * Replaces the whole list with the ArrayList taken from the ImmutableArray through
     * getArrayList.
     */
    public void setRangeSpeeds(ImmutableArray<TimeRangeSpeedBinding> new_rangeSpeeds) {
        native_setRangeSpeeds(this.nativeRef, new_rangeSpeeds.getArrayList());
    }
    /**
     * Copies the array into a new java.util.ArrayList because Arrays.asList gives a fixed-size
     * list of another class while the native setter takes ArrayList; a null array throws
     * NullPointerException in Arrays.asList, and an empty array sets an empty list.
     */
    public void setRangeSpeeds(TimeRangeSpeedBinding[] new_rangeSpeeds) {
        native_setRangeSpeeds(this.nativeRef, new ArrayList<TimeRangeSpeedBinding>(Arrays.asList(new_rangeSpeeds)));
    }

    public void setTotalDisplayRange(com.kwai.video.norsatra2.model.nano.NorsaTra2.TimeRange new_totalDisplayRange) {
        native_setTotalDisplayRange(this.nativeRef, new_totalDisplayRange);
    }
    
    public static native void native_clear(long _this);

    public void clear() {
      native_clear(this.nativeRef);
    }

    public static native void native_rangeSpeeds_setItem(long self, int idx, TimeRangeSpeedBinding new_rangeSpeeds);
    /**
     * Replaces one element in place, leaving the rest of the list and the total display range as
     * they are; a list fetched earlier through rangeSpeeds() has to be fetched again to show the
     * change.
     */
    public void rangeSpeedsSetItem(int idx, TimeRangeSpeedBinding new_rangeSpeeds) {
        native_rangeSpeeds_setItem(this.nativeRef, idx, new_rangeSpeeds);
    }
  }

  /**
   * Holds a single int asset index in native memory.
   */
  public static final class TimeMapParamsRet extends com.kwai.video.norsatra2.model.ModelBase {
    public TimeMapParamsRet() {
      
      super();
      
      this.nativeRef = native_create();
      NativeObjectManager.register(this, this.nativeRef);
    }
    public TimeMapParamsRet(long nativeRef) {
      super();
      
      this.nativeRef = nativeRef;
      NativeObjectManager.register(this, nativeRef);
    }

    public long nativeRef;

    @Override
    public TimeMapParamsRet clone() {
      return native_clone(nativeRef);
    }

    public final native long native_create();
    public static native void native_destroy(long ref);
    public static native TimeMapParamsRet native_clone(long self);

    public static native int native_assetIndex(long self);

    public int assetIndex() {
      return native_assetIndex(this.nativeRef);
    }
    
    public static native void native_setAssetIndex(long self, int new_assetIndex);

    /**
     * Any int is forwarded, negative values included; nothing in Java relates it to an asset list.
     */
    public void setAssetIndex(int new_assetIndex) {
        native_setAssetIndex(this.nativeRef, new_assetIndex);
    }
    
    public static native void native_clear(long _this);

    public void clear() {
      native_clear(this.nativeRef);
    }
  }

  /**
   * List-only wrapper over TimeMapParamsRet with the same whole-list, size, indexed read and
   * indexed write accessors as TimeRangeSpeedBindingArray, but no extra field.
   */
  public static final class TimeMapParamsRetArray extends com.kwai.video.norsatra2.model.ModelBase {
    public TimeMapParamsRetArray() {
      
      super();
      
      this.nativeRef = native_create();
      NativeObjectManager.register(this, this.nativeRef);
    }
    public TimeMapParamsRetArray(long nativeRef) {
      super();
      
      this.nativeRef = nativeRef;
      NativeObjectManager.register(this, nativeRef);
    }

    public long nativeRef;

    @Override
    public TimeMapParamsRetArray clone() {
      return native_clone(nativeRef);
    }

    public final native long native_create();
    public static native void native_destroy(long ref);
    public static native TimeMapParamsRetArray native_clone(long self);

    public static native ArrayList<TimeMapParamsRet> native_items(long self);

    public ImmutableArray<TimeMapParamsRet> items() {
        return new ImmutableArray<TimeMapParamsRet>(native_items(this.nativeRef), TimeMapParamsRet.class);
    }

    public static native int native_items_size(long self);

    public int itemsSize() {
      return native_items_size(this.nativeRef);
    }

    public static native TimeMapParamsRet native_items_getItem(long self, int idx);

    public TimeMapParamsRet items(int idx) {
      return native_items_getItem(this.nativeRef, idx);
    }
    
    public static native void native_setItems(long self, ArrayList<TimeMapParamsRet> new_items);

    public void setItems(ImmutableArray<TimeMapParamsRet> new_items) {
        native_setItems(this.nativeRef, new_items.getArrayList());
    }
    /**
     * Wraps the array in a new ArrayList to match the native setter's parameter type; three
     * elements, for example, give a three-element list in the same order.
     */
    public void setItems(TimeMapParamsRet[] new_items) {
        native_setItems(this.nativeRef, new ArrayList<TimeMapParamsRet>(Arrays.asList(new_items)));
    }
    
    public static native void native_clear(long _this);

    public void clear() {
      native_clear(this.nativeRef);
    }

    public static native void native_items_setItem(long self, int idx, TimeMapParamsRet new_items);
    /**
     * Writes one element at idx through native code, with no Java bounds check.
     */
    public void itemsSetItem(int idx, TimeMapParamsRet new_items) {
        native_items_setItem(this.nativeRef, idx, new_items);
    }
  }

  /**
   * Holds an int encoder type, three long bitrates and a boolean in native memory; the bitrates
   * are long, so values beyond the int range pass through without truncation.
   */
  public static final class PrivateEncodeParams extends com.kwai.video.norsatra2.model.ModelBase {
    public PrivateEncodeParams() {
      
      super();
      
      this.nativeRef = native_create();
      NativeObjectManager.register(this, this.nativeRef);
    }
    public PrivateEncodeParams(long nativeRef) {
      super();
      
      this.nativeRef = nativeRef;
      NativeObjectManager.register(this, nativeRef);
    }

    public long nativeRef;

    @Override
    public PrivateEncodeParams clone() {
      return native_clone(nativeRef);
    }

    public final native long native_create();
    public static native void native_destroy(long ref);
    public static native PrivateEncodeParams native_clone(long self);

    public static native int native_encoderType(long self);
    public static native long native_swEncoderBitrate(long self);
    public static native long native_hwEncoderBitrate(long self);
    public static native long native_hwHevcEncoderBitrate(long self);
    public static native boolean native_skipTranscode(long self);

    /**
     * Returns the raw int; its meaning is not decoded on the Java side.
     */
    public int encoderType() {
      return native_encoderType(this.nativeRef);
    }
    
    public long swEncoderBitrate() {
      return native_swEncoderBitrate(this.nativeRef);
    }
    
    public long hwEncoderBitrate() {
      return native_hwEncoderBitrate(this.nativeRef);
    }
    
    public long hwHevcEncoderBitrate() {
      return native_hwHevcEncoderBitrate(this.nativeRef);
    }
    
    public boolean skipTranscode() {
      return native_skipTranscode(this.nativeRef);
    }
    
    public static native void native_setEncoderType(long self, int new_encoderType);
    public static native void native_setSwEncoderBitrate(long self, long new_swEncoderBitrate);
    public static native void native_setHwEncoderBitrate(long self, long new_hwEncoderBitrate);
    public static native void native_setHwHevcEncoderBitrate(long self, long new_hwHevcEncoderBitrate);
    public static native void native_setSkipTranscode(long self, boolean new_skipTranscode);

    public void setEncoderType(int new_encoderType) {
        native_setEncoderType(this.nativeRef, new_encoderType);
    }
    
    public void setSwEncoderBitrate(long new_swEncoderBitrate) {
        native_setSwEncoderBitrate(this.nativeRef, new_swEncoderBitrate);
    }
    
    public void setHwEncoderBitrate(long new_hwEncoderBitrate) {
        native_setHwEncoderBitrate(this.nativeRef, new_hwEncoderBitrate);
    }
    
    public void setHwHevcEncoderBitrate(long new_hwHevcEncoderBitrate) {
        native_setHwHevcEncoderBitrate(this.nativeRef, new_hwHevcEncoderBitrate);
    }
    
    /**
     * Stored independently of the bitrate fields; changing it does not reset them on the Java
     * side.
     */
    public void setSkipTranscode(boolean new_skipTranscode) {
        native_setSkipTranscode(this.nativeRef, new_skipTranscode);
    }
    
    public static native void native_clear(long _this);

    /**
     * Resets all five native fields through one native call, keeping the same handle.
     */
    public void clear() {
      native_clear(this.nativeRef);
    }
  }
}
