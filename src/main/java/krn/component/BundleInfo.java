/*
 * Describes one bundle. The string fields default to empty and bundleType defaults to 0.
 */
package krn.component;

public class BundleInfo {
  public String bundleId = "";
  public String bundleVersion = "";
  public int bundleType = 0;
  public String bundleName = "";
  public String bundleUrl = "";
  public String bundlePath = "";
}
