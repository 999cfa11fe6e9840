/*
 * Supplies Gson with a concrete string-to-string map type for parsing notification extras JSON.
 */
package com.kwai.alipush;

import java.util.Map;

import com.google.gson.reflect.TypeToken;

public final class AliyunPushReceiver$MapTypeToken extends TypeToken<Map<String, ? extends String>> {}
