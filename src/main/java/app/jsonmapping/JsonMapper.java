/*
 * Turns any source object into a map from output field names to JSON string primitives, driven by
 * a list of MappingRule entries. buildFieldMap handles each rule in order in one of three ways: a
 * constant init value, one value reached through resolveProtoValue, or several values that
 * expandParamsRules pulls out of that resolved value. A later rule that writes the same target
 * field overwrites an earlier one. The shared Gson built in the static block is exposed, but the
 * mapping methods do not use it.
 */
package app.jsonmapping;

import util.StringUtils2;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.velbeno.utility.KLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jsonfield.FieldPair;
import reflect.FieldReader;

import com.google.common.base.Splitter;

public class JsonMapper {

  public static Gson gson;
  public static String logTag;

  public static Gson getGson() { return gson; }

  static {
    // HTML escaping is turned off so characters such as < > & = in serialized strings stay literal
    // instead of becoming unicode escapes.
    com.google.gson.GsonBuilder builder = new com.google.gson.GsonBuilder();
    builder.disableHtmlEscaping();
    gson = builder.create();
    logTag = JsonMapper.class.getSimpleName();
  }

  /**
   * Every value is stored as a string primitive, so an Integer 5 read from the source becomes "5".
   * A rule that throws is logged and skipped, and fields from the other rules are kept.
   */
  public static Map<String, com.google.gson.JsonElement> buildFieldMap(Object protoMsg, List<MappingRule> mappingRuleList) {
    Map<String, com.google.gson.JsonElement> jsonFieldMap = new HashMap<>();
    for (MappingRule mappingRule : mappingRuleList) {
      try {
        // A non-empty init value wins outright, and the proto path and params rules of that same
        // rule are ignored.
        if (!StringUtils2.isEmpty(mappingRule.mInitValue)) {
          jsonFieldMap.put(mappingRule.mTargetField, new com.google.gson.JsonPrimitive(mappingRule.mInitValue));
          continue;
        }
        if (mappingRule.mParamsRules == null || mappingRule.mParamsRules.isEmpty()) {
          FieldPair jsonPair;
          if (!StringUtils2.isEmpty(mappingRule.mTargetField)) {
            Object fieldValue = resolveProtoValue(protoMsg, mappingRule);
            jsonPair = null;
            if (fieldValue != null) {
              // The resolved object is turned into text with String.valueOf, and an empty result
              // adds no field.
              String fieldValueStr = String.valueOf(fieldValue);
              if (!StringUtils2.isEmpty(fieldValueStr)) {
                jsonPair = new FieldPair(mappingRule.mTargetField, new com.google.gson.JsonPrimitive(fieldValueStr));
              }
            }
          } else {
            jsonPair = null;
          }

          if (jsonPair != null && !StringUtils2.isEmpty(mappingRule.mTargetField)) {
            jsonFieldMap.put(jsonPair.name, jsonPair.value);
          }
        } else {
          // expandParamsRules returns null when the proto path resolves to nothing, which is why
          // the result is checked.
          List<FieldPair> jsonFieldPairList = expandParamsRules(protoMsg, mappingRule);
          if (jsonFieldPairList != null) {
            for (FieldPair jsonPair : jsonFieldPairList) {
              jsonFieldMap.put(jsonPair.name, jsonPair.value);
            }
          }
        }
      } catch (Exception e) {
        KLogger.error(logTag, "mapping exception: " + e.getMessage());
      }
    }

    return jsonFieldMap;
  }

  /**
   * Resolves the source value once, then tries two readings of its text for each params rule. The
   * first treats it as a query string such as a=1&b=2 and uses the rule's last entry as the key.
   * If that finds nothing, it treats the text as JSON and walks it by the rule's entries. A rule
   * whose entry list is null or empty, or that matches nothing, adds no field.
   */
  public static List<FieldPair> expandParamsRules(Object protoMsg, MappingRule mappingRule) {
    List<FieldPair> jsonFieldPairList = null;
    Object fieldValue = resolveProtoValue(protoMsg, mappingRule);
    if (fieldValue != null) {
      jsonFieldPairList = new ArrayList<>();

      for (ParamsRule paramsRule : mappingRule.mParamsRules) {
        FieldPair jsonPair = null;
        if (paramsRule.mParamsRule != null && !paramsRule.mParamsRule.isEmpty()) {
          String fieldValueStr = String.valueOf(fieldValue);
          if (!StringUtils2.isEmpty(fieldValueStr)) {
            Map<String, String> paramsMap = new HashMap<>();

            try {
              if (!StringUtils2.isEmpty(fieldValueStr)) {
                // Guava throws IllegalArgumentException when a chunk has no '=' or a key repeats,
                // as JSON text like {"a":1} does. The catch leaves the map empty so the JSON
                // reading is tried.
                Map<String, String> rawParams = Splitter.on("&").omitEmptyStrings().trimResults().withKeyValueSeparator("=").split(fieldValueStr);
                paramsMap = new HashMap<>(rawParams);
              }
            } catch (IllegalArgumentException e) {
            }

            if (paramsMap.size() > 0) {
              // Only the last rule entry is used as the query key: with entries [x, y, id] and the
              // value id=7&t=1, the field gets "7".
              String lastKey = paramsRule.mParamsRule.get(paramsRule.mParamsRule.size() - 1);
              if (paramsMap.containsKey(lastKey)) {
                jsonPair = new FieldPair(paramsRule.mTargetField, new com.google.gson.JsonPrimitive(paramsMap.get(lastKey)));
              }
            }

            // Not found as a query parameter: read the value as a JSON path instead
            if (jsonPair == null) {
              String targetValue = "";
              String[] parsedRule = new String[paramsRule.mParamsRule.size()];
              parsedRule = paramsRule.mParamsRule.toArray(parsedRule);

              if (!StringUtils2.isEmpty(fieldValueStr)) {
                com.google.gson.JsonElement generalJsonObj = null;

                try {
                  generalJsonObj = (new com.google.gson.JsonParser()).parse(fieldValueStr);
                } catch (JsonSyntaxException e) {
                }

                if (generalJsonObj != null) {
                  com.google.gson.JsonObject jsonObj = null;

                  // path entries before index 2 are skipped
                  int i = 2;
                  try {
                    jsonObj = generalJsonObj.getAsJsonObject();
                  } catch (IllegalStateException e) {
                    // not a JSON object: no value
                  }

                  // For entries [a, b, c, d] this descends into member c and then reads d. With
                  // three or fewer entries no descent happens, and the last entry is read from the
                  // top-level object. A missing or non-object step ends the walk with no value.
                  for (; jsonObj != null && i < parsedRule.length - 1; ++i) {
                    try {
                      jsonObj = jsonObj.get(parsedRule[i]) != null ?
                        jsonObj.get(parsedRule[i]).getAsJsonObject() :
                        null;
                    } catch (IllegalStateException e) {
                      jsonObj = null;
                    }
                    if (jsonObj == null) {
                      break;
                    }
                  }

                  String key = parsedRule[parsedRule.length - 1];
                  if (jsonObj != null) {
                    com.google.gson.JsonElement element = jsonObj.get(key);
                    if (element != null) {
                      try {
                        // Primitives give their plain text. When getAsString is unsupported, as
                        // for a JSON object member, the JSON text from toString is used instead.
                        targetValue = element.getAsString();
                      } catch (UnsupportedOperationException e) {
                        targetValue = element.toString();
                      }
                    }
                  }
                }
              }

              // An empty string, whether it is the default or was read from the JSON, yields no
              // field.
              if (!StringUtils2.isEmpty(targetValue)) {
                jsonPair = new FieldPair(paramsRule.mTargetField, new com.google.gson.JsonPrimitive(targetValue));
              }
            }
          }
        }

        if (jsonPair != null) {
          jsonFieldPairList.add(jsonPair);
        }
      }
    }

    return jsonFieldPairList;
  }

  /**
   * Walks mProtoRule one entry at a time, each time replacing the current object with
   * FieldReader.readField of that object and the entry. A null rule, an empty path, or a null at
   * any step gives null. With the path [user, name], the result is the name read from the user
   * that was read from protoMsg.
   */
  public static Object resolveProtoValue(Object protoMsg, MappingRule mappingRule) {
    Object fieldValue = null;
    if (mappingRule != null && mappingRule.mProtoRule != null && !mappingRule.mProtoRule.isEmpty()) {
      for (String rule : mappingRule.mProtoRule) {
        if (protoMsg == null) {
          protoMsg = null;
          break;
        }

        protoMsg = FieldReader.readField(protoMsg, rule);
      }

      if (protoMsg != null) {
          fieldValue = protoMsg;
      }
    }

    return fieldValue;
  }

}
