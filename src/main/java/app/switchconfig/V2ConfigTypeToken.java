/*
 * Gson type of V2IncrementalConfig, used when observing later changes.
 */
package app.switchconfig;

import app.offline.V2IncrementalConfig;

import com.google.gson.reflect.TypeToken;

public final class V2ConfigTypeToken extends TypeToken<V2IncrementalConfig> {
}
