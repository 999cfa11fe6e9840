package com.veldavan.face.config;

/**
 * The document config's capture block (no field of it is read here).
 */
public class Coll {
}
