package com.velbeno.gifshow.performance.monitor.page;

import java.util.Map;

import reflect.TypeTokenBase;

/**
 * Type token for a JSON object mapping strings to Long values.
 */
public final class PageLongMapType extends TypeTokenBase<Map<String, ? extends Long>> {
}
