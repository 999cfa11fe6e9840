package com.velbeno.gifshow.performance.monitor.page;

import java.util.List;

import reflect.TypeTokenBase;

/**
 * Type token for the ABTestHighRatePage JSON array of page names.
 */
public final class PageNameListType extends TypeTokenBase<List<? extends String>> {
}
