package switchstore;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * Type of the stored keys dictionary: switch id to switch key.
 */
public final class DictionaryTypeToken extends TypeToken<HashMap<String, String>> {
}
