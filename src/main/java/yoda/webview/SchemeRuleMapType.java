package yoda.webview;

import java.util.List;
import java.util.Map;

import com.google.gson.reflect.TypeToken;

/**
 * Gson type token for a map from string to a list of string-to-string maps.
 */
public class SchemeRuleMapType extends TypeToken<Map<String, List<Map<String, String>>>> {}
