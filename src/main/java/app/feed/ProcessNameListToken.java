package app.feed;

import java.util.List;

import app.json.TypeToken2;

/**
 * Carries the List<String> type so the config value is parsed as a string list.
 */
public final class ProcessNameListToken extends TypeToken2<List<String>> {
}
