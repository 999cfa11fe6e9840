/*
 * Route settings for one route type: a fixed type and name, one fixed host, and an IDC read from
 * the key-value store each time it is asked for.
 */
package zalrivan;

import com.kwai.framework.model.router.RouteType;

import storage.KeyValueStore;

import java.util.List;

import routing.IRouteType;
import routing.RouteConfig;

import util.CollectionUtils;

public class ZalriVanConfig extends RouteConfig {

  @androidx.annotation.NonNull
  @Override
  public IRouteType getRouteType() {
    return RouteType.BIOLOGY_SERVER;
  }

  @Override
  public List<String> getHosts() {
    return CollectionUtils.listOf("app.m.example");
  }

  @Override
  public String getIdc() {
    // Not cached, so a newly stored value is seen on the next call.
    return KeyValueStore.getString("key_biology_server_idc", "");
  }

  @androidx.annotation.NonNull
  @Override
  public String getName() {
    return "biology-server";
  }
}
