/*
 * Forwards activity lifecycle and app-background events to the AppUsageTracker obtained from
 * ServiceLocator, looking it up again on every call. On resume it opens a session before passing
 * the activity on, and on background it hands over the current activity for a usage report,
 * skipping the report when there is no current activity.
 */
package app.feed;

import android.app.Activity;
import android.os.Bundle;

import com.kwai.framework.activitycontext.ActivityContext;

import service.ServiceLocator;

import usage.AppUsageTracker;

public class ActivityLifecycleForwarder implements ActivityContext.LifecycleListener {
   @Override
   public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
      ((AppUsageTracker)ServiceLocator.get(-1051884548)).onActivityCreated(activity);
   }

   @Override
   public void onActivityResumed(Activity activity) {
      ((AppUsageTracker)ServiceLocator.get(-1051884548)).startSession();
      ((AppUsageTracker)ServiceLocator.get(-1051884548)).onActivityResumed(activity);
   }

   @Override
   public void onActivityPaused(Activity activity) {
      ((AppUsageTracker)ServiceLocator.get(-1051884548)).onActivityPaused(activity);
   }

   @Override
   public void onBackground() {
      Activity current = ActivityContext.getInstance().getCurrentActivity();
      if (current != null) {
         ((AppUsageTracker)ServiceLocator.get(-1051884548)).reportUsage(current);
      }

   }
}
