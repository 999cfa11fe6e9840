package com.kwai.alipush;

import gh.a_2;

import java.util.Map;

/**
 * Supplies the Map<String, String> type Gson uses for push extras.
 */
public final class MapTypeToken extends a_2<Map<String, ? extends String>> {

}
