/*
 * Gson type of V2IncrementalConfig, used for the initial stored read.
 */
package app.switchconfig;

import app.offline.V2IncrementalConfig;

import com.google.gson.reflect.TypeToken;

public final class V2ConfigToken extends TypeToken<V2IncrementalConfig> {
}
