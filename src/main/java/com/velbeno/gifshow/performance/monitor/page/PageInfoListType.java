package com.velbeno.gifshow.performance.monitor.page;

import java.util.List;

import pageconfig.PageInfo;

import reflection.TypeCapture;

/**
 * Keeps the generic List<PageInfo> element type that erasure would drop, so Gson can deserialize
 * it.
 */
public final class PageInfoListType
  extends TypeCapture<List<? extends PageInfo>>
{}
