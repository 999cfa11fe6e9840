/*
 * Holds a single process-wide mutable set of keys in a static field.
 */
package app.log.report;

import java.util.HashSet;
import java.util.Set;

public class EnabledKeyHolder {
  public static Set<String> enabledKeys = new HashSet();
}
