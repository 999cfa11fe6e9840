/*
 * Supplies the pre-request listener used by the ElvoTo bridge. Success and failure results are
 * forwarded to the network manager singleton, while the retry settings and error text are fixed
 * values.
 */
package app.krn2;

import app.context.AppContextHolder;

import com.facebook.react.bridge.ReactContext;
import com.kuaishou.krn.prerequest.PreRequestParams;
import com.kwai.framework.krn.init.network.KrnNetworkManager;

import krn.memory.KrnLaunchModel;
import prerequest.PreRequestCallback;
import krn.prerequest.callback.PreRequestListener;
import response.Response2;

public class KrnRequestCallback implements PreRequestListener {

  @Override
  public String getNetworkErrorMessage() {
    // Reads a string resource by its numeric id through the application context.
    return AppContextHolder.getInstance().getContext().getString(2131839047);
  }

  @Override
  public void onFailure(KrnLaunchModel launchModel, Throwable tr, PreRequestParams params, PreRequestCallback callback) {
    // The second argument is passed as null here and in notifySuccess.
    KrnNetworkManager.getInstance().notifyFailure(launchModel, null, tr, params, callback);
  }

  @Override
  public void onSuccess(KrnLaunchModel launchModel, PreRequestParams params, Response2<String> response, PreRequestCallback callback) {
    KrnNetworkManager.getInstance().notifySuccess(launchModel, null, params, response, callback);
  }

  @Override
  public void onReactSuccess(ReactContext reactContext, PreRequestParams params, Response2<String> response, PreRequestCallback callback) {
    KrnNetworkManager.getInstance().notifyReactSuccess(reactContext, params, response, callback);
  }

  @Override
  public int getMaxRetries() {

    // Returns a fixed constant, as getRetryInterval does; callers decide how to interpret it.
    return -1000;
  }

  @Override
  public int getRetryInterval() {

    return -1002;
  }
}
