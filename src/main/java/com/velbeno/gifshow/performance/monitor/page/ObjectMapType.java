package com.velbeno.gifshow.performance.monitor.page;

import java.util.Map;

import reflect.TypeTokenBase;

/**
 * Type token for a JSON object with string keys and arbitrary values.
 */
public final class ObjectMapType extends TypeTokenBase<Map<String, ? extends Object>> {
}
