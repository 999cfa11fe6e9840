package com.velbeno.gifshow.performance.monitor.page;

import java.util.List;

import pageconfig.PageConfig;

import reflect.TypeTokenBase;

/**
 * Type token for a JSON array of PageConfig objects.
 */
public final class PageConfigListType extends TypeTokenBase<List<? extends PageConfig>> {
}
