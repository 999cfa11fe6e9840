/*
 * Gson type of UdeConfig, used for the initial stored read.
 */
package app.switchconfig;

import app.offline.UdeConfig;

import com.google.gson.reflect.TypeToken;

public final class UdeConfigToken extends TypeToken<UdeConfig> {
}
