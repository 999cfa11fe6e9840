package com.kwai.alipush;

import java.util.Map;

import typetoken.TypeTokenBase;

/**
 * Type token so Gson parses the extras JSON into a map of strings.
 */
public final class AliyunPushReceiver$MapTypeToken extends TypeTokenBase<Map<String, ? extends String>> {}
