/*
 * Pairs a JSON object with a name and a count, all set by the constructor; only the JSON and the
 * count have getters.
 */
package jsonentry;

import org.json.JSONObject;

public class JsonEntry {
    public int count;
    public JSONObject json;
    public String name;

    public JSONObject getJson() {
        return this.json;
    }

    public int getCount() {
        return this.count;
    }

    public JsonEntry(JSONObject json, String name, int count) {
        this.json = json;
        this.name = name;
        this.count = count;
    }
}
