/*
 * Sets up the account SDK, the async executor config and the Velvara2 middleware at startup, after
 * FoundationInfoInitModule, unless the app runs in restricted mode. execute installs each Velvara2
 * collaborator and then links three event streams to SwitchConfigRefresher. Login and logout
 * events come from RxBus on the main thread, and changes to the switches config come from
 * Velvara2. Each stream is tagged with its own RequestTiming.
 */
package com.kwai.framework.initmodule;

import accountsdk.AccountSdk;

import android.app.Application;
import android.content.Context;

import app.context.AppContextHolder;

import com.kwai.framework.activitycontext.ActivityContext;

import assets.AssetsTabConfig;

import com.kwai.async.AsyncConfig;

import com.kwai.middleware.azeroth.VelvaraDebugConfig;

import com.kwai.middleware.azeroth.VelvaraInitializer;

import com.kwai.middleware.azeroth.VelvaraNetworkConfig;

import com.kwai.middleware.azeroth.VelvaraCommonParams;

import com.kwai.middleware.azeroth.VelvaraRouter;

import com.kwai.middleware.azeroth.VelvaraStorage;

import com.kwai.middleware.azeroth.ToastHandler;

import com.google.common.collect.Lists;
import com.kwai.framework.init.InitModule;
import com.kuaishou.gifshow.network.degrade.RequestTiming;
import com.kwai.middleware.azeroth.Velvara2;
import com.velbeno.gifshow.util.rx.RxBus;
import com.velbeno.login.util.LoginConfigProvider;
import com.velbeno.utility.SystemUtil;

import toast.ToastHelper;

import com.kwai.middleware.azeroth.logger.EntryTagBuilder;

import executors.AppExecutorProvider;

import java.util.List;

import account.LoginEvent;
import account.LogoutEvent;

import com.kwai.sdk.switchconfig.SwitchConfig;

public class VelvaraInitModule extends InitModule {
  public static final int DEFAULT_PRIORITY = 0;

  @Override
  public int getPriority() {
    return 21;
  }

  @Override
  public List<Class<? extends InitModule>> getDependencies() {
    return Lists.newArrayList(FoundationInfoInitModule.class);
  }

  @Override
  public boolean isEnabled() {
    // Enabled in every mode except restricted mode.
    if (!SystemUtil.isRestrictedMode()) {
      return true;
    }
    return false;
  }

  @Override
  public void execute() {
    Application app = AppContextHolder.getApplication();
    // The account SDK is initialised before the async config and any Velvara2 setup.
    AccountSdk.init(new LoginConfigProvider(app, 2));
    // The elastic flag is read from the switch config, defaulting to false when the key is absent,
    // and is set before the executor provider.
    AsyncConfig.elasticEnabled = SwitchConfig.getInstance().getBooleanValue("async_enable_elastic", false);
    AsyncConfig.setExecutorProvider(new AppExecutorProvider());
    if (SystemUtil.isMainProcess(app)) {
      // Touches the config class so that it is initialised in the main process.
      String configKey = AssetsTabConfig.CONFIG_KEY;
    }

    ActivityContext.registerListener(new VelvaraLifecycleObserver());
    // Every Velvara2 collaborator is set before the subscriptions below, and observeConfig runs
    // only after all the setters.
    Velvara2.setCommonParams(new VelvaraCommonParams());
    Velvara2.setNetworkConfig(new VelvaraNetworkConfig());
    Velvara2.setLogger(new Velvara2.DebugLogger());
    Velvara2.setStorage(new VelvaraStorage());
    Velvara2.setEntryTagBuilder(new EntryTagBuilder());
    Velvara2.setDebugConfig(new VelvaraDebugConfig());
    Velvara2.setRouter(new VelvaraRouter());
    Velvara2.setInitializer(new VelvaraInitializer());
    // Toasts ignore the context and channel arguments and show only the message through
    // ToastHelper.
    Velvara2.setToastHandler(new ToastHandler() {
      @Override
      public void show(String msg, Context ctx, String channel) {
        ToastHelper.show(msg);
      }
    });
    // Login and logout events each get their own refresher, tagged LOGIN and LOGOUT, so a refresh
    // can tell which event caused it.
    RxBus.INSTANCE.toObservable(LoginEvent.class, RxBus.ThreadMode.MAIN, false).subscribe(new SwitchConfigRefresher<>(RequestTiming.LOGIN));
    RxBus.INSTANCE.toObservable(LogoutEvent.class, RxBus.ThreadMode.MAIN, false).subscribe(new SwitchConfigRefresher<>(RequestTiming.LOGOUT));
    // Subscribed last, once all Velvara2 collaborators are set; config updates use the DEFAULT
    // timing tag.
    Velvara2.observeConfig("switches").subscribe(new SwitchConfigRefresher<>(RequestTiming.DEFAULT));
  }
}
