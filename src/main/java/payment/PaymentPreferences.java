/*
 * Stores payment gateway values in one SharedPreferences instance, opened once in the static
 * initializer. Each save method builds its key from the prefix that PrefsJsonHelper returns for
 * "user" plus a fixed suffix. It then writes one value and applies the edit through EditorCompat.
 */
package payment;

import android.content.SharedPreferences;

import prefs.EditorCompat;

import prefs.PrefsJsonHelper;

public final class PaymentPreferences {
  public static final SharedPreferences prefs;

  public static void saveGatewaySecurity(String value) {
    String key = PrefsJsonHelper.getKeyPrefix("user") + "gateway_pay_security";
    SharedPreferences.Editor editor = prefs.edit();
    editor.putString(key, value);
    EditorCompat.apply(editor);
  }

  public static void saveGatewayServiceToken(String token) {
    String prefix = PrefsJsonHelper.getKeyPrefix("user");
    String key = prefix + "gateway_pay_service_token";
    SharedPreferences.Editor edit = prefs.edit();
    edit.putString(key, token);
    EditorCompat.apply(edit);
  }

  public static void saveLastServiceTokenRequestTime(long time) {
    String key = PrefsJsonHelper.getKeyPrefix("user") + "last_pay_service_token_request_time";
    SharedPreferences.Editor edit = prefs.edit();
    edit.putLong(key, time);
    EditorCompat.apply(edit);
  }

  static {
    // Runs at class load, so prefs is set before any static save method can use it.
    SharedPreferences sharedPreferences = PrefsJsonHelper.getPreferences("DefaultPreferenceHelper", "com.smile.gifshow.payment");
    prefs = sharedPreferences;
  }
}
