/*
 * Gson type token capturing Map<String, String> so both generic types survive erasure.
 */
package com.velbeno.gifshow.metrics.utils

import com.google.gson.reflect.TypeToken

public final class AggregationKeyLabelsType : TypeToken<Map<String, String>>()
