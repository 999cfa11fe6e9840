/*
 * Gson type of UdeConfig, used when observing later changes.
 */
package app.switchconfig;

import app.offline.UdeConfig;

import com.google.gson.reflect.TypeToken;

public final class UdeConfigTypeToken extends TypeToken<UdeConfig> {
}
