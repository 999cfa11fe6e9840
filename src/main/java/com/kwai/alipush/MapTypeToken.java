/*
 * Gives Gson a reusable type token for maps from String keys to String values.
 */
package com.kwai.alipush;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Subclassing TypeToken keeps the map's type arguments readable at runtime despite erasure.
 */
public final class MapTypeToken extends TypeToken<Map<String, ? extends String>> {

}
