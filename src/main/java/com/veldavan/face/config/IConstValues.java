/*
 * Holds a shared string constant, "version", for use as a key.
 */
package com.veldavan.face.config;

public interface IConstValues {
    public static final String VERSION = "version";
}
