package com.kwai.framework.kmonkey;

import hk.a_2;

import java.util.Map;

/**
 * Subclassing keeps Map<String, Object> readable at runtime from the generic superclass.
 */
public class KMonkeyHelper$1 extends a_2<Map<String, Object>> {

}
