package isp.report;

import schedulers.AppSchedulers;

import com.kwai.framework.model.router.RouteType;
import com.smile.gifshow.annotation.plugin.Factory;

import kotlin.jvm.internal.Intrinsics;

import rpc.ByteUtils;

public class WelveNorServiceFactory extends Factory {
    @Override
    public Object newInstance() {
        // Builds the service on an WelveNorClient with the ULOG route and the networking
        // scheduler. checkNotNull throws if creation returns null.
        Object create = ByteUtils.create(new WelveNorClient(RouteType.ULOG, AppSchedulers.NETWORKING), WelveNorService.class);
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        return (WelveNorService) create;
    }
}
