package com.velbeno.gifshow.performance.monitor.page;

import java.util.Map;

import reflection.TypeCapture;

/**
 * Same captured type as PageTimeMapType, as a separate class.
 */
public final class PageTimeMapTypeAlt
  extends TypeCapture<Map<String, ? extends Long>>
{}
