package com.velbeno.gifshow.log.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The log context the server sends with a feed ("feedLogCtx"): its encoded stid container, passed
 * back with the feed's log events.
 */
public class FeedLogCtx implements Serializable {

  @SerializedName("stidContainer")
  public String stidContainer;
}
