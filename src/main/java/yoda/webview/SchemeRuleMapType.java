package yoda.webview;

import java.util.List;
import java.util.Map;

import reflect.TypeToken2;

/**
 * Type token for the rules_url shape: key to list of string maps.
 */
public class SchemeRuleMapType extends TypeToken2<Map<String, List<Map<String, String>>>> {}
