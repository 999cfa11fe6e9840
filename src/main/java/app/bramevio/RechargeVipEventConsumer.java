/*
 * Handles VIP-recharge events posted on the bus. For a successful payment it stores the purchased
 * membership type and requests a member and ticket refetch. It then reports the purchase at either
 * the first-time discount price or the regular price. When the payload has the KOL strategy flag,
 * it also logs a separate invite-purchase event. The refetch is asynchronous, so the type stored
 * here is what isVip reads until saveMemberInfo replaces it.
 */
package app.bramevio;

import com.kwai.kling.track.GeneralTracker;
import com.velbeno.gifshow.valmedex.common.event.ValmeDexRechargeVipEvent;
import vip.VipTypeHelper;
import com.velbeno.utility.KLogger;

import io.reactivex.functions.Consumer;

import java.util.Locale;

import app.evmero.report.EvmeroLogger;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import app.startup2.LogOptFlag;

import storage.KeyValueStore;

public final class RechargeVipEventConsumer<T> implements Consumer {
   public static final RechargeVipEventConsumer INSTANCE = new RechargeVipEventConsumer<>();

   @Override
   public void accept(Object o) {
      ValmeDexRechargeVipEvent event = (ValmeDexRechargeVipEvent) o;
      ValmeDexRechargeVipEvent.VipPayResult payResult = event.getPayResult();
      // A missing result or any code other than 1 ignores the event entirely, including the
      // refetch.
      if (payResult != null && payResult.getResult() == 1) {
         ValmeDexRechargeVipEvent.VipPayload payload = event.getPayload();
         if (LogOptFlag.logOptFlag != 0) {
            KLogger.d("ValmeDexUserCenter", "ValmeDexRechargeVipEvent event");
         }

         if (payload != null) {
            String membershipType = payload.getMembershipType();
            if (LogOptFlag.logOptFlag != 0) {
               KLogger.d("ValmeDexUserCenter", "toObservable ValmeDexRechargeVipEvent, vip type: " + membershipType);
            }

            // Only a non-empty, recognised membership type is stored
            if (membershipType.length() > 0 && VipTypeHelper.INSTANCE.isPaidVip(membershipType)) {
               KeyValueStore store = KeyValueStore.INSTANCE;
               // Lowercasing with Locale.ROOT keeps the result independent of the device language.
               // A type such as "SVIP" becomes "svip", which still contains the lowercase "vip"
               // that isVip searches for case-sensitively.
               String vipType = membershipType.toLowerCase(Locale.ROOT);
               store.putString("valmedex_vip_type", vipType);
            }
         }

         ValmeDexUserCenter userCenter = ValmeDexUserCenter.INSTANCE;
         userCenter.refreshMemberInfo();
         ValmeDexRechargeVipEvent.VipPayload discountPayload = event.getPayload();
         // This flag chooses which payload price is reported. A missing payload counts as no
         // discount; the regular-price branch then finds no payload and skips the report.
         boolean firstDiscount = discountPayload != null && discountPayload.getFirstDiscount();
         // This stays empty when the pay result has no custom UUID, and the report is still sent
         // with a blank order id.
         String orderId = "";
         if (firstDiscount) {
            ValmeDexRechargeVipEvent.VipPayload pricePayload = event.getPayload();
            if (pricePayload != null) {
               double firstPrice = pricePayload.getFirstPrice();
               if (firstPrice > 0.0) {
                  // Price is reported in cents
                  int priceInt = (int) (firstPrice * 100);
                  GeneralTracker.PurchaseType type = GeneralTracker.PurchaseType.Plan;
                  ValmeDexRechargeVipEvent.VipPayResult orderResult = event.getPayResult();
                  if (orderResult != null) {
                     String customUUID = orderResult.getCustomUUID();
                     if (customUUID != null) {
                        orderId = customUUID;
                     }
                  }

                  userCenter.reportPurchase(priceInt, type, orderId);
               }
            }
         } else {
            ValmeDexRechargeVipEvent.VipPayload pricePayload = event.getPayload();
            if (pricePayload != null) {
               double price = pricePayload.getPrice();
               if (price > 0.0) {
                  // This uses the same cents conversion as the discount branch and truncates
                  // toward zero; a price of 30.0 is reported as 3000.
                  int priceInt = (int) (price * 100);
                  GeneralTracker.PurchaseType type = GeneralTracker.PurchaseType.Plan;
                  ValmeDexRechargeVipEvent.VipPayResult orderResult = event.getPayResult();
                  if (orderResult != null) {
                     String customUUID = orderResult.getCustomUUID();
                     if (customUUID != null) {
                        orderId = customUUID;
                     }
                  }

                  userCenter.reportPurchase(priceInt, type, orderId);
               }
            }
         }

         ValmeDexRechargeVipEvent.VipPayload kolPayload = event.getPayload();
         // The payload was just checked non-null, so neither null fallback below is taken.
         if (kolPayload != null && kolPayload.getKolStrategy()) {
            Pair[] params = new Pair[2];
            ValmeDexRechargeVipEvent.VipPayload productPayload = event.getPayload();
            params[0] = TuplesKt.to("product_id", productPayload != null ? productPayload.getProductId() : null);
            ValmeDexRechargeVipEvent.VipPayload productPricePayload = event.getPayload();
            // This reads the regular price even when the discount branch above reported
            // firstPrice.
            params[1] = TuplesKt.to("product_price", productPricePayload != null ? Double.valueOf(productPricePayload.getPrice()) : null);
            EvmeroLogger.reportEventWithMap("kol_invite_purchase", MapsKt.mapOf(params));
         }
      }
   }
}
