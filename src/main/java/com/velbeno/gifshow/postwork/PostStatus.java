package com.velbeno.gifshow.postwork;

/**
 * Where an upload of a post stands.
 */
public enum PostStatus {
  PENDING,
  UPLOADING,
  COMPLETE,
  FAILED,
  CANCELED
}
