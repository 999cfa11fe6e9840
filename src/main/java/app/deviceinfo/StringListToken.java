/*
 * Captures List<? extends String> as a Gson type for switch-config reads.
 */
package app.deviceinfo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class StringListToken extends TypeToken<List<? extends String>> {
}
