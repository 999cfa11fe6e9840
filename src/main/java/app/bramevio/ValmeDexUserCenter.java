/*
 * Holds the signed-in user's membership, points, tickets and profile state. Loading the class
 * subscribes four bus consumers, so recharge and update events start refetches through
 * refreshMemberInfo and updateUserInfo. The response consumers write results back through
 * saveMemberInfo and saveTicketInfo into the key-value store, and the query methods read them from
 * there. fetchMemberInfoSuspend lets a coroutine wait for one member load.
 */
package app.bramevio;

import android.app.Application;

import app.valmedex.ValmeDexApiFactory;

import clock.ServerClock;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.kcmp.core.render.android.expand.module.ModuleEventSender;
import com.kwai.kling.track.GeneralTracker;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.valmedex.common.event.ValmeDexMemberInfoUpdateEvent;
import com.velbeno.gifshow.valmedex.common.event.ValmeDexRechargePointEvent;
import com.velbeno.gifshow.valmedex.common.event.ValmeDexRechargeVipEvent;
import com.velbeno.gifshow.valmedex.common.event.ValmeDexUserInfoUpdateEvent;
import com.velbeno.gifshow.util.rx.RxBus;

import app.event3.EventKeys;

import app.context.AppContextHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.evmero.report.EvmeroLogger;

import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import valmedex.model.MembershipResponse;
import valmedex.model.RedPacketTicket;
import valmedex.model.UserAchievements;
import valmedex.model.UserInfo2;

import network.ResponseMapper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import app.insets.AppRatingManager;

import storage.KeyValueStore;

public final class ValmeDexUserCenter {
   @Nullable
   public static UserInfo2 currentUserInfo;
   /**
    * Set to true by saveMemberInfo; once it is true, fetchMemberInfoSuspend answers true without a
    * request.
    */
   public static boolean vipInfoLoaded;
   @NotNull
   public static final ValmeDexUserCenter INSTANCE = new ValmeDexUserCenter();

   static {
      // This runs on first use of the class, after INSTANCE is assigned, so the consumers can call
      // INSTANCE as soon as an event arrives.
      RxBus bus = RxBus.INSTANCE;
      RxBus.ThreadMode mode = RxBus.ThreadMode.MAIN;
      bus.toObservable(ValmeDexRechargeVipEvent.class, mode, false).subscribe(RechargeVipEventConsumer.INSTANCE);
      bus.toObservable(ValmeDexRechargePointEvent.class, mode, false).subscribe(RechargePointEventConsumer.INSTANCE);
      bus.toObservable(ValmeDexUserInfoUpdateEvent.class, mode, false).subscribe(UserInfoUpdateConsumer.INSTANCE);
      bus.toObservable(ValmeDexMemberInfoUpdateEvent.class, mode, false).subscribe(MemberInfoUpdateConsumer.INSTANCE);
   }

   @Nullable
   public final Object fetchMemberInfoSuspend(@NotNull Continuation<? super Boolean> completion) {
      // SafeContinuation accepts a single resume, and intercepting first makes that resume
      // dispatch back to the caller's context.
      SafeContinuation continuation = new SafeContinuation<>(IntrinsicsKt.intercepted(completion));
      if (vipInfoLoaded) {
         continuation.resumeWith(Boxing.boxBoolean(true));
      } else {
         // No observeOn is applied, so the consumers resume from whatever thread delivers the
         // response.
         ValmeDexApiFactory.getService().getUserInfo().subscribeOn(Schedulers.io()).map(new ResponseMapper<>())
               .subscribe(new MemberInfoResumeConsumer<>(continuation), new MemberInfoResumeErrorConsumer<>(continuation));
      }

      // getOrThrow returns true at once if the continuation was already resumed above. Otherwise
      // it returns the COROUTINE_SUSPENDED marker, and the caller waits for one of the consumers.
      Object result = continuation.getOrThrow();
      if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
         DebugProbesKt.probeCoroutineSuspended(completion);
      }

      return result;
   }

   public final void updateUserInfo(@Nullable ValmeDexUserCenter.UserInfoCallback callback) {
      if (!LoginHelper.INSTANCE.isLogined()) {
         return;
      }

      // The main-thread observeOn is needed because the consumer writes to the current user and
      // calls the callback there.
      ValmeDexApiFactory.getService().getUserProfile().subscribeOn(Schedulers.io()).map(new ResponseMapper<>())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new UpdateUserInfoConsumer<>(callback), UpdateUserInfoErrorConsumer.INSTANCE);
   }

   public final boolean isVip() {
      // This is a case-sensitive substring test: "svip" counts, while an empty value does not.
      CharSequence vipType = KeyValueStore.INSTANCE.getString("valmedex_vip_type", "");
      return vipType.length() != 0 && StringsKt.contains(vipType, "vip", false);
   }

   public final boolean isVipActive() {
      // A frozen contract turns an existing VIP off; only saveMemberInfo writes this flag.
      boolean frozen = KeyValueStore.INSTANCE.getBoolean("valmedex_vip_freeze", false);
      return this.isVip() && !frozen;
   }

   @Nullable
   public final UserInfo2 getCurrentUserInfo() {
      return currentUserInfo;
   }

   public final int getVipExperienceExtendCount() {
      return KeyValueStore.INSTANCE.getInt("vip_experience_extend_count", 0);
   }

   @NotNull
   public final String getUserPointText() {
      // Points are stored in hundredths
      String text = String.format("%.2f",
            Arrays.copyOf(new Object[]{Float.valueOf(KeyValueStore.INSTANCE.getInt("valmedex_user_point", 0) / 100.0F)}, 1));
      return text;
   }

   public final void refreshMemberInfo() {
      // The two requests below are independent: either can arrive first or fail alone, and each
      // error consumer only logs.
      if (!LoginHelper.INSTANCE.isLogined()) {
         return;
      }

      ValmeDexApiFactory.getService().getUserInfo().subscribeOn(Schedulers.io()).map(new ResponseMapper<>())
            .subscribe(UpdateMemberInfoConsumer.INSTANCE, UpdateMemberInfoErrorConsumer.INSTANCE);
      ValmeDexApiFactory.getService().getAccountTicket().subscribeOn(Schedulers.io()).map(new ResponseMapper<>())
            .subscribe(TicketInfoConsumer.INSTANCE, TicketInfoErrorConsumer.INSTANCE);
   }

   public final void reportPurchase(int amount, GeneralTracker.PurchaseType type, String orderId) {
      // The amount is expected in cents, since both recharge consumers pass price times 100; 1250
      // is sent as "1250".
      float price = amount;
      int paymentAmount = (int) price;
      String contentType = type.toString();
      EvmeroLogger.initPage("APP_GENERAL");
      HashMap<String, Object> reportParams = new HashMap<>();
      reportParams.put("device_id", AppContextHolder.deviceId);
      reportParams.put("user_id", QCurrentUser.me().getId());
      reportParams.put("platform", "android");
      reportParams.put("product", "VALMEDEX");
      reportParams.put("timestamp", ServerClock.getServerTime());
      reportParams.put("payment_status", "3");
      reportParams.put("payment_amount", String.valueOf(paymentAmount));
      reportParams.put("content_type", contentType);
      EvmeroLogger.reportActivityEvent("PURCHASE", reportParams, GifshowActivity.getTopActivity());

      // When no activity is in front, the report above is still sent but no rating dialog is
      // shown.
      GifshowActivity activity = GifshowActivity.getTopActivity();
      if (activity != null) {
         AppRatingManager.instance.showRatingDialog(activity);
      }
   }

   public final void queryIncentiveProgress(@Nullable Function1<? super Map<String, UserAchievements>, Unit> callback, @Nullable String category) {
      // Unlike updateUserInfo, this has no login check and no observeOn; the result reaches the
      // caller only through the callback given to the consumer.
      ValmeDexApiFactory.getService().getIncentiveProgress().subscribeOn(Schedulers.io()).map(new ResponseMapper<>())
            .subscribe(new IncentiveProgressConsumer<>(callback, category), IncentiveProgressErrorConsumer.INSTANCE);
   }

   /**
    * Writes every membership field to the key-value store, marks member info as loaded, then
    * announces the change on the bus and as a module event. It can run off the main thread,
    * because refreshMemberInfo applies no observeOn.
    */
   public final void saveMemberInfo(MembershipResponse.MembershipInfo info) {
      KeyValueStore store = KeyValueStore.INSTANCE;
      store.putString("valmedex_vip_show_name", info.getMembershipName());
      store.putString("valmedex_vip_type", info.getMembershipType());
      store.putInt("valmedex_user_point", info.getUserPoint());
      store.putString("valmedex_vip_time", info.getTimestamp());
      store.putString("valmedex_lite_vip_time", info.getLiteTimestamp());
      store.putLong("valmedex_lite_vip_time_timestamp", info.getPureTimestamp());
      // The freeze flag is reset first, so a response without contract state clears an earlier
      // freeze. Only the first state is checked below: ["FROZEN", ...] sets the freeze and
      // ["RUNNING"] does not.
      store.putBoolean("valmedex_vip_freeze", false);
      store.putString("vip_guide_title", info.getUpgradeGuide().getTitle());
      store.putString("vip_guide_desc", info.getUpgradeGuide().getSubTitle());
      vipInfoLoaded = true;
      if (info.getContractRunningState().size() > 0) {
         store.putBoolean("valmedex_vip_freeze", Intrinsics.areEqual((String) CollectionsKt.first(info.getContractRunningState()), "FROZEN"));
      }

      // This is posted after all writes, so listeners read the new stored values.
      RxBus.INSTANCE.post(info);
      Application application = AppContextHolder.getAppContext();
      ModuleEventSender.sendEvent(application, EventKeys.INSTANCE.getMemberInfoRefreshed(), new JSONObject());
   }

   public final void saveTicketInfo(@NotNull List<RedPacketTicket> ticketPackage) {
      // Only tickets of type "extend" are stored. When several match, the last one's balance wins,
      // and an empty list or no match keeps the previous count.
      for (RedPacketTicket ticket : ticketPackage) {
         if (Intrinsics.areEqual(ticket.getType(), "extend")) {
            KeyValueStore.INSTANCE.putInt("vip_experience_extend_count", ticket.getBalance());
         }
      }
   }

   /**
    * Pairs an achievement category with a dimension. equals and hashCode both use the two fields,
    * so equal keys have equal hashes and work as hash-map keys.
    */
   public static final class AchievementKey {
      @NotNull
      public final String category;
      @NotNull
      public final String dimension;

      @NotNull
      public final String getCategory() {
         return this.category;
      }

      @NotNull
      public final String getDimension() {
         return this.dimension;
      }

      public AchievementKey(@NotNull String category, @NotNull String dimension) {
         this.category = category;
         this.dimension = dimension;
      }

      @Override
      public boolean equals(@Nullable Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof ValmeDexUserCenter.AchievementKey)) {
            return false;
         } else if (!Intrinsics.areEqual(this.category, ((ValmeDexUserCenter.AchievementKey) other).category)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.dimension, ((ValmeDexUserCenter.AchievementKey) other).dimension);
         }
      }

      @Override
      public int hashCode() {
         return this.category.hashCode() * 31 + this.dimension.hashCode();
      }

      @Override
      @NotNull
      public String toString() {
         return "AchievementKey(category=" + this.category + ", dimension=" + this.dimension + ")";
      }
   }

   /**
    * Receives the accepted profile from UpdateUserInfoConsumer on the main thread, after the
    * current user has been updated.
    */
   public interface UserInfoCallback {
      void onUserInfoUpdated(@NotNull UserInfo2 info);
   }
}
