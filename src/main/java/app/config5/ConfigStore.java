/*
 * Holds two shared concurrent maps: values keyed by string, and sets of listeners keyed by string.
 */
package app.config5;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ConfigStore {
   public Map<String, Object> values = new ConcurrentHashMap<>();
   public Map<String, Set<Listener>> listeners = new ConcurrentHashMap<>();
}
