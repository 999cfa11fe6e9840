/*
 * Loads the native libraries once, when the class is initialized, and declares the native entry
 * points that AIEditJNIObj calls with itself as obj. mLoadSuccess records whether every load
 * succeeded, and AIEditJNIObj checks it before each native call.
 */
package com.kwai.aieditlib;

import debug.DebugFlags;

public class AIEditJNILib {
  public static String TAG = "aiedit";
  public static boolean mLoadSuccess = true;

  static {
    try {
      int debugLevel = DebugFlags.debugEnabled;

      // Libraries load one after another. The first that fails throws, skips the rest and leaves
      // mLoadSuccess false.
      System.loadLibrary("c++_shared");
      System.loadLibrary("opencv_world");

      System.loadLibrary("yuv");
      System.loadLibrary("ykit");

      System.loadLibrary("protobuf-lite");

      System.loadLibrary("tensorflow-lite");

      System.loadLibrary("ykit_module");

      int debugLevelAfterLoad = DebugFlags.debugEnabled;

      mLoadSuccess = true;

    } catch (Throwable e) {
      mLoadSuccess = false;
      if (DebugFlags.debugEnabled != 0) {
        e.getMessage();
      }
    }
  }

  public native int releaseObj(Object obj); // 释放 JNI 后续需要释放Obj  链接
  public native int createModel(Object obj); // 建立
  public native int releaseModel(Object obj); // 释放
  public native int renderModel(Object obj, byte[] objNV);

  public native int createModelPost(Object obj); // 建立
  public native int releaseModelPost(Object obj); // 释放
  public native int updateModelOut(Object obj); // 更新输出buffer
  public native int renderModelPost(Object obj);

  public native int setmParamBuffer(Object obj); // 新增参数信息

  public native int devFun(Object obj, int iflag);
  public native int setUploadStatsCallBack(Object obj, String tag);
}
