/*
 * Holds one shared Gson serializer: serialize turns any object into JSON text, and deserialize
 * builds an instance of the given class from that text.
 */
package serializer;

import com.google.gson.Gson;

/** The JSON serializer of the app's cached models. */
public final class Serializers {
    public static final Serializer SERIALIZER = new Serializer(new Gson());

    private Serializers() {
    }

    public static final class Serializer {
        private final Gson gson;

        Serializer(Gson gson) {
            this.gson = gson;
        }

        public String serialize(Object value) {
            return gson.toJson(value);
        }

        public <T> T deserialize(String json, Class<T> type) {
            return gson.fromJson(json, type);
        }
    }
}
