/*
 * Exposes one shared, initially empty string map, built by Gson when the class loads.
 */
package app.json;

import com.google.gson.Gson;

import java.util.Map;

import com.google.gson.reflect.TypeToken;

public class JsonStringMap {

    /**
     * The anonymous TypeToken subclass keeps the generic type, so Gson targets Map<String,String>
     * rather than a raw Map.
     */
    public static final Map<String,String> values = new Gson().fromJson("{}",new TypeToken<Map<String, String>>(){}.getType());

    }
