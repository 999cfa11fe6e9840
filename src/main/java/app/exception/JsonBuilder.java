/*
 * Builds a flat JSON object string from a map of named booleans, numbers and strings, filled
 * through chained put calls. Serialisation is done by hand: booleans and null are written bare,
 * numbers go through JSONObject.numberToString, and everything else is quoted and escaped. Key
 * order follows HashMap iteration, not insertion order.
 */
package app.exception;

import com.google.common.collect.Maps;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.annotation.NonNull;
import util.StringUtils2;

public class JsonBuilder {
    /**
     * HashMap storage: putting the same name twice keeps only the last value.
     */
    public Map<String, Object> params = Maps.newHashMap();

    public static JsonBuilder create() {
        return new JsonBuilder();
    }

    @Override
    @NonNull
    public String toString() {
        return toJsonString();
    }

    public String toJsonString() {
        // An empty builder yields an empty string, not "{}".
        if (this.params.size() == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, Object> entry : this.params.entrySet()) {
            Object object = entry.getValue();
            sb.append("\"");
            sb.append(entry.getKey());
            sb.append("\"");
            sb.append(':');
            // Null and Boolean values print as bare null, true or false.
            if (object == null || (object instanceof Boolean)) {
                sb.append(object);
                sb.append(',');
            } else if (object instanceof Number) {
                String json;
                try {
                    // numberToString rejects NaN and infinities with a JSONException; the fallback
                    // then writes the raw toString form, such as NaN, unquoted.
                    json = JSONObject.numberToString((Number) object);
                } catch (JSONException e) {
                    e.printStackTrace();
                    json = object.toString();
                }
                sb.append(json);
                sb.append(',');
            } else {
                // Keys are written between quotes without escaping; only values get escaped.
                String value = object.toString();
                sb.append("\"");
                int length = value.length();
                for (int i = 0; i < length; i++) {
                    char c = value.charAt(i);
                    switch (c) {
                        case '\b':
                            sb.append("\\b");
                            break;
                        case '\t':
                            sb.append("\\t");
                            break;
                        case '\n':
                            sb.append("\\n");
                            break;
                        case '\f':
                            sb.append("\\f");
                            break;
                        case '\r':
                            sb.append("\\r");
                            break;
                        default:
                            // Quote, backslash and slash get a leading backslash; for example a/b
                            // becomes a\/b.
                            if (c == '\"' || c == '\\' || c == '/') {
                                sb.append('\\');
                                sb.append(c);
                                break;
                            } else if (c <= 31) {
                                sb.append(String.format("\\u%04x", Integer.valueOf(c)));
                                break;
                            } else {
                                sb.append(c);
                                break;
                            }
                    }
                }
                sb.append("\"");
                sb.append(',');
            }
        }
        // Every entry ends with a comma, so the last one is dropped here; for example a=true and
        // b=2 give {"a":true,"b":2} or the same pairs in another order.
        sb.deleteCharAt(sb.length() - 1);
        return sb.append("}").toString();
    }

    public JsonBuilder putBoolean(@NonNull String name, Boolean value) {
        this.params.put(name, value);
        return this;
    }

    public JsonBuilder putNumber(@NonNull String name, Number value) {
        this.params.put(name, value);
        return this;
    }

    public JsonBuilder putString(@NonNull String name, String value) {
        // Strings pass through StringUtils2.sanitize before storage, and are escaped again when
        // the string is built.
        this.params.put(name, StringUtils2.sanitize(value));
        return this;
    }
}
