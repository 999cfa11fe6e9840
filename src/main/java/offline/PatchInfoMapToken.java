/*
 * Gson type token that captures Map<String, ? extends FileManifest>, so the generic type survives
 * erasure when deserializing.
 */
package offline;

import java.util.Map;

import com.google.gson.reflect.TypeToken;

import app.offline.FileManifest;

public final class PatchInfoMapToken extends TypeToken<Map<String, ? extends FileManifest>> {
}
