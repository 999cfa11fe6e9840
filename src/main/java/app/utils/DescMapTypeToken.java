/*
 * Captures the generic map type so Gson can read FileManifest values at runtime.
 */
package app.utils;

import java.util.Map;

import com.google.gson.reflect.TypeToken;
import app.offline.FileManifest;

public final class DescMapTypeToken extends TypeToken<Map<String, ? extends FileManifest>> {
}
