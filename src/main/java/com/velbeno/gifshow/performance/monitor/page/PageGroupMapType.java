package com.velbeno.gifshow.performance.monitor.page;

import java.util.List;
import java.util.Map;

import reflect.TypeTokenBase;

/**
 * Type token for page-to-switch-keys maps read when saving ABTestHighRatePage.
 */
public final class PageGroupMapType extends TypeTokenBase<Map<String, ? extends List<? extends String>>> {
}
