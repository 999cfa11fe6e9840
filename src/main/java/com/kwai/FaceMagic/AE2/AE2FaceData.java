package com.kwai.FaceMagic.AE2;

import java.nio.FloatBuffer;

/**
 * Face points and pose of the detected faces, passed whole to the native side by
 * AE2AssetExtraData.copyFromData.
 */
public class AE2FaceData {
  public FloatBuffer pointsAndPose;
  public int faceCount;
}
