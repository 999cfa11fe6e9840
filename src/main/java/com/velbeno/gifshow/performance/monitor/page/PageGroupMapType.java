/*
 * Gson type token for the page to switch-key map parsed in execute's task.
 */
package com.velbeno.gifshow.performance.monitor.page;

import java.util.List;
import java.util.Map;

import com.google.gson.reflect.TypeToken;

public final class PageGroupMapType extends TypeToken<Map<String, ? extends List<? extends String>>> {
}
