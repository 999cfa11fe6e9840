/*
 * Gives the bridge center its business id, the application context and a resolver chain that is
 * built once in the constructor.
 */
package platform.bridge;

import android.content.Context;

import app.bridge.context.AbstractBridgeContext;
import app.context.AppContextHolder;
import com.velbeno.utility.SystemUtil;
import extraresolvers.DebugResolver;
import extraresolvers.ExtraResolver;
import resolve.Resolver;
import resolve.ResolverChain;
import resolvers.BaseResolver;
import resolvers.TestResolver;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BridgeCenterConfig extends AbstractBridgeContext {
    public Resolver chain;

    /**
     * Debug builds and test channels put TestResolver first, BaseResolver always follows, debug
     * builds add DebugResolver, and ExtraResolver is always last. A release build on a normal
     * channel therefore gets only BaseResolver and ExtraResolver.
     */
    public BridgeCenterConfig() {
        List<Resolver> resolverList = new ArrayList<>();
        if (SystemUtil.isDebugBuild() || AppContextHolder.getApp().isTestChannel()) {
            resolverList.add(new TestResolver());
        }
        resolverList.add(new BaseResolver());
        if (SystemUtil.isDebugBuild()) {
            resolverList.add(new DebugResolver());
        }
        resolverList.add(new ExtraResolver());
        chain = new ResolverChain(resolverList);
    }

    @NotNull
    @Override
    public String getBizId() {
        return "Kwai";
    }

    @Override
    public Context getContext() {
        return AppContextHolder.getContext();
    }

    @Nullable
    @Override
    public Resolver getPageInfo() {
        return chain;
    }
}
