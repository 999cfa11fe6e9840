/*
 * Shows inspiration point reward notices to logged-in users and reports each outcome to the dialog
 * listener. execute queries ValmeDexUserCenter for MILESTONE_TASK progress with an
 * AchievementReporter, and logged-out users get onSkip. ShowDialogTask takes the resulting flags
 * and picks one outcome, checked in this order: a daily-over notice, a total-earnings notice, a
 * revenue-sharing dialog, or else onSkip. Notices go through showRewardDialog as a TopNoticeView
 * carrying an InspirationNotifyTask, which opens the task center and logs a page event. Each shown
 * path also logs an element event with a matching message_type.
 */
package com.velbeno.gifshow.valmedex.home.dialog.action;

import valmedex.model.ValmeDexUserAchievement;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.collections.MapsKt;

import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.view.InspirationNotifyDialog;

import kotlin.comparisons.ComparisonsKt;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Comparator;
import java.util.Objects;

import app.bramevio.ValmeDexPageJumper;
import app.bramevio.ValmeDexUserCenter;
import app.bramevio.LoginHelper;

import app.evmero.report.EvmeroLogger;

import app.insets.TopNoticeView;

import org.jetbrains.annotations.NotNull;

import app.valmedex.dialog2.AchievementReporter;
import app.valmedex.dialog2.RevenueSharingJump;

import unnamed.DialogConfig;

import kotlin.TuplesKt;

public final class ValmeDexInspirationPointsRewardAction extends DialogAction {
   @NotNull
   public static final Companion Companion = new Companion();

   public ValmeDexInspirationPointsRewardAction(@NotNull DialogConfig item) {
      super(item);
   }

   @Override
   public void execute() {
      if (PatchProxy.applyVoid(this, ValmeDexInspirationPointsRewardAction.class, "1")) {
         return;
      }
      // A logged-out user is skipped with no query. When logged in, the query runs unless the
      // proxy check consumes it, and onStart is left to the later display step.
      if (LoginHelper.INSTANCE.isLogined()) {
         ValmeDexUserCenter userCenter = ValmeDexUserCenter.INSTANCE;
         AchievementReporter callback = new AchievementReporter(this);
         if (!PatchProxy.applyVoidOneRefs(callback, userCenter, ValmeDexUserCenter.class, "27")) {
            userCenter.queryIncentiveProgress(callback, "MILESTONE_TASK");
         }
      } else {
         DialogActionListener listener = this.getListener();
         if (listener != null) {
            listener.onSkip();
         }
      }
   }

   /**
    * A positive count is divided by 100, floored to two decimals, and stripped of trailing zeros.
    * For example, 1234 gives "12.34", 1200 gives "12" and 5 gives "0.05". A count of zero or less
    * selects the string that has no number.
    */
   public final void showRewardDialog(final int count) {
      if (PatchProxy.applyVoidInt(ValmeDexInspirationPointsRewardAction.class, "3", this, count)) {
         return;
      }
      DialogActionListener cb = this.getListener();
      Activity it = ActivityContext.getInstance().getForegroundActivity();
      // With no foreground activity, nothing can be shown, so the listener gets onSkip instead of
      // onStart.
      if (it == null) {
         if (cb != null) {
            cb.onSkip();
         }
         return;
      }
      // onStart is reported before the notice is built, once an activity is known to exist.
      if (cb != null) {
         cb.onStart();
      }

      TopNoticeView noticeView = new TopNoticeView(it);
      String content = count > 0 ? it.getString(2131832025, BigDecimal.valueOf(count / 100.0).setScale(2, RoundingMode.FLOOR).stripTrailingZeros().toPlainString()) : it.getString(2131832024);
      String title = it.getString(2131832026);
      // InspirationNotifyTask gets the same activity and count, so the event it logs later matches
      // the notice text chosen above.
      TopNoticeView.showNotice$default(noticeView, null, title, content, 5000L, 0L, new InspirationNotifyTask(it, this, count), it.getDrawable(2131232430), it.getString(2131832044), 2131558901, 16, null);
   }

   /**
    * isDailyOver wins over totalEarnings, and totalEarnings wins over revenueSharing. The two
    * Boolean flags may be null; Objects.equals with TRUE treats null as false.
    */
   public static final class ShowDialogTask implements Runnable {
      public final boolean isDailyOver;
      public final ValmeDexInspirationPointsRewardAction rewardAction;
      public final Boolean totalEarnings;
      public final int points;
      public final Boolean revenueSharing;

      public ShowDialogTask(boolean isDailyOver, ValmeDexInspirationPointsRewardAction rewardAction, Boolean totalEarnings, int points, Boolean revenueSharing) {
         this.isDailyOver = isDailyOver;
         this.rewardAction = rewardAction;
         this.totalEarnings = totalEarnings;
         this.points = points;
         this.revenueSharing = revenueSharing;
      }

      @Override
      public final void run() {
         if (PatchProxy.applyVoid(this, ShowDialogTask.class, "1")) {
            return;
         }
         if (this.isDailyOver) {
            ValmeDexInspirationPointsRewardAction action = this.rewardAction;
            // 以默认参数展示奖励提示
            if (!PatchProxy.isSupport(ValmeDexInspirationPointsRewardAction.class)
                  || !PatchProxy.applyVoidFourRefs(action, 0, 1, null, null, ValmeDexInspirationPointsRewardAction.class, "4")) {
               // A count of 0 selects the numberless string in showRewardDialog and makes
               // InspirationNotifyTask log the daily-over event.
               action.showRewardDialog(0);
            }
            Activity current = ActivityContext.getInstance().getCurrentActivity();
            if (current != null) {
               EvmeroLogger.reportElementEvent(current, "MESSAGE_NOTIFICATION", MapsKt.mutableMapOf(TuplesKt.to("message_type", "DAILY_INSPIRATION_OVER_5")));
            }
         } else if (Objects.equals(this.totalEarnings, Boolean.TRUE)) {
            // The carried points are shown. When they are positive, the notice shows the amount
            // and the later page event is the total-earnings one.
            this.rewardAction.showRewardDialog(this.points);
            Activity current = ActivityContext.getInstance().getCurrentActivity();
            if (current != null) {
               EvmeroLogger.reportElementEvent(current, "MESSAGE_NOTIFICATION", MapsKt.mutableMapOf(TuplesKt.to("message_type", "TOTAL_INSPIRATION_EARNINGS_NOTICE")));
            }
         } else if (Objects.equals(this.revenueSharing, Boolean.TRUE)) {
            ValmeDexInspirationPointsRewardAction action = this.rewardAction;
            // This path shows the revenue-sharing dialog directly instead of going through
            // showRewardDialog. onStart is reported before the activity is checked, so a missing
            // or non-Fragment activity ends with onStart and no dialog.
            if (!PatchProxy.applyVoid(action, ValmeDexInspirationPointsRewardAction.class, "2")) {
               DialogActionListener listener = action.getListener();
               if (listener != null) {
                  listener.onStart();
               }

               Activity foreground = ActivityContext.getInstance().getForegroundActivity();
               FragmentActivity fragmentActivity;
               if (foreground instanceof FragmentActivity) {
                  fragmentActivity = (FragmentActivity) foreground;
               } else {
                  fragmentActivity = null;
               }

               if (fragmentActivity != null) {
                  FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
                  if (fragmentManager != null) {
                     InspirationNotifyDialog.Companion companion = InspirationNotifyDialog.Companion;
                     // The proxy may supply the dialog instance; otherwise a fresh
                     // InspirationNotifyDialog is created.
                     Object result = PatchProxy.apply(companion, InspirationNotifyDialog.Companion.class, "1");
                     InspirationNotifyDialog dialog;
                     if (result != PatchProxyResult.class) {
                        dialog = (InspirationNotifyDialog) result;
                     } else {
                        dialog = new InspirationNotifyDialog();
                     }
                     // The listener is assigned before show, so RevenueSharingJump, which holds
                     // the activity and the action, is in place when the dialog appears.
                     dialog.listener = new RevenueSharingJump(fragmentActivity, action);
                     dialog.show(fragmentManager, "show_inspiration");
                  }
               }
            }

            // This event is logged whether or not the dialog could be shown.
            Activity current = ActivityContext.getInstance().getCurrentActivity();
            if (current != null) {
               EvmeroLogger.reportElementEvent(current, "MESSAGE_NOTIFICATION", MapsKt.mutableMapOf(TuplesKt.to("message_type", "INSPIRATION_REVENUE_SHARING")));
            }
         } else {
            // When no flag is set, nothing is shown and the listener gets onSkip.
            DialogActionListener listener = this.rewardAction.getListener();
            if (listener != null) {
               listener.onSkip();
            }
         }
      }
   }

   public static final class Companion {
      public Companion() {
      }
   }

   /**
    * The notice's task. It opens the task center on the activity the notice was built for, not the
    * current one, and then reports onConfirm.
    */
   public static final class InspirationNotifyTask implements Runnable {
      public final Activity activity;
      public final ValmeDexInspirationPointsRewardAction rewardAction;
      public final int points;

      public InspirationNotifyTask(Activity activity, ValmeDexInspirationPointsRewardAction rewardAction, int points) {
         this.activity = activity;
         this.rewardAction = rewardAction;
         this.points = points;
      }

      @Override
      public final void run() {
         if (PatchProxy.applyVoid(this, InspirationNotifyTask.class, "1")) {
            return;
         }
         ValmeDexPageJumper pageJumper = ValmeDexPageJumper.INSTANCE;
         pageJumper.openTaskCenter(this.activity);
         DialogActionListener listener = this.rewardAction.getListener();
         if (listener != null) {
            listener.onConfirm();
         }

         // Points above 0 mean the notice showed an amount, so the total-earnings type is logged.
         // Zero or less matches the daily-over path, where showRewardDialog got 0.
         if (this.points > 0) {
            Activity current = ActivityContext.getInstance().getCurrentActivity();
            if (current != null) {
               EvmeroLogger.reportPageEvent(current, "MESSAGE_NOTIFICATION", MapsKt.mutableMapOf(TuplesKt.to("message_type", "TOTAL_INSPIRATION_EARNINGS_NOTICE"), TuplesKt.to("operation", "JUMP_TO_LANDING_PAGE")));
            }
         } else {
            Activity current = ActivityContext.getInstance().getCurrentActivity();
            if (current != null) {
               EvmeroLogger.reportPageEvent(current, "MESSAGE_NOTIFICATION", MapsKt.mutableMapOf(TuplesKt.to("message_type", "DAILY_INSPIRATION_OVER_5"), TuplesKt.to("operation", "JUMP_TO_LANDING_PAGE")));
            }
         }
      }
   }

   /**
    * Compares two achievements by their condition count thresholds through g_2.g. Both arguments
    * must be ValmeDexUserAchievement, or the casts fail.
    */
   public static final class PointsComparator<T> implements Comparator {
      @Override
      public final int compare(Object a, Object b) {
         Object result = PatchProxy.applyTwoRefsWithListener(a, b, this, PointsComparator.class, "1");
         if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
         }
         // compareValues orders thresholds in ascending order, for example 100 before 500. Under
         // Kotlin's compareValues, a null threshold sorts before any value.
         int compared = ComparisonsKt.compareValues(((ValmeDexUserAchievement) a).getCondition().getCountThreshold(), ((ValmeDexUserAchievement) b).getCondition().getCountThreshold());
         // onMethodExit pairs with applyTwoRefsWithListener and is reached only when the proxy did
         // not supply the result.
         PatchProxy.onMethodExit(PointsComparator.class, "1");
         return compared;
      }
   }
}
