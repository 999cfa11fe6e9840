package com.velbeno.gifshow.valmedex.create.model;

/**
 * Kinds of entries the creation list makes on the device rather than receiving from the server:
 * the guide at the top, a time divider, and the main and sub videos of an entry.
 */
public enum KLOmniLocalType {
  GuideHeader,
  Time,
  MainVideo,
  SubVideo
}
