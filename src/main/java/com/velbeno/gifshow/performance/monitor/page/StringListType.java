/*
 * Gson type token for a string list, used by parsePageList.
 */
package com.velbeno.gifshow.performance.monitor.page;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class StringListType extends TypeToken<List<? extends String>> {
}
