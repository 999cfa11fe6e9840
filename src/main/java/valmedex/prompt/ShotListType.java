/*
 * Gson type token carrying the KlMultiShortPrompt type for JSON parsing.
 */
package valmedex.prompt;

import valmedex.model.KlMultiShortPrompt;

import com.google.gson.reflect.TypeToken;

public final class ShotListType extends TypeToken<KlMultiShortPrompt> {
}
