/*
 * Keeps one shared OaidHelper, created when this class is first loaded.
 */
package oaid;

import com.kuaishou.romid.inlet.OaidHelper;

public class OaidHelperHolder {
  public static OaidHelper helper = new OaidHelper();
}
