package com.velbeno.gifshow.performance.monitor.page;

import java.util.List;

import reflection.TypeCapture;

/**
 * Carries the List<String> type for reading the stored high-rate pages.
 */
public final class HighRatePageListType
  extends TypeCapture<List<? extends String>>
{}
