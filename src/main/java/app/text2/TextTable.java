/*
 * Lazily created singleton holding a string table that ActivityTagIcon.fill fills in the
 * constructor; after that the table is only read. lookup returns an empty string for an empty key,
 * a missing entry or an empty value, and re-serializes values that look like JSON.
 */
package app.text2;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TextTable {
  public static volatile TextTable instance;
  public final Map<String, String> strings;

  public TextTable() {
    strings = new HashMap<>(1500);

    ActivityTagIcon.fill(strings);

  }

  public static TextTable getInstance() {
    // Double-checked locking. Because instance is volatile, other threads see the table only after
    // the constructor has finished filling it.
    if (instance == null) {
      synchronized (TextTable.class) {
        if (instance == null) {
          instance = new TextTable();
        }
      }
    }
    return instance;
  }

  public String lookup(String kresText) {
    if (TextUtils.isEmpty(kresText)) {
      return "";
    }
    String result = strings.get(kresText);

    if (TextUtils.isEmpty(result)) {
      return "";

    }

    // JSON-looking values are normalized; unparsable ones are returned as stored
    if (result.contains("{") && result.contains("}")) {
      try {
        JSONObject object = new JSONObject(result);
        // Re-serializing yields the compact form; for example, { "a" : 1 } becomes {"a":1}.
        result = object.toString();
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }

    return result;
  }
}
