/*
 * Lazily creates one shared tag list: the first call to getExpTags makes an empty ArrayList, and
 * later calls return that same instance.
 */
package app.log.report;

import java.util.ArrayList;
import java.util.List;

public class ExpTagHolder {
  public static List<String> expTags;

  public static List<String> getExpTags() {
    if (expTags == null) {
      expTags = new ArrayList<>();
    }
    return expTags;
  }
}
