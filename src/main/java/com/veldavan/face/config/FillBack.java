package com.veldavan.face.config;

/**
 * The document config's fill-back block (no field of it is read here).
 */
public class FillBack {
}
