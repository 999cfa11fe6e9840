/*
 * Declares getProperties, which returns a map from string keys to string values.
 */
package app.prefs;

import java.util.Map;

public interface PropertySource { Map<String, String> getProperties(); }
