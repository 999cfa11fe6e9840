package com.kwai.kve;

/**
 * Rotation of a frame in steps of 90 degrees; OTHER for any other angle.
 */
public enum Rotation {
    ROT0,
    ROT90,
    ROT180,
    ROT270,
    OTHER
}
