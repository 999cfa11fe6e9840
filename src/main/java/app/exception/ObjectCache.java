/*
 * Keeps objects in a process-wide map under generated string keys, so they can be handed over by
 * key and taken back out.
 */
package app.exception;

import java.util.HashMap;

public class ObjectCache {

    /**
     * Static, so every ObjectCache instance, including the holder singleton, sees the same
     * entries.
     */
    public static HashMap<String, Object> cache = new HashMap<>();


    public ObjectCache() { }

    public static ObjectCache getInstance() {
        return Holder.INSTANCE;
    }


    public static class Holder {
        public static final ObjectCache INSTANCE = new ObjectCache();
    }

    /**
     * The cast is unchecked, so a wrong target type fails with ClassCastException where the caller
     * assigns the result.
     */
    public <T> T remove(String key) {
        return (T) cache.remove(key);
    }

    public <T> String put(Object obj) {
        String key = null;
        // Keys look like a millisecond time, an underscore and a random fraction below 100; the
        // loop retries until the key is not yet in use.
        while (key == null || cache.containsKey(key)) {
            key = System.currentTimeMillis() + "_" + Math.random() * 100;
        }
        cache.put(key, obj);
        return key;
    }

    public <T> T get(String key, Class<T> classType) {
        // A missing key or a value of another type both give null, since isInstance is false for
        // null.
        if (classType.isInstance(cache.get(key))) {
            return (T) cache.get(key);
        }
        return null;
    }
}
