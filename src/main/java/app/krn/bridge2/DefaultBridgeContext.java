/*
 * Fallback bridge context with no Krn container, so its Krn context and launch model are always
 * null, and its Android context is the one held by KrnManager. The constructor registers the
 * default and common bridge modules. It also registers one KrnEventSender under both the sender
 * and the emitter service keys, so both services resolve to the same object.
 */
package app.krn.bridge2;

import android.content.Context;

import app.bridge.context.AbstractBridgeContext;

import bridge.event.EventEmitterService;
import bridge.event.EventSenderService;

import kotlin.jvm.internal.Intrinsics;

import krn.bridge.module.CommonModule;
import krn.bridge.module.CommonModuleImpl;
import krn.bridge.module.DefaultModule;
import krn.bridge.module.DefaultModuleImpl;
import container.KrnContainer;
import krn.KrnManager;
import krn.memory.KrnLaunchModel;

import elvoto.KrnEventSender;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DefaultBridgeContext extends AbstractBridgeContext implements BridgeContext {
    @Override
    @Nullable
    public Object getKrnContext() {
        return BridgeContext.BridgeContextHelpers.krnContextOf(this);
    }

    @Override
    @Nullable
    public KrnLaunchModel getLaunchModel() {
        return BridgeContext.BridgeContextHelpers.launchModelOf(this);
    }

    @Override
    @NotNull
    public Context getContext() {
        // Throws a NullPointerException, instead of returning null, if KrnManager or its context
        // is missing.
        KrnManager krnManager = KrnManager.get();
        Intrinsics.checkNotNullExpressionValue(krnManager, "KrnManager.get()");
        Context krnContext = krnManager.getContext();
        Intrinsics.checkNotNullExpressionValue(krnContext, "KrnManager.get().context");
        return krnContext;
    }

    @Override
    @Nullable
    public KrnContainer getKrnContainer() {
        return null;
    }

    @Override
    @NotNull
    public String getBizId() {
        return "kds";
    }

    /**
     * Registration happens per instance, so each DefaultBridgeContext gets its own module and
     * sender objects.
     */
    public DefaultBridgeContext() {
        registerModule(DefaultModule.class, new DefaultModuleImpl());
        registerModule(CommonModule.class, new CommonModuleImpl());
        KrnEventSender eventSender = new KrnEventSender();
        registerService(EventSenderService.class, eventSender);
        registerService(EventEmitterService.class, eventSender);
    }
}
