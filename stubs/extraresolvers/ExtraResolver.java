// Stands in for one step of the bridge center's permission chain (extraresolvers.ExtraResolver), which the first
// commit does not hold and no registry serves. BridgeCenterConfig builds the chain; what this step
// would refuse is not known here, so it refuses nothing and every bridge call goes on to the next.
package extraresolvers;

import app.bridge.context.BridgeContext;

import resolve.ResolveResult;
import resolve.Resolver;

public class ExtraResolver implements Resolver {
    @Override
    public ResolveResult resolve(BridgeContext bridgeContext, String nameSpace, String methodName) {
        return new ResolveResult(true, 201, null);
    }
}
