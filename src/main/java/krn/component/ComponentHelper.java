/*
 * Keeps per-instance data in maps weakly keyed by the instance: BundleInfo by root tag, and backup
 * hosts by original host. The entries drop once the instance is unreachable. getBackupUris turns a
 * URL into one alternative URL per registered backup host, keeping its path, query and fragment. A
 * single shared instance is reached through getInstance.
 */
package krn.component;

import android.text.TextUtils;

import com.facebook.react.bridge.CatalystInstance;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.WeakHashMap;

import logging.Log2;

public class ComponentHelper {
  public WeakHashMap<Object, WeakHashMap<Integer, BundleInfo>> bundleInfos;
  /**
   * For each instance, maps an original host to the backup hosts that may replace it.
   */
  public WeakHashMap<Object, HashMap<String, String[]>> backupUris;
  // Holds the root tag keys strongly so the weakly keyed entries in bundleInfos stay reachable.
  private final WeakHashMap<Object, List<Integer>> rootTagKeys = new WeakHashMap<>();

  public static class Holder {
    /**
     * The holder class creates the shared instance the first time getInstance runs, with both maps
     * empty.
     */
    public static final ComponentHelper instance =
        new ComponentHelper(new WeakHashMap<>(), new WeakHashMap<>());
  }

  public static ComponentHelper getInstance() {
    return Holder.instance;
  }

  public void putBundleId(Object catalystInstance, Integer rootTag, String bundleId) {
    BundleInfo bundleInfo = new BundleInfo();
    bundleInfo.bundleId = bundleId;
    putBundleInfo(catalystInstance, rootTag, bundleInfo);
  }

  /**
   * The first BundleInfo stored for a root tag wins. A later put for the same instance and tag is
   * ignored.
   */
  public void putBundleInfo(Object catalystInstance, Integer rootTag, BundleInfo bundleInfo) {
    if (bundleInfos.containsKey(catalystInstance)) {
      WeakHashMap<Integer, BundleInfo> infoMap = bundleInfos.get(catalystInstance);
      // If the instance key exists but maps to null, nothing is stored.
      if (infoMap != null && !infoMap.containsKey(rootTag)) {
        infoMap.put(rootTag, bundleInfo);
        keepRootTag(catalystInstance, rootTag);
      }
    } else {
      WeakHashMap<Integer, BundleInfo> infoMap = new WeakHashMap<>();
      infoMap.put(rootTag, bundleInfo);
      bundleInfos.put(catalystInstance, infoMap);
      keepRootTag(catalystInstance, rootTag);
    }
  }

  /**
   * Appends the tag to the instance's list. It is called only when the tag was newly put, so the
   * list gets no duplicates from putBundleInfo.
   */
  private void keepRootTag(Object catalystInstance, Integer rootTag) {
    List<Integer> tags = rootTagKeys.get(catalystInstance);
    if (tags == null) {
      tags = new ArrayList<>();
      rootTagKeys.put(catalystInstance, tags);
    }
    tags.add(rootTag);
  }

  /**
   * Returns null when no backup hosts are registered for the instance.
   */
  public synchronized HashMap<String, String[]> getBackupHosts(Object catalystInstance) {
    return backupUris.get(catalystInstance);
  }

  /**
   * 获取备链，该方法不会为null
   */
  public @androidx.annotation.NonNull BackupUri[] getBackupUris(Object catalystInstance, String uri) {
    // A null, a non-CatalystInstance, an empty uri or an unparsable uri each return an empty array
    // instead of null.
    if (catalystInstance == null ||
        !(catalystInstance instanceof CatalystInstance)) {
      Log2.log("KRNComponentHelp", "Parameter catalystInstance : "
          + catalystInstance + " is null or is not instance of CatalystInstance.");
      return new BackupUri[0];
    }
    if (TextUtils.isEmpty(uri)) {
      Log2.log("KRNComponentHelp", "Parameter uri is empty.");
      return new BackupUri[0];
    }
    List<BackupUri> backupUris = new ArrayList<>();
    URI originUri;
    try {
      originUri = new URI(uri);
    } catch (URISyntaxException e) {
      Log2.log("KRNComponentHelp", "Parameter uri " + uri + " is not valid.");
      return new BackupUri[0];
    }
    String originalHost = originUri.getHost();
    HashMap<String, String[]> backupHosts = getBackupHosts(catalystInstance);
    if (backupHosts == null) {
      return new BackupUri[0];
    }
    // A host missing from the map, or one with an empty array, yields an empty result.
    String[] originalBackupHosts = backupHosts.get(originalHost);
    if (originalBackupHosts != null && originalBackupHosts.length > 0) {
      for (String host : originalBackupHosts) {
        try {
          // Only scheme, user info, host and port are rebuilt here. A port of -1, meaning none, is
          // left out of the output.
          URI backupUri = new URI(originUri.getScheme(), originUri.getUserInfo(), host,
              originUri.getPort(), null, null, null);
          // the rest as the url has it: decoded, an escaped '&' or '+' in the query would change its meaning
          String rest = originUri.getRawPath() + (originUri.getRawQuery() == null ? "" : "?" + originUri.getRawQuery())
              + (originUri.getRawFragment() == null ? "" : "#" + originUri.getRawFragment());
          BackupUri b = new BackupUri(backupUri + rest, host);
          backupUris.add(b);
        } catch (URISyntaxException e) {
          // A host that fails to build is logged and skipped, and the remaining hosts are still
          // tried.
          Log2.log("KRNComponentHelp", "BackupURI generated failed.");
        }
      }
    }
    return backupUris.toArray(new BackupUri[0]);
  }

  /**
   * Private, so the maps come only from the holder's single instance.
   */
  private ComponentHelper(WeakHashMap bundleInfos, WeakHashMap backupUris) {
    this.bundleInfos = bundleInfos;
    this.backupUris = backupUris;
  }
}
