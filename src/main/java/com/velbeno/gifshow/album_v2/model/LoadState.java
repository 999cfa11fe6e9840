package com.velbeno.gifshow.album_v2.model;

/**
 * Where loading the album's media stands. TEMPORARY holds a first, partial list that a full load
 * replaces.
 */
public enum LoadState {
  NONE,
  LOADING,
  TEMPORARY,
  SUCCESS,
  FAILED
}
