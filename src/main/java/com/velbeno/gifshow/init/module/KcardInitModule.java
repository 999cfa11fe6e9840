/*
 * At the app's time-to-interactive point, prefetches card data for a logged-in user and subscribes
 * to card events on the main thread. Logged-out users get neither. The module depends on the core
 * init module and reports priority 5.
 */
package com.velbeno.gifshow.init.module;

import com.kuaishou.gifshow.network.degrade.RequestTiming;
import com.kwai.framework.init.CoreInitModule;
import com.kwai.framework.init.InitModule;
import com.kwai.framework.init.TTIInitModule;
import com.kwai.framework.model.user.QCurrentUser;
import com.velbeno.gifshow.util.rx.RxBus;
import com.google.common.collect.ImmutableList;

import java.util.List;

import appenv.AppFlags;

import event.KcardEvent;

import eventhandler.KcardEventConsumer;

import kcard.KCardManager;

import service.ServiceLocator;

/**
 * 预取卡片数据
 */
public class KcardInitModule extends TTIInitModule {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    @Override
    public int getPriority() {
        return 5;
    }

    @Override
    public List<Class<? extends InitModule>> getDependencies() {
        return ImmutableList.of(CoreInitModule.class);
    }

    @Override
    public void onTtiInit() {
        if (QCurrentUser.ME.isLogined()) {
            if (AppFlags.prefetchEnabled) {
                // The card manager is looked up by a numeric key and cast. The prefetch is tagged
                // as a cold-start request.
                KCardManager kCardManager = (KCardManager) ServiceLocator.get(-1592356291);
                kCardManager.prefetch(RequestTiming.COLD_START);
            }
            // The subscription is made even when prefetch is switched off, but only for a
            // logged-in user. The consumer is given this module.
            RxBus.INSTANCE.toObservable(KcardEvent.class, RxBus.ThreadMode.MAIN).subscribe(new KcardEventConsumer(this));
        }
    }
}
