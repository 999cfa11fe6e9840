package com.kwai.framework.initmodule.velvara.logger;

import com.google.gson.JsonElement;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

/**
 * Subclassing keeps List<Map<String, JsonElement>> readable at runtime from the generic superclass.
 */
public class BridgeLogDataTypeToken extends TypeToken<List<Map<String, JsonElement>>> {

}
