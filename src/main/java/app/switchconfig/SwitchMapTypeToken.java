/*
 * Gson type of the page rule map, host to path rules.
 */
package app.switchconfig;

import java.util.List;
import java.util.Map;

import com.google.gson.reflect.TypeToken;

public final class SwitchMapTypeToken extends TypeToken<Map<String, ? extends List<? extends Map<String, ? extends String>>>> {
}
