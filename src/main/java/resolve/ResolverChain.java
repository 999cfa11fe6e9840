/*
 * Runs its resolvers in list order and stops at the first failed result, returning it unchanged;
 * when all succeed, or the list is empty, it returns a success result.
 */
package resolve;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.bridge.context.BridgeContext;

public final class ResolverChain implements Resolver {
    @NotNull
    public final List<Resolver> resolvers;

    @Override // resolve.Resolver
    @NotNull
    public ResolveResult resolve(@Nullable BridgeContext bridgeContext, @NotNull String nameSpace, @NotNull String methodName) {
        Iterator it = this.resolvers.iterator();
        while (it.hasNext()) {
            ResolveResult resolve = ((Resolver) it.next()).resolve(bridgeContext, nameSpace, methodName);
            if (!resolve.isSuccess()) {
                return resolve;
            }
        }
        // Mask 6 applies the default code, so this success carries code 201, not the 0 passed
        // here, and a null message.
        return new ResolveResult(true, 0, (String) null, 6, (DefaultConstructorMarker) null);
    }

    @SuppressWarnings("unchecked")
    public ResolverChain(@NotNull List<? extends Resolver> list) {
        // The caller's list is stored without copying, so later changes to it change the chain.
        this.resolvers = (List<Resolver>) list;
    }
}
