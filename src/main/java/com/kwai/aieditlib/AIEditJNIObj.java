/*
 * Holds the state of one native model instance and forwards work to AIEditJNILib, passing itself
 * so the native side receives this object. The factory stores only the module config. CPU and GPU
 * models are created and released in matching pairs, runModelBuffer and runModelPostGL run them,
 * and output is copied out under this object's lock. Each native-backed method returns at once
 * when the libraries failed to load.
 */
package com.kwai.aieditlib;

import java.nio.ByteBuffer;

import debug.DebugFlags;

public class AIEditJNIObj  {
  public long  mKSJNIRenderObj = 0;
  public AIEditJNILib mKSJNILib = new AIEditJNILib();
  
  /**
   * Counts parameter updates; each setmParamBuffer call raises it by one.
   */
  public volatile long mModelParamIndex = 0; // 参数索引信息
  // 算法信息
  public AIEditModuleInfo.AIEditModuleConfig mModuleConfig = null;
  public String mJNIRenderInfo = "none";
  // 输出
  public AIEditModuleInfo.AIEditAlgoOutBuffer mAlogOutBuffer = new AIEditModuleInfo.AIEditAlgoOutBuffer();

  // 参数
  public AIEditModuleInfo.AIEditParamBuffer mParamBuffer = new AIEditModuleInfo.AIEditParamBuffer();
  public AIEditModuleInfo.AIEditModuleIn mModuleIn = new AIEditModuleInfo.AIEditModuleIn();
  public AIEditModuleInfo.AIEditModulePostIn mModulePostIn = new AIEditModuleInfo.AIEditModulePostIn();


  public AIEditJNIObj() {
    
  }

  /**
   * Creates no native model itself; that is left to createCPUModel and createGPUModel.
   */
  static public AIEditJNIObj createRender(AIEditModuleInfo.AIEditModuleConfig moduleConfig) {
    AIEditJNIObj jniObj = new AIEditJNIObj();
    jniObj.mModuleConfig = moduleConfig;
    return jniObj;
  }

  public void devFun(int iflag) {
    // The early return needs both a library object and a failed load. While mKSJNILib keeps its
    // initial object, this turns on mLoadSuccess alone.
    if (mKSJNILib != null && !AIEditJNILib.mLoadSuccess) {
      return;
    }
    mKSJNILib.devFun(this, iflag);
  }


  public void release() {
    if (mKSJNILib != null && !AIEditJNILib.mLoadSuccess) {
      return;
    }
    mKSJNILib.releaseObj(this);
  }

  public boolean createCPUModel() {
    if (mKSJNILib != null && !AIEditJNILib.mLoadSuccess) {
      return false;
    }
    // The native result is ignored, so true only means the libraries loaded.
    mKSJNILib.createModel(this);
    
    return true;
  }

  public void releaseCPU() {
    if (mKSJNILib != null && !AIEditJNILib.mLoadSuccess) {
      return;
    }
    mKSJNILib.releaseModel(this);
  }

  public boolean createGPUModel() {
    if (mKSJNILib != null && !AIEditJNILib.mLoadSuccess) {
      return false;
    }
    mKSJNILib.createModelPost(this);
    
    return true;
  }

  public void releaseGPU() {
    if (mKSJNILib != null && !AIEditJNILib.mLoadSuccess) {
      return;
    }
    mKSJNILib.releaseModelPost(this);
  }

  public int runModelBuffer(AIEditModuleInfo.AIEditModuleIn modelIn) {
    if (mKSJNILib != null && !AIEditJNILib.mLoadSuccess) {
      return 0;
    }
      
    // The input is stored on this object before the call, since the native side gets this object
    // and only data_0 directly.
    mModuleIn = modelIn;
    mKSJNILib.renderModel(this, modelIn.data_0);
      
    // Refreshing the output under the same lock as getmAlogOutBuffer keeps a reader from copying
    // the buffer while it is being updated.
    synchronized (this) /// 加锁
    {
      mKSJNILib.updateModelOut(this);
      // Returns 0 whatever the native calls report, and also when the libraries failed to load.
      return 0;
    }
  }

  public int runModelPostGL(AIEditModuleInfo.AIEditModulePostIn modelIn) {
    if (mKSJNILib != null && !AIEditJNILib.mLoadSuccess) {
      return 0;
    }
      
    mModulePostIn = modelIn;
    // Unlike runModelBuffer, this passes the native result back.
    return mKSJNILib.renderModelPost(this);
  }

  public String getInfo() {
    return mJNIRenderInfo + "\n";
  }

  public void setmParamBuffer(AIEditModuleInfo.AIEditParamBuffer paramBuffer) {
    // paramBuffer is stored by reference.
    mParamBuffer = paramBuffer;
    ++mModelParamIndex;

    int debugLevel = DebugFlags.debugEnabled;
  }

  public int getmAlogOutBuffer(AIEditModuleInfo.AIEditAlgoOutBuffer algoOutBuffer) {
    synchronized (this) {
      algoOutBuffer.setData(mAlogOutBuffer.mBuffer);
      return 0;
    }
  }

  /**
   * Same copy as AIEditImage.setData, but it returns null for a null or empty source.
   */
  static public ByteBuffer cloneByteBuffer(ByteBuffer source){
    if(source == null || (source.capacity() < 1))
        return null;
    
    ByteBuffer dstBuffer = ByteBuffer.allocateDirect(source.capacity());
    
    source.rewind();
    
    dstBuffer.put(source);
    source.rewind();//复位
    dstBuffer.flip();

    return dstBuffer;
}

  public interface uploadStatsCallBack{
    void uploadStats(String tag);
  }

  public void setUploadStatsCallBack(uploadStatsCallBack callBack, String tag) {
    // The callback is stored even when the libraries failed to load; only the native registration
    // is skipped then.
    mUploadStatsCallBack = callBack ;
    if (mKSJNILib != null && !AIEditJNILib.mLoadSuccess) {
      return;
    }
    mKSJNILib.setUploadStatsCallBack(this, tag);
  }
  public uploadStatsCallBack mUploadStatsCallBack;

}
