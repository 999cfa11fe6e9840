package com.velbeno.gifshow.performance.monitor.page;

import java.util.List;
import java.util.Map;

import reflection.TypeCapture;

/**
 * Carries the page-to-switch-keys map type used for the "ABPageKSwitchMap" preference.
 */
public final class ABPageKSwitchMapType
  extends TypeCapture<Map<String, ? extends List<? extends String>>>
{}
