package com.velbeno.gifshow.performance.monitor.page;

import java.util.List;

import pageconfig.PageConfig;

import reflect.TypeTokenBase;

/**
 * Type token behind pageConfigType, decoding the krnPageConfig and pageConfig lists.
 */
public final class DefaultPageConfigListType extends TypeTokenBase<List<? extends PageConfig>> {
}
