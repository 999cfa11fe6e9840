/*
 * Empty TypeToken subclass whose sole purpose is recording the List<String> type for Gson.
 */
package com.velbeno.retrofit.utils;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ParamsUtils$1 extends TypeToken<List<String>> {
}
