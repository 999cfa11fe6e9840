package com.velbeno.gifshow.performance.monitor.page;

import java.util.List;

import pageconfig.PageMonitorConfig;

import reflection.TypeCapture;

/**
 * Same captured type as PageConfigListType, as a separate class.
 */
public final class PageConfigListTypeAlt
  extends TypeCapture<List<? extends PageMonitorConfig>>
{}
