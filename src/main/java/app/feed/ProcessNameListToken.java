/*
 * Gson TypeToken that captures List<String>, used to read the sub-process name list from the
 * switch config.
 */
package app.feed;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class ProcessNameListToken extends TypeToken<List<String>> {
}
