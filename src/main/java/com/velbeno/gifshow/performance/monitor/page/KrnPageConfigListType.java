package com.velbeno.gifshow.performance.monitor.page;

import java.util.List;

import pageconfig.PageMonitorConfig;

import reflection.TypeCapture;

/**
 * Carries the PageMonitorConfig list type used for the "krnPageConfig" switch value.
 */
public final class KrnPageConfigListType
  extends TypeCapture<List<? extends PageMonitorConfig>>
{}
