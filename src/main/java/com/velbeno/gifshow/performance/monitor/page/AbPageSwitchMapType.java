package com.velbeno.gifshow.performance.monitor.page;

import java.util.List;
import java.util.Map;

import reflect.TypeTokenBase;

/**
 * Type token for the ABPageKSwitchMap JSON, mapping page names to switch keys.
 */
public final class AbPageSwitchMapType extends TypeTokenBase<Map<String, ? extends List<? extends String>>> {
}
