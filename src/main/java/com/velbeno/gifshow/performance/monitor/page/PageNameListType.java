/*
 * Gson type token for the ABTestHighRatePage list of page names.
 */
package com.velbeno.gifshow.performance.monitor.page;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class PageNameListType extends TypeToken<List<? extends String>> {
}
