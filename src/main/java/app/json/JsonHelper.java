package app.json;

import com.google.gson.Gson;

/**
 * The shared Gson for reading and writing JSON that needs no special setup.
 */
public final class JsonHelper {
  public static final Gson GSON = new Gson();

  private JsonHelper() {}
}
