package com.velbeno.gifshow.album.vm.viewdata;

/**
 * The kind of an album item.
 */
public enum DataType {
  IMAGE,
  VIDEO
}
