/*
 * Derives a display name for an activity and classifies how an activity was launched into a
 * LaunchSource holding a numeric code and a detail string. Classification checks, in order: a
 * missing intent, the launcher category, a calling package from another app, app-scheme or
 * share/view intents, then a short-link URL, with the component name as the fallback.
 */
package app.feed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.velbeno.gifshow.LaunchSource;
import com.velbeno.gifshow.activity.GifshowActivity;

import androidx.annotation.NonNull;

import tracking.Tracker;

import util.StringUtils2;

public final class LaunchSourceHelper {
   @NonNull
   public static String getActivityName(Activity activity) {
      String activityClassName = activity.getComponentName().getClassName();
      String activityName = activityClassName;
      // Only GifshowActivity exposes a URL; an empty URL or an exception from getUrl keeps the
      // class name.
      if (activity instanceof GifshowActivity) {
         try {
            String url = ((GifshowActivity)activity).getUrl();
            activityName = StringUtils2.isEmpty(url) ? activityClassName : url;
         } catch (Exception e) {
            Tracker.getInstance().i("LaunchHelper", "getUrl error: ", e);
         }
      }

      return activityName;
   }

   public static boolean isSamePackage(Context context, String src) {
      return context.getApplicationContext().getPackageName().equals(src);
   }

   public static LaunchSource resolveLaunchSource(Intent intent, Activity root) {
      if (intent == null) {
         return new LaunchSource(0, "Intent is null.");
      } else {
         // Uses the data URI when present, otherwise the whole intent serialized with toUri(0).
         String content = intent.getData() != null ? intent.getData().toString() : intent.toUri(0);
         if (intent.getCategories() != null && intent.getCategories().contains("android.intent.category.LAUNCHER")) {
            return new LaunchSource(1, content);
         } else {
            String callingPkg = root.getCallingPackage();
            // A calling package equal to this app's own package falls through to the later checks
            // instead of being reported as an outside caller.
            if (!StringUtils2.isEmpty(callingPkg) && !isSamePackage(root, callingPkg)) {
               return new LaunchSource(5, callingPkg);
            } else {
               String scheme = intent.getData() != null ? intent.getData().getScheme() : null;
               // neither an app scheme nor a share/view intent
               if (!"kwai".equals(scheme) && !"ks".equals(scheme) && !"android.intent.action.SEND".equals(intent.getAction()) && !"android.intent.action.VIEW".equals(intent.getAction())) {
                  Uri uri = intent.getData();
                  if (uri != null) {
                     String host = uri.getHost();
                     if (StringUtils2.isEqual("k.shortlink.example", host)) {
                        String path = uri.getLastPathSegment();
                        return new LaunchSource(8, "http://" + host + '/' + path);
                     }
                  }

                  // The fallback detail is the root activity's flattened component name.
                  return new LaunchSource(7, root.getComponentName().flattenToString());
               } else {
                  return new LaunchSource(4, content);
               }
            }
         }
      }
   }
}
