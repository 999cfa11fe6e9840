/*
 * Resolves a pending web permission request from a boolean answer. True grants all the requested
 * resources, and false denies the request. The logic matches PermissionDenyHandler except that it
 * runs under PatchProxy key "6" of PermissionWebChromeClient. A result supplied by PatchProxy is
 * returned without touching the request.
 */
package app.valmedex.customerservice;

import com.kuaishou.webkit.PermissionRequest;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.home.setting.customerServiceCenter.ValmeDexLiveXWebViewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PermissionGrantHandler implements Function1<Boolean, Unit> {
    public final PermissionRequest request;

    public PermissionGrantHandler(PermissionRequest permissionRequest) {
        this.request = permissionRequest;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Boolean bool) {
        Class<ValmeDexLiveXWebViewActivity.PermissionWebChromeClient> clientClass =
                ValmeDexLiveXWebViewActivity.PermissionWebChromeClient.class;
        PermissionRequest request = this.request;
        // A null Boolean argument fails right here with NullPointerException, before the request
        // is touched.
        boolean granted = bool;
        Object result = PatchProxy.applyObjectBooleanWithListener(clientClass, "6", null, request, granted);
        Unit grant;
        if (result != PatchProxyResult.class) {
            grant = (Unit) result;
        } else {
            if (granted) {
                // getResources() is passed back whole, so a true answer grants everything
                // requested and never just a subset.
                request.grant(request.getResources());
            } else {
                request.deny();
            }
            grant = Unit.INSTANCE;
            // Sent only when the body ran here, not when PatchProxy's result was used.
            PatchProxy.onMethodExit(ValmeDexLiveXWebViewActivity.PermissionWebChromeClient.class, "6");
        }
        return grant;
    }
}
