package com.velbeno.gifshow.performance.monitor.page;

import java.util.List;

import pageconfig.PageWrapper;

import reflect.TypeTokenBase;

/**
 * Type token for decoding a JSON array into a PageWrapper list.
 */
public final class PageWrapperListType extends TypeTokenBase<List<? extends PageWrapper>> {
}
