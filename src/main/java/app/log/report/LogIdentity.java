/*
 * Holds the process-wide platform name, cloud device tag and a hash of the name. setPlatform and
 * fillIdentityPackage synchronize on one lock, so a filled package never mixes an old name with a
 * new tag. Until setPlatform runs, the name is ANDROID_UNKNOWN and the tag is "0".
 */
package app.log.report;

import com.kuaishou.client.log.packages.nano.ClientBase;
import util.StringUtils2;

public class LogIdentity {

  public static String platformName;
  public static String cloudDeviceTag;

  public static int platformHash;
  public static final Object lock;

  static {
    platformName = "ANDROID_UNKNOWN";
    cloudDeviceTag = "0";
    lock = new Object();
  }

  public static String getPlatformName() {
    return platformName;
  }

  public static int getPlatformHash() {
    return platformHash;
  }

  public static void fillIdentityPackage(ClientBase.IdentityPackage identityPackage) {
    synchronized (lock) {
      identityPackage.deviceId = StringUtils2.safeString(platformName);
      identityPackage.cloudDeviceIdTag = StringUtils2.safeString(cloudDeviceTag);
    }
  }

  public static void setPlatform(String name, int tag) {
    synchronized (lock) {
      platformName = name;
      cloudDeviceTag = String.valueOf(tag);
      // The tag is stored as decimal text, so setPlatform(name, 3) stores "3". The hash is made
      // non-negative with Math.abs, except for Integer.MIN_VALUE, which Math.abs returns
      // unchanged.
      platformHash = Math.abs(platformName.hashCode());
    }
  }
}
