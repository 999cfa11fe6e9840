/*
 * Shared Gson instance with default settings, created once when the class is loaded.
 */
package gson.shared;

import com.google.gson.Gson;

public class GsonHolder {
    public static final Gson GSON = new Gson();
}
