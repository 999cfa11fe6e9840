package com.velbeno.gifshow.performance.monitor.page;

import java.util.Map;

import reflection.TypeCapture;

/**
 * Carries a map type from page name to Long for Gson deserialization.
 */
public final class PageTimeMapType
  extends TypeCapture<Map<String, ? extends Long>>
{}
