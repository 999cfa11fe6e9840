/*
 * Handles a LogoutEvent in two steps. It may start the heartbeat logout task. It then starts
 * removing cookies with ForceRemoveCookiesTask, which runs on the io scheduler and reports back on
 * the main scheduler. The resulting subscription is kept in CookieInitModule.disposable, and
 * LoginEventConsumer reads that field to tell whether removal is still in flight.
 */
package app.init;

import com.kwai.framework.config.heartbeat.HeartbeatInitModule;
import com.kwai.framework.config.heartbeat.HeartbeatLogoutTask;
import com.kwai.framework.init.InitExecutor;
import com.velbeno.gifshow.webview.cookie.CookieCompleteCallback;
import com.velbeno.gifshow.webview.cookie.CookieErrorCallback;
import com.velbeno.gifshow.webview.cookie.CookieInitModule;
import com.velbeno.gifshow.webview.cookie.CookieSuccessCallback;

import cookie.ForceRemoveCookiesTask;

import java.util.Map;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

import features.FeatureSwitch;

import account.LogoutEvent;

import schedulers.AppSchedulers;

public final class CookieInitConsumer implements Consumer {
   public static final CookieInitConsumer INSTANCE = new CookieInitConsumer();

   @Override
   public final void accept(Object value) {
      LogoutEvent logoutEvent = (LogoutEvent)value;
      Map<Integer, ConfigEntry> entries = EntryCache.entries;
      // The logout task is queued only when heartbeat is not already running and the feature
      // switch is on.
      if (!HeartbeatInitModule.isRunning() && FeatureSwitch.enabled) {
         InitExecutor.execute(HeartbeatLogoutTask.INSTANCE);
      }

      Disposable previous = CookieInitModule.disposable;
      // The new subscription overwrites the stored one, so the field always tracks the most recent
      // removal.
      CookieInitModule.disposable = Observable.fromCallable(new ForceRemoveCookiesTask(logoutEvent)).subscribeOn(AppSchedulers.io).observeOn(AppSchedulers.MAIN).subscribe(CookieSuccessCallback.INSTANCE, CookieErrorCallback.INSTANCE, CookieCompleteCallback.INSTANCE);
   }
}
