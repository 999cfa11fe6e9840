/*
 * Names the active network connection as a short string.
 */
package app.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

public class NetworkUtil {
   /**
    * Returns "DISABLE" for a null context or when there is no active network. Type 0 (mobile)
    * gives the subtype name, such as "LTE", or the type name when that is empty. Type 1 (Wi-Fi)
    * gives "WIFI", and any other type gives "unknown".
    */
   public static String getNetworkType(Context context) {
      String netType = "DISABLE";
      if (context == null) {
         return netType;
      } else {
         ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
         NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
         if (info != null) {
            switch (info.getType()) {
               case 0:
                  netType = info.getSubtypeName();
                  if (TextUtils.isEmpty(netType)) {
                     netType = info.getTypeName();
                  }
                  break;
               case 1:
                  netType = "WIFI";
                  break;
               default:
                  netType = "unknown";
            }
         }

         return netType;
      }
   }
}
