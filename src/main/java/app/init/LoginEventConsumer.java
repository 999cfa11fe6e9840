/*
 * Handles a LoginEvent. It queues the heartbeat login task when the feature switch is on. It then
 * starts cookie initialization, but only once any cookie removal begun by a logout has ended.
 */
package app.init;

import app.feed.WebviewSingleton;

import com.kuaishou.weapon.i.WeaponHI;
import com.kwai.framework.config.heartbeat.HeartbeatInitModule;
import com.kwai.framework.config.heartbeat.HeartbeatLoginTask;
import com.kwai.framework.init.InitExecutor;
import com.velbeno.gifshow.init.module.WeaponSdkInitModule;
import com.velbeno.gifshow.util.rx.RxBus;
import com.velbeno.gifshow.webview.cookie.CookieCallbacks;
import com.velbeno.gifshow.webview.cookie.CookieInitModule;

import java.util.Map;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

import features.FeatureSwitch;

import account.LoginEvent;

public final class LoginEventConsumer implements Consumer {
   public static final LoginEventConsumer INSTANCE = new LoginEventConsumer();

   @Override
   public final void accept(Object value) {
      LoginEvent loginEvent = (LoginEvent)value;
      Map<Integer, ConfigEntry> entries = EntryCache.entries;
      int heartbeatState = HeartbeatInitModule.initState;
      // Unlike logout, there is no isRunning check here, so each login queues the task while the
      // switch is on.
      if (FeatureSwitch.enabled) {
         InitExecutor.execute(HeartbeatLoginTask.INSTANCE);
      }

      int weaponFlag = WeaponSdkInitModule.NO_FLAG;
      WeaponHI.t(1001);
      Disposable disposable = CookieInitModule.disposable;
      // A live subscription means removal is still running, so init waits for the first
      // LogoutFinishEvent and lets CookieCallbacks.ON_SUCCESS continue from there.
      if (disposable != null && !disposable.isDisposed()) {
         WebviewSingleton.getInstance().info("CookieInitModule", "waiting for LogoutEventFinish on LoginEvent.");
         // firstOrError turns a stream that ends with no event into an error, and errors are only
         // printed.
         RxBus.INSTANCE.toObservable(CookieInitModule.LogoutFinishEvent.class).firstOrError().subscribe(CookieCallbacks.ON_SUCCESS, Throwable::printStackTrace);
      } else {
         WebviewSingleton.getInstance().info("CookieInitModule", "initCookie on LoginEvent.");
         // With no subscription, or one already disposed, cookies are initialized at once.
         CookieInitModule.initCookie();
      }

   }
}
