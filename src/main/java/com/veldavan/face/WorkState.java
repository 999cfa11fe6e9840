package com.veldavan.face;

/**
 * Where a verification's work stands; a new capture starts at INIT.
 */
public enum WorkState {
    INIT
}
