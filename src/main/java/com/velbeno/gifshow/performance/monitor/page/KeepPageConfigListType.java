package com.velbeno.gifshow.performance.monitor.page;

import java.util.List;

import pageconfig.PageConfig;

import reflect.TypeTokenBase;

/**
 * Type token for a PageConfig list, the same shape as PageConfigListType.
 */
public final class KeepPageConfigListType extends TypeTokenBase<List<? extends PageConfig>> {
}
