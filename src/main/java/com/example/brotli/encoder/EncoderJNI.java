/*
 * Declares static native entry points that take a long[] context array and exchange ByteBuffers,
 * one of them private; nothing in this class holds state or runs Java logic of its own.
 */
package com.example.brotli.encoder;

import java.nio.ByteBuffer;

public class EncoderJNI {
  public static native ByteBuffer nativeCreate(long[] params);
  public static native void nativePush(long[] context, int length);
  public static native ByteBuffer nativePull(long[] context);
  public static native void nativeDestroy(long[] context);

  private static native ByteBuffer nativePrepareDictionary(
      ByteBuffer dictionaryData, long type);

  public static native boolean nativeAttachDictionary(
      long[] context, ByteBuffer preparedDictionary);

  public static native void nativeDestroyDictionary(ByteBuffer dictionary);
}
