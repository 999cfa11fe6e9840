package com.kwai.framework.kmonkey;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Subclassing keeps Map<String, Object> readable at runtime from the generic superclass.
 */
public class KMonkeyMapTypeToken extends TypeToken<Map<String, Object>> {

}
