package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

/** One request to the backend stand-in: its parameters, by name, and the calling user. */
public final class Call {
    public final RecordedRequest request;
    public final Store store;
    /** The request body as text ("" for none). */
    public final String body;

    Call(RecordedRequest request, Store store) {
        this.request = request;
        this.store = store;
        this.body = request.getBody().readUtf8();
    }

    /** The named parameter: from the query, else the form body, else the JSON body; null if absent. */
    public String param(String name) {
        String value = request.getRequestUrl().queryParameter(name);
        if (value != null) {
            return value;
        }
        String type = request.getHeader("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            return HttpUrl.get("https://form/?" + body).queryParameter(name);
        }
        JsonElement field = json().get(name);
        return field == null || field.isJsonNull() ? null : field.isJsonPrimitive() ? field.getAsString() : field.toString();
    }

    /** The named parameter, or the fallback when absent or empty. */
    public String param(String name, String fallback) {
        String value = param(name);
        return value == null || value.isEmpty() ? fallback : value;
    }

    /** The JSON body (an empty object when the body is none or not an object). */
    public JsonObject json() {
        try {
            JsonElement element = JsonParser.parseString(body);
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException notJson) {
            return new JsonObject();
        }
    }

    /** The signed-in user the request comes from, or null for a visitor. */
    public Store.User user() {
        return store.userOf(request);
    }
}
