package com.kwai.framework.initmodule;

import accountsdk.AccountSdk;

import android.app.Application;
import android.content.Context;

import app.context.AppContextHolder;

import applifecycle.AppLifecycleManager;

import appmode.AppMode;

import assets.AssetsTabConfig;

import asyncexec.AsyncConfig;

import azerothdebug.VelvaraDebugConfig;

import azerothinit.VelvaraInitializer;

import azerothlogger.VelvaraLogger;

import azerothnetwork.VelvaraNetworkConfig;

import com.kwai.middleware.azeroth.VelvaraCommonParams;

import azerothrouter.VelvaraRouter;

import com.kwai.middleware.azeroth.VelvaraStorage;

import azerothtoast.ToastHandler;

import com.google.common.collect.Sets;
import com.kwai.framework.init.InitModule;
import com.kwai.middleware.azeroth.Velvara2;
import com.velbeno.gifshow.util.rx.RxBus;
import com.velbeno.login.util.LoginConfigProvider;
import com.velbeno.utility.SystemUtil;

import commonutil.ToastUtil;

import entrytag.EntryTagBuilder;

import executors.AppExecutorProvider;

import hc0.e_2;

import java.util.List;

import loginevent.LoginEvent;
import loginevent.LogoutEvent;

import com.kwai.sdk.switchconfig.SwitchConfig;

public class VelvaraInitModule extends InitModule {
  public static final int DEFAULT_PRIORITY = 0;

  @Override
  public int getPriority() {
    // This is the ordering value given to the init framework, separate from DEFAULT_PRIORITY.
    return 21;
  }

  @Override
  public List<Class<? extends InitModule>> getDependencies() {
    // This module must run after FoundationInfoInitModule.
    return Sets.newHashSet(new Class[]{FoundationInfoInitModule.class});
  }

  @Override
  public boolean isEnabled() {
    // In restricted app mode the whole module is skipped.
    if (!AppMode.isRestricted()) {
      return true;
    }
    return false;
  }

  @Override
  public void execute() {
    Application app = AppContextHolder.getApplication();
    // The account SDK is initialised before the async config and any Velvara2 setup.
    AccountSdk.init(new LoginConfigProvider(app, 2));
    AsyncConfig.elasticEnabled = SwitchConfig.getInstance().getBooleanValue("async_enable_elastic", false);
    AsyncConfig.setExecutorProvider(new AppExecutorProvider());
    if (SystemUtil.isMainProcess(app)) {
      // Touches the config class so that it is initialised in the main process.
      String configKey = AssetsTabConfig.CONFIG_KEY;
    }

    AppLifecycleManager.Holder.INSTANCE.addObserver(new e_2(this, new hc0.d_2(this)));
    // Every Velvara2 collaborator is set before the subscriptions below, and observeConfig runs
    // only after all the setters.
    Velvara2.setCommonParams(new VelvaraCommonParams());
    Velvara2.setNetworkConfig(new VelvaraNetworkConfig());
    Velvara2.setLogger(new VelvaraLogger());
    Velvara2.setStorage(new VelvaraStorage());
    Velvara2.setEntryTagBuilder(new EntryTagBuilder());
    Velvara2.setDebugConfig(new VelvaraDebugConfig());
    Velvara2.setRouter(new VelvaraRouter());
    Velvara2.setInitializer(new VelvaraInitializer());
    Velvara2.setToastHandler(new ToastHandler() {
      @Override
      public void show(String msg, Context ctx, String channel) {
        ToastUtil.show(msg);
      }
    });
    RxBus.INSTANCE.toObservable(LoginEvent.class, RxBus.ThreadMode.MAIN, false).subscribe(new hc0.b_2(this, 0));
    RxBus.INSTANCE.toObservable(LogoutEvent.class, RxBus.ThreadMode.MAIN, false).subscribe(new b30.f_2(this, 1));
    Velvara2.observeConfig("switches").subscribe(new b30.g_2(this, 4));
  }
}
