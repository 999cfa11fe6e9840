/*
 * Gson type token that keeps the generic Map<String, HomeEffectsFirstConfig> type available for
 * deserialization.
 */
package app.valmedex.entrance;

import java.util.Map;

import valmedex.model.HomeEffectsFirstConfig;

import com.google.gson.reflect.TypeToken;

public final class EntranceMapTypeToken extends TypeToken<Map<String, ? extends HomeEffectsFirstConfig>> {
}
