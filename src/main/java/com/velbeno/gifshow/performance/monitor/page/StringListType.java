package com.velbeno.gifshow.performance.monitor.page;

import java.util.List;

import reflect.TypeTokenBase;

/**
 * Type token for a JSON array of strings, used by parsePageList.
 */
public final class StringListType extends TypeTokenBase<List<? extends String>> {
}
