/*
 * Passes objects between callers by key through one static map shared by all instances. putData
 * stores a value under a new key made from the current milliseconds and a random number, and picks
 * another key if that one is taken. take removes the value and returns it; get reads it only when
 * it matches the given class and returns null otherwise.
 */
package app.util3;

import java.util.HashMap;

public class ObjectStore {
    public static HashMap<String, Object> store = new HashMap();

    public static ObjectStore getInstance() {
        return Holder.instance;
    }

    public static class Holder {
        public static final ObjectStore instance = new ObjectStore();
    }

    public <T> T take(String key) {
        return (T) store.remove(key);
    }

    public String putData(Object whatEver) {
        String key = null;
        while (key == null || store.containsKey(key)) {
             key = System.currentTimeMillis() + "_" + Math.random() * 100.0D;
        }

        store.put(key, whatEver);
        return key;
    }

    public <T> T get(String key, Class<T> clazz) {
        if (clazz.isInstance(store.get(key))) {
            return (T) store.get(key);
        }

        return null;
    }

}
