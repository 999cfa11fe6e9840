/*
 * A contract for types that convert themselves to and from JSON objects and strings.
 */
package app.net;

import org.json.JSONObject;

public interface JsonConvertible {

    JSONObject toJSONObject();

    String toJSONString();

    boolean parseJSONString(final String jsonString);
}
