package com.velbeno.gifshow.performance.monitor.page;

import java.util.Map;

import reflect.TypeTokenBase;

/**
 * Type token with the same Map<String, Long> shape as PageLongMapType.
 */
public final class PageLongMapAltType extends TypeTokenBase<Map<String, ? extends Long>> {
}
