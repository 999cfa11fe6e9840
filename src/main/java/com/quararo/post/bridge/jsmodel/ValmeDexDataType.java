package com.quararo.post.bridge.jsmodel;

/**
 * The kind of item a pick is checked as against the selection limits.
 */
public enum ValmeDexDataType {
  IMAGE,
  VIDEO,
  CAMEO
}
