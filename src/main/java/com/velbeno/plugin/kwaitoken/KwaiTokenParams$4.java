/*
 * A memberless TypeToken subclass whose only job is recording List<String> for Gson.
 */
package com.velbeno.plugin.kwaitoken;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class KwaiTokenParams$4 extends TypeToken<List<String>> {
}
