/*
 * Gson type token for a PageWrapper list; it backs pageWrapperType.
 */
package com.velbeno.gifshow.performance.monitor.page;

import java.util.List;

import pageconfig.PageWrapper;

import com.google.gson.reflect.TypeToken;

public final class PageWrapperListType extends TypeToken<List<? extends PageWrapper>> {
}
