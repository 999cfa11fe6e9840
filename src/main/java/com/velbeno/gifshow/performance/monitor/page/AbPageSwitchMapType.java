/*
 * Gson type token for the map from page name to switch-key list read from ABPageKSwitchMap.
 */
package com.velbeno.gifshow.performance.monitor.page;

import java.util.List;
import java.util.Map;

import com.google.gson.reflect.TypeToken;

public final class AbPageSwitchMapType extends TypeToken<Map<String, ? extends List<? extends String>>> {
}
