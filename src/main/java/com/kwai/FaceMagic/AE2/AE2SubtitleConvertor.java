/*
 * Wraps a native subtitle converter that the constructor creates and that nativeConvertor
 * identifies, and turns its output into protobuf nano messages. getTextBoxes passes project
 * handles, subtitle ids and a text scale to native code, then parses the returned bytes into
 * ActivityTagIcon.TextBoxes. The static merge call works on raw project handles without a
 * converter. The class has no finalizer, so only destroy frees the converter.
 */
package com.kwai.FaceMagic.AE2;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import hw.ActivityTagIcon;

public class AE2SubtitleConvertor {

  public final long nativeConvertor;

  public AE2SubtitleConvertor() {
    nativeConvertor = nativeCreateSubtitleConvertor();
  }

  public void destroy() {
    nativeDestroySubtitleConvertor(nativeConvertor);
  }

  public static void mergeLyricToSparkProject(long lyricProject, long sparkProject) {
    nativeMergeProjects(lyricProject, sparkProject);
  }

  public ActivityTagIcon.TextBoxes getTextBoxes(long lyricProject, long sparkProject, long[] subtitleIds,
                                float textScale) throws
      InvalidProtocolBufferNanoException {
    byte[] boxesData = nativeGetTextBoxes(lyricProject, sparkProject, subtitleIds, textScale);
    // mergeFrom throws InvalidProtocolBufferNanoException when the bytes are not a valid TextBoxes
    // encoding.
    return MessageNano.mergeFrom(new ActivityTagIcon.TextBoxes(), boxesData);
  }

  public native long nativeCreateSubtitleConvertor();

  public native byte[] nativeGetTextBoxes(long lyricProject, long sparkProject,
                                           long[] subtitleIds, float textScale);

  public native void nativeDestroySubtitleConvertor(long convertor);

  public static native void nativeMergeProjects(long lyricProject, long sparkProject);
}
