/*
 * Describes the key-config route to the base route config: its route type, a test IDC read from
 * WebUrlConfig under keyconfig_test_idc, a fixed host list and the name keyconfig.
 */
package app.keyconfig;

import com.kwai.framework.model.router.RouteType;

import java.util.Arrays;
import java.util.List;

import androidx.annotation.NonNull;

import config.WebUrlConfig;

import router.BaseRouteConfig;
import router.RouteTypeInfo;

public class KeyConfigRouteConfig extends BaseRouteConfig {
    @Override
    @NonNull
    public RouteTypeInfo getRouteType() {
        RouteTypeInfo routeType = RouteType.KEYCONFIG;
        return routeType;
    }

    @Override
    public String getTestIdc() {
        return WebUrlConfig.getString("keyconfig_test_idc");
    }

    @Override
    public List<String> getHosts() {
        // Arrays.asList gives a fixed-size list backed by the array, so callers can read the four
        // hosts in this order but cannot add or remove any.
        List<String> asList = Arrays.asList(
                new String[]{"apissl.clipsite.example", "apihb6.backendhost.example", "apihb6.clipsite.example", "apissl.backendhost.example"}
        );
        return asList;
    }

    @Override
    @NonNull
    public String getName() {
        return "keyconfig";
    }
}
