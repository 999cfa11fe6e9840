package com.kwai.kve;

/**
 * One face found in a frame.
 */
public class FaceData {
}
