/*
 * Delivers the advertising id (OAID) through an OaidCallback. attachCallback first reads the
 * "oaid" value from Settings.Global and reports it if it is non-empty. Otherwise it asks
 * AdvertisingIdClient and reports either the returned id or an error string. Any throwable along
 * the way is logged and reported as the not-supported error. Nothing happens when the context or
 * the callback is null.
 */
package honor.oaid;

import com.hihonor.ads.identifier.AdvertisingIdClient;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import logging.Logger;

import oaid.OaidCallback;
import oaid.OaidProvider;

public class HonorOaidProvider implements OaidProvider {

  public final Context context;

  public final String limitStateKey = "oaid_limit_state";

  public final String oaidKey = "oaid";

  public String cachedOaid;

  @Override
  public boolean isAvailable() {
    // Only checks that a context was given; it does not query the id service.
    return context != null;
  }

  public HonorOaidProvider(Context context) {
    this.context = context;
  }

  @Override
  public void attachCallback(OaidCallback callback) {
    if (context != null && callback != null) {
      try {
        String limitState = Settings.Global.getString(
            context.getContentResolver(), "oaid_limit_state");
        Boolean.parseBoolean(limitState);
        String oaid = Settings.Global.getString(
            context.getContentResolver(), "oaid");
        Logger.log("HONOR getAdvertisingIdInfo settings=" + oaid + ", isLimitAdTrackingEnabled=" + limitState);
        if (!TextUtils.isEmpty(oaid)) {
          callback.onSuccess(oaid);
          return;
        }
        // Reached only when the settings value is null or empty. A null Info is reported as not
        // supported.
        AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
        if (info != null) {
          Logger.log("HONOR getAdvertisingIdInfo id=" + info.id + ", isLimitAdTrackingEnabled=" + info.isLimit);
          if (!TextUtils.isEmpty(info.id)) {
            callback.onSuccess(info.id);
          }
          // An empty id reports an error, naming limited tracking when it is set.
          if (TextUtils.isEmpty(info.id) && info.isLimit) {
            callback.onError("honor limited");
          } else if (TextUtils.isEmpty(info.id)) {
            callback.onError("honor empty id");
          }
        } else {
          callback.onError("honor not support");
        }
      } catch (Throwable throwable) {
        Logger.log("honor getAdvertisingIdInfo Exception: " + throwable.toString());
        callback.onError("honor not support");
      }
    }
  }
}
