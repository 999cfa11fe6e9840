package app.valmedex.entrance;

import java.util.Map;

import valmedex.model.HomeEffectsFirstConfig;

import uj.a_2;

/**
 * The subclass keeps the full generic Map type in its superclass signature, where it can be read
 * at runtime.
 */
public final class EntranceMapTypeToken extends a_2<Map<String, ? extends HomeEffectsFirstConfig>> {
}
