/*
 * Serves the VALMEDEX_CROSS route kind with one fixed host, used both as the host list and as the
 * default host. ValmeDexCrossApiFactory builds the invitation API on this route kind.
 */
package app.valmedex;

import collection.CollectionUtils;

import com.kwai.framework.model.router.RouteType;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.List;

import route.AbstractRoute;
import route.RouteKind;

public class ValmeDexCrossRoute extends AbstractRoute {
    @Override
    public RouteKind getRouteType() {
        return RouteType.VALMEDEX_CROSS;
    }

    @Override
    public List<String> getHosts() {
        // Only the host list can be replaced through the PatchProxy hook; getDefaultHost always
        // returns the fixed host.
        Object apply = PatchProxy.apply(this, ValmeDexCrossRoute.class, "1");
        return apply != PatchProxyResult.class ? (List) apply : CollectionUtils.asList(new String[]{"cross.service.example"});
    }

    @Override
    @androidx.annotation.NonNull
    public String getRouteName() {
        return "valmedex-cross-domain-api";
    }

    @Override
    public String getDefaultHost() {
        return "cross.service.example";
    }
}
