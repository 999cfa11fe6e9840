/*
 * Exposes a native effect template and its nested configuration records to Java, with every
 * property read and written through static native methods on AE2JNI rather than held in Java
 * fields. Each wrapper keeps only a native address and a flag saying whether it must free that
 * memory; delete() releases owned memory at most once and zeroes the address, and finalize()
 * reuses that path. A caller fills a ProjectConfig and its sub-records, passes it to create(), and
 * then drives the returned template through setCurrentTime, the score and pitch callbacks, and
 * render. Getters that return records hand back non-owning wrappers, while create() and proj()
 * return owning ones.
 */
package com.kwai.FaceMagic.AE2;

/**
 * Holds the native template handle; every instance method below forwards that handle, together
 * with this wrapper, to AE2JNI.
 */
public class AE2EffectTemplate {
  /**
   * Native address of the wrapped object; 0 means there is no object, either because none was
   * supplied or because delete() already ran. It is transient, so Java serialization skips it.
   */
  public transient long swigCPtr;
  /**
   * True when this wrapper must free the native object; delete() reads this flag and clears it.
   */
  public transient boolean swigCMemOwn;

  /**
   * Adopts an existing native address without allocating anything; pass cMemoryOwn true only when
   * nothing else will free that address, because delete() will then release it.
   */
  public AE2EffectTemplate(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Null-tolerant access to the raw address: getCPtr(null) yields 0, which is how an absent
   * argument reaches native code.
   */
  public static long getCPtr(AE2EffectTemplate obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Lets garbage collection release owned native memory for wrappers that were never deleted
   * explicitly; because it reuses delete(), an earlier explicit delete makes this a no-op.
   */
  @Override
  public void finalize() {
    delete();
  }

  /**
   * Synchronized so concurrent calls, including one from the finalizer, cannot both free the same
   * address. Trace: an owning wrapper at address X frees X once and is left with own=false and
   * address 0, so a second call sees 0 and does nothing. A non-owning wrapper only drops its
   * address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The flag is cleared before the native free, so even if that call throws, a later
        // delete() will not attempt the same release again.
        swigCMemOwn = false;
        AE2JNI.delete_AE2EffectTemplate(swigCPtr);
      }
      // The address is zeroed in both ownership cases, so after delete() the wrapper is detached
      // either way.
      swigCPtr = 0;
    }
  }

  /**
   * Mutable project description covering size, timing, asset paths, text and nested chord, pitch,
   * lyric and duet records; create() consumes it, and every property lives in native memory.
   */
  static public class ProjectConfig {
    public transient long swigCPtr;
    public transient boolean swigCMemOwn;

    public ProjectConfig(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    public static long getCPtr(ProjectConfig obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    @Override
    public void finalize() {
      delete();
    }

    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          AE2JNI.delete_AE2EffectTemplate_ProjectConfig(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    /**
     * Each setter and getter pair from here on writes or reads one native field directly. No value
     * is cached on the Java side, so a get returns the native field's current value.
     */
    public void setWidth(float value) {
      AE2JNI.AE2EffectTemplate_ProjectConfig_width_set(swigCPtr, this, value);
    }

    public float getWidth() {
      return AE2JNI.AE2EffectTemplate_ProjectConfig_width_get(swigCPtr, this);
    }

    public void setHeight(float value) {
      AE2JNI.AE2EffectTemplate_ProjectConfig_height_set(swigCPtr, this, value);
    }

    public float getHeight() {
      return AE2JNI.AE2EffectTemplate_ProjectConfig_height_get(swigCPtr, this);
    }

    public void setStartTime(float value) {
      AE2JNI.AE2EffectTemplate_ProjectConfig_startTime_set(swigCPtr, this, value);
    }

    public float getStartTime() {
      return AE2JNI.AE2EffectTemplate_ProjectConfig_startTime_get(swigCPtr, this);
    }

    public void setEndTime(float value) {
      AE2JNI.AE2EffectTemplate_ProjectConfig_endTime_set(swigCPtr, this, value);
    }

    public float getEndTime() {
      return AE2JNI.AE2EffectTemplate_ProjectConfig_endTime_get(swigCPtr, this);
    }

    public void setFrameRate(float value) {
      AE2JNI.AE2EffectTemplate_ProjectConfig_frameRate_set(swigCPtr, this, value);
    }

    public float getFrameRate() {
      return AE2JNI.AE2EffectTemplate_ProjectConfig_frameRate_get(swigCPtr, this);
    }

    public void setSliderPath(String value) {
      AE2JNI.AE2EffectTemplate_ProjectConfig_sliderPath_set(swigCPtr, this, value);
    }

    public String getSliderPath() {
      return AE2JNI.AE2EffectTemplate_ProjectConfig_sliderPath_get(swigCPtr, this);
    }

    public void setProgressPathShow(String value) {
      AE2JNI.AE2EffectTemplate_ProjectConfig_progressPathShow_set(swigCPtr, this, value);
    }

    public String getProgressPathShow() {
      return AE2JNI.AE2EffectTemplate_ProjectConfig_progressPathShow_get(swigCPtr, this);
    }

    public void setProgressPathBg(String value) {
      AE2JNI.AE2EffectTemplate_ProjectConfig_progressPathBg_set(swigCPtr, this, value);
    }

    public String getProgressPathBg() {
      return AE2JNI.AE2EffectTemplate_ProjectConfig_progressPathBg_get(swigCPtr, this);
    }

    public void setResourcePath(String value) {
      AE2JNI.AE2EffectTemplate_ProjectConfig_resourcePath_set(swigCPtr, this, value);
    }

    public String getResourcePath() {
      return AE2JNI.AE2EffectTemplate_ProjectConfig_resourcePath_get(swigCPtr, this);
    }

    public void setAudioTrack(int value) {
      AE2JNI.AE2EffectTemplate_ProjectConfig_audioTrack_set(swigCPtr, this, value);
    }

    public int getAudioTrack() {
      return AE2JNI.AE2EffectTemplate_ProjectConfig_audioTrack_get(swigCPtr, this);
    }

    public void setSampling(int value) {
      AE2JNI.AE2EffectTemplate_ProjectConfig_sampling_set(swigCPtr, this, value);
    }

    public int getSampling() {
      return AE2JNI.AE2EffectTemplate_ProjectConfig_sampling_get(swigCPtr, this);
    }

    public void setDate(String value) {
      AE2JNI.AE2EffectTemplate_ProjectConfig_date_set(swigCPtr, this, value);
    }

    public String getDate() {
      return AE2JNI.AE2EffectTemplate_ProjectConfig_date_get(swigCPtr, this);
    }

    /**
     * Record-valued fields take a wrapper and send its address, and passing null sends address 0
     * through getCPtr. The passed wrapper's own ownership flag is left unchanged by this call.
     */
    public void setChords(AE2Chord value) {
      AE2JNI.AE2EffectTemplate_ProjectConfig_chords_set(swigCPtr, this, AE2Chord.getCPtr(value), value);
    }

    /**
     * Returns null when the native field's address is 0. Otherwise it returns a new non-owning
     * wrapper, so deleting or finalizing the result never frees the field. Each call builds a new
     * Java object.
     */
    public AE2Chord getChords() {
      long cPtr = AE2JNI.AE2EffectTemplate_ProjectConfig_chords_get(swigCPtr, this);
      return (cPtr == 0) ? null : new AE2Chord(cPtr, false);
    }

    public void setPitchLines(AE2PitchLine value) {
      AE2JNI.AE2EffectTemplate_ProjectConfig_pitchLines_set(swigCPtr, this, AE2PitchLine.getCPtr(value), value);
    }

    /**
     * Uses the same non-owning wrapping as getChords, here for the pitch-line field.
     */
    public AE2PitchLine getPitchLines() {
      long cPtr = AE2JNI.AE2EffectTemplate_ProjectConfig_pitchLines_get(swigCPtr, this);
      return (cPtr == 0) ? null : new AE2PitchLine(cPtr, false);
    }

    public void setLyricConfigs(AE2LyricConfig value) {
      AE2JNI.AE2EffectTemplate_ProjectConfig_lyricConfigs_set(swigCPtr, this, AE2LyricConfig.getCPtr(value), value);
    }

    /**
     * Uses the same rule for the lyric field: null for address 0, otherwise a non-owning
     * AE2LyricConfig.
     */
    public AE2LyricConfig getLyricConfigs() {
      long cPtr = AE2JNI.AE2EffectTemplate_ProjectConfig_lyricConfigs_get(swigCPtr, this);
      return (cPtr == 0) ? null : new AE2LyricConfig(cPtr, false);
    }

    public void setDuetConfig(DuetConfig value) {
      AE2JNI.AE2EffectTemplate_ProjectConfig_duetConfig_set(swigCPtr, this, DuetConfig.getCPtr(value), value);
    }

    /**
     * Unlike the neighbouring getters, this one returns the nested DuetConfig class defined below,
     * but with the same non-owning, null-on-zero rule.
     */
    public DuetConfig getDuetConfig() {
      long cPtr = AE2JNI.AE2EffectTemplate_ProjectConfig_duetConfig_get(swigCPtr, this);
      return (cPtr == 0) ? null : new DuetConfig(cPtr, false);
    }

    public void setCoverPath(String value) {
      AE2JNI.AE2EffectTemplate_ProjectConfig_coverPath_set(swigCPtr, this, value);
    }

    public String getCoverPath() {
      return AE2JNI.AE2EffectTemplate_ProjectConfig_coverPath_get(swigCPtr, this);
    }

    public void setTitle(String value) {
      AE2JNI.AE2EffectTemplate_ProjectConfig_title_set(swigCPtr, this, value);
    }

    public String getTitle() {
      return AE2JNI.AE2EffectTemplate_ProjectConfig_title_get(swigCPtr, this);
    }

    public void setSingerName(String value) {
      AE2JNI.AE2EffectTemplate_ProjectConfig_singerName_set(swigCPtr, this, value);
    }

    public String getSingerName() {
      return AE2JNI.AE2EffectTemplate_ProjectConfig_singerName_get(swigCPtr, this);
    }

    public void setMusicName(String value) {
      AE2JNI.AE2EffectTemplate_ProjectConfig_musicName_set(swigCPtr, this, value);
    }

    public String getMusicName() {
      return AE2JNI.AE2EffectTemplate_ProjectConfig_musicName_get(swigCPtr, this);
    }

    public void setIconImage(String value) {
      AE2JNI.AE2EffectTemplate_ProjectConfig_iconImage_set(swigCPtr, this, value);
    }

    public String getIconImage() {
      return AE2JNI.AE2EffectTemplate_ProjectConfig_iconImage_get(swigCPtr, this);
    }

    public void setCustomImage(String value) {
      AE2JNI.AE2EffectTemplate_ProjectConfig_customImage_set(swigCPtr, this, value);
    }

    public String getCustomImage() {
      return AE2JNI.AE2EffectTemplate_ProjectConfig_customImage_get(swigCPtr, this);
    }

    public void setPrimaryColor(String value) {
      AE2JNI.AE2EffectTemplate_ProjectConfig_primaryColor_set(swigCPtr, this, value);
    }

    public String getPrimaryColor() {
      return AE2JNI.AE2EffectTemplate_ProjectConfig_primaryColor_get(swigCPtr, this);
    }

    public void setFont(String value) {
      AE2JNI.AE2EffectTemplate_ProjectConfig_font_set(swigCPtr, this, value);
    }

    public String getFont() {
      return AE2JNI.AE2EffectTemplate_ProjectConfig_font_get(swigCPtr, this);
    }

    public void setCustomImage1(String value) {
      AE2JNI.AE2EffectTemplate_ProjectConfig_customImage1_set(swigCPtr, this, value);
    }

    public String getCustomImage1() {
      return AE2JNI.AE2EffectTemplate_ProjectConfig_customImage1_get(swigCPtr, this);
    }

    public void setCustomImage2(String value) {
      AE2JNI.AE2EffectTemplate_ProjectConfig_customImage2_set(swigCPtr, this, value);
    }

    public String getCustomImage2() {
      return AE2JNI.AE2EffectTemplate_ProjectConfig_customImage2_get(swigCPtr, this);
    }

    /**
     * Allocates a fresh native config and owns it, so this wrapper must be deleted or collected to
     * free it. Fields start with whatever the native constructor sets.
     */
    public ProjectConfig() {
      this(AE2JNI.new_AE2EffectTemplate_ProjectConfig(), true);
    }

  }

  /**
   * Duet-specific record with a second icon string, a second singer-name string and a duet-group
   * field; ProjectConfig reaches it through setDuetConfig and getDuetConfig.
   */
  static public class DuetConfig {
    public transient long swigCPtr;
    public transient boolean swigCMemOwn;

    public DuetConfig(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    public static long getCPtr(DuetConfig obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    @Override
    public void finalize() {
      delete();
    }

    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          AE2JNI.delete_AE2EffectTemplate_DuetConfig(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    public void setIconImage2(String value) {
      AE2JNI.AE2EffectTemplate_DuetConfig_iconImage2_set(swigCPtr, this, value);
    }

    public String getIconImage2() {
      return AE2JNI.AE2EffectTemplate_DuetConfig_iconImage2_get(swigCPtr, this);
    }

    public void setSingerName2(String value) {
      AE2JNI.AE2EffectTemplate_DuetConfig_singerName2_set(swigCPtr, this, value);
    }

    public String getSingerName2() {
      return AE2JNI.AE2EffectTemplate_DuetConfig_singerName2_get(swigCPtr, this);
    }

    /**
     * Takes and returns AE2DuetGroup rather than the nested DuetGroup class. A null argument maps
     * to address 0, and a returned 0 maps back to null.
     */
    public void setDuetGroups(AE2DuetGroup value) {
      AE2JNI.AE2EffectTemplate_DuetConfig_duetGroups_set(swigCPtr, this, AE2DuetGroup.getCPtr(value), value);
    }

    public AE2DuetGroup getDuetGroups() {
      long cPtr = AE2JNI.AE2EffectTemplate_DuetConfig_duetGroups_get(swigCPtr, this);
      return (cPtr == 0) ? null : new AE2DuetGroup(cPtr, false);
    }

    /**
     * Allocates and owns a new native duet record, as the other no-argument constructors here do.
     */
    public DuetConfig() {
      this(AE2JNI.new_AE2EffectTemplate_DuetConfig(), true);
    }

  }

  /**
   * Timed unit with a float start and duration. It has its own native allocator and destructor,
   * separate from the AE2Word type that LyricConfig.setWords takes.
   */
  static public class Word {
    public transient long swigCPtr;
    public transient boolean swigCMemOwn;

    public Word(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    public static long getCPtr(Word obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    @Override
    public void finalize() {
      delete();
    }

    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          AE2JNI.delete_AE2EffectTemplate_Word(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    public void setStartTime(float value) {
      AE2JNI.AE2EffectTemplate_Word_startTime_set(swigCPtr, this, value);
    }

    public float getStartTime() {
      return AE2JNI.AE2EffectTemplate_Word_startTime_get(swigCPtr, this);
    }

    public void setDuration(float value) {
      AE2JNI.AE2EffectTemplate_Word_duration_set(swigCPtr, this, value);
    }

    public float getDuration() {
      return AE2JNI.AE2EffectTemplate_Word_duration_get(swigCPtr, this);
    }

    public Word() {
      this(AE2JNI.new_AE2EffectTemplate_Word(), true);
    }

  }

  /**
   * Lyric record holding text, its own start and duration, and a words field of type AE2Word.
   */
  static public class LyricConfig {
    public transient long swigCPtr;
    public transient boolean swigCMemOwn;

    public LyricConfig(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    public static long getCPtr(LyricConfig obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    @Override
    public void finalize() {
      delete();
    }

    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          AE2JNI.delete_AE2EffectTemplate_LyricConfig(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    /**
     * Words are written from an AE2Word's address, or 0 for null; the getter returns null or a
     * non-owning AE2Word.
     */
    public void setWords(AE2Word value) {
      AE2JNI.AE2EffectTemplate_LyricConfig_words_set(swigCPtr, this, AE2Word.getCPtr(value), value);
    }

    public AE2Word getWords() {
      long cPtr = AE2JNI.AE2EffectTemplate_LyricConfig_words_get(swigCPtr, this);
      return (cPtr == 0) ? null : new AE2Word(cPtr, false);
    }

    public void setStartTime(float value) {
      AE2JNI.AE2EffectTemplate_LyricConfig_startTime_set(swigCPtr, this, value);
    }

    public float getStartTime() {
      return AE2JNI.AE2EffectTemplate_LyricConfig_startTime_get(swigCPtr, this);
    }

    public void setDuration(float value) {
      AE2JNI.AE2EffectTemplate_LyricConfig_duration_set(swigCPtr, this, value);
    }

    public float getDuration() {
      return AE2JNI.AE2EffectTemplate_LyricConfig_duration_get(swigCPtr, this);
    }

    public void setText(String value) {
      AE2JNI.AE2EffectTemplate_LyricConfig_text_set(swigCPtr, this, value);
    }

    public String getText() {
      return AE2JNI.AE2EffectTemplate_LyricConfig_text_get(swigCPtr, this);
    }

    public LyricConfig() {
      this(AE2JNI.new_AE2EffectTemplate_LyricConfig(), true);
    }

  }

  /**
   * Holds two colour strings; no other member here takes or returns this type.
   */
  static public class TextAnimatorDesc {
    public transient long swigCPtr;
    public transient boolean swigCMemOwn;

    public TextAnimatorDesc(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    public static long getCPtr(TextAnimatorDesc obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    @Override
    public void finalize() {
      delete();
    }

    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          AE2JNI.delete_AE2EffectTemplate_TextAnimatorDesc(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    /**
     * Both colour properties are plain strings that are forwarded unchanged, with no Java-side
     * format check.
     */
    public void setAnimaColor(String value) {
      AE2JNI.AE2EffectTemplate_TextAnimatorDesc_animaColor_set(swigCPtr, this, value);
    }

    public String getAnimaColor() {
      return AE2JNI.AE2EffectTemplate_TextAnimatorDesc_animaColor_get(swigCPtr, this);
    }

    public void setAnimaColor2(String value) {
      AE2JNI.AE2EffectTemplate_TextAnimatorDesc_animaColor2_set(swigCPtr, this, value);
    }

    public String getAnimaColor2() {
      return AE2JNI.AE2EffectTemplate_TextAnimatorDesc_animaColor2_get(swigCPtr, this);
    }

    public TextAnimatorDesc() {
      this(AE2JNI.new_AE2EffectTemplate_TextAnimatorDesc(), true);
    }

  }

  /**
   * Named entry with a float trigger time; ProjectConfig's chords field uses AE2Chord rather than
   * this nested type.
   */
  static public class Chord {
    public transient long swigCPtr;
    public transient boolean swigCMemOwn;

    public Chord(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    public static long getCPtr(Chord obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    @Override
    public void finalize() {
      delete();
    }

    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          AE2JNI.delete_AE2EffectTemplate_Chord(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    public void setTriggeredTime(float value) {
      AE2JNI.AE2EffectTemplate_Chord_triggeredTime_set(swigCPtr, this, value);
    }

    public float getTriggeredTime() {
      return AE2JNI.AE2EffectTemplate_Chord_triggeredTime_get(swigCPtr, this);
    }

    public void setName(String value) {
      AE2JNI.AE2EffectTemplate_Chord_name_set(swigCPtr, this, value);
    }

    public String getName() {
      return AE2JNI.AE2EffectTemplate_Chord_name_get(swigCPtr, this);
    }

    public Chord() {
      this(AE2JNI.new_AE2EffectTemplate_Chord(), true);
    }

  }

  /**
   * Segment with a height, start and duration; ProjectConfig's pitchLines field uses AE2PitchLine
   * instead of this class.
   */
  static public class PitchLine {
    public transient long swigCPtr;
    public transient boolean swigCMemOwn;

    public PitchLine(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    public static long getCPtr(PitchLine obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    @Override
    public void finalize() {
      delete();
    }

    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          AE2JNI.delete_AE2EffectTemplate_PitchLine(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    public void setHeight(float value) {
      AE2JNI.AE2EffectTemplate_PitchLine_height_set(swigCPtr, this, value);
    }

    public float getHeight() {
      return AE2JNI.AE2EffectTemplate_PitchLine_height_get(swigCPtr, this);
    }

    public void setStartTime(float value) {
      AE2JNI.AE2EffectTemplate_PitchLine_startTime_set(swigCPtr, this, value);
    }

    public float getStartTime() {
      return AE2JNI.AE2EffectTemplate_PitchLine_startTime_get(swigCPtr, this);
    }

    public void setDuration(float value) {
      AE2JNI.AE2EffectTemplate_PitchLine_duration_set(swigCPtr, this, value);
    }

    public float getDuration() {
      return AE2JNI.AE2EffectTemplate_PitchLine_duration_get(swigCPtr, this);
    }

    public PitchLine() {
      this(AE2JNI.new_AE2EffectTemplate_PitchLine(), true);
    }

  }

  /**
   * Integer group tag with a float start and duration.
   */
  static public class DuetGroup {
    public transient long swigCPtr;
    public transient boolean swigCMemOwn;

    public DuetGroup(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    public static long getCPtr(DuetGroup obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    @Override
    public void finalize() {
      delete();
    }

    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          AE2JNI.delete_AE2EffectTemplate_DuetGroup(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    public void setGroup(int value) {
      AE2JNI.AE2EffectTemplate_DuetGroup_group_set(swigCPtr, this, value);
    }

    public int getGroup() {
      return AE2JNI.AE2EffectTemplate_DuetGroup_group_get(swigCPtr, this);
    }

    public void setStartTime(float value) {
      AE2JNI.AE2EffectTemplate_DuetGroup_startTime_set(swigCPtr, this, value);
    }

    public float getStartTime() {
      return AE2JNI.AE2EffectTemplate_DuetGroup_startTime_get(swigCPtr, this);
    }

    public void setDuration(float value) {
      AE2JNI.AE2EffectTemplate_DuetGroup_duration_set(swigCPtr, this, value);
    }

    public float getDuration() {
      return AE2JNI.AE2EffectTemplate_DuetGroup_duration_get(swigCPtr, this);
    }

    public DuetGroup() {
      this(AE2JNI.new_AE2EffectTemplate_DuetGroup(), true);
    }

  }

  /**
   * Allocates an empty native template that this wrapper owns; create() is the path that builds
   * one from a ProjectConfig.
   */
  public AE2EffectTemplate() {
    this(AE2JNI.new_AE2EffectTemplate(), true);
  }

  /**
   * Builds a template from the config's native address, and a null config sends 0. A 0 result is
   * reported as null, so callers must check before use. The returned wrapper owns its native
   * object, and the config's own ownership flag is untouched.
   */
  public static AE2EffectTemplate create(ProjectConfig config) {
    long cPtr = AE2JNI.AE2EffectTemplate_create(ProjectConfig.getCPtr(config), config);
    return (cPtr == 0) ? null : new AE2EffectTemplate(cPtr, true);
  }

  /**
   * Forwards the playback time unchanged; there is no Java-side range check.
   */
  public void setCurrentTime(float currentTime) {
    AE2JNI.AE2EffectTemplate_setCurrentTime(swigCPtr, this, currentTime);
  }

  /**
   * Reports a score update for one lyric index. All four values go to native code as given, with
   * no Java-side check that currentScore stays within totalScore or that percent lies in any
   * range.
   */
  public void onScoreChange(int lyricIndex, int currentScore, int totalScore, double percent) {
    AE2JNI.AE2EffectTemplate_onScoreChange(swigCPtr, this, lyricIndex, currentScore, totalScore, percent);
  }

  /**
   * Forwards a pitch index and a fraction unchanged, with no bounds check here.
   */
  public void onPitchChange(int pitchIndex, double percent) {
    AE2JNI.AE2EffectTemplate_onPitchChange(swigCPtr, this, pitchIndex, percent);
  }

  /**
   * Each of the three render overloads calls a separate native entry point. The shorter ones omit
   * keepTextureY, or both boolean flags, rather than filling in Java defaults, so those values are
   * chosen natively.
   */
  public void render(int width, int height, boolean enableHdr, boolean keepTextureY) {
    AE2JNI.AE2EffectTemplate_render__SWIG_0(swigCPtr, this, width, height, enableHdr, keepTextureY);
  }

  public void render(int width, int height, boolean enableHdr) {
    AE2JNI.AE2EffectTemplate_render__SWIG_1(swigCPtr, this, width, height, enableHdr);
  }

  public void render(int width, int height) {
    AE2JNI.AE2EffectTemplate_render__SWIG_2(swigCPtr, this, width, height);
  }

  /**
   * Registers an externally created texture id under a name; width, height and the two flags
   * describe that texture and are forwarded unchanged.
   */
  public void replaceTextureWithId(String name, int textureId, int width, int height, boolean isHdr, boolean isExternalTexture) {
    AE2JNI.AE2EffectTemplate_replaceTextureWithId(swigCPtr, this, name, textureId, width, height, isHdr, isExternalTexture);
  }

  /**
   * Returns null for a 0 address. Otherwise it returns a wrapper created with ownership true, so
   * deleting it or letting it be collected frees that native project object. Each call creates a
   * new owning wrapper.
   */
  public AE2Project proj() {
    long cPtr = AE2JNI.AE2EffectTemplate_proj(swigCPtr, this);
    return (cPtr == 0) ? null : new AE2Project(cPtr, true);
  }

  /**
   * Returns the native answer directly; the Java side adds no logic or caching.
   */
  public boolean needPCMData() {
    return AE2JNI.AE2EffectTemplate_needPCMData(swigCPtr, this);
  }

  /**
   * Takes no argument and returns nothing, and no member here reverses it.
   */
  public void enableTextCompatible() {
    AE2JNI.AE2EffectTemplate_enableTextCompatible(swigCPtr, this);
  }

  /**
   * Reads a float from the native template on every call; nothing is cached.
   */
  public float getTimeScale() {
    return AE2JNI.AE2EffectTemplate_getTimeScale(swigCPtr, this);
  }

}
