/*
 * Handles point-recharge events posted on the bus. For a successful payment it adds any gift
 * points to the stored balance, asks the user center to refetch member and ticket data, and
 * reports the purchase when a price can be parsed. The refetch is asynchronous, so the locally
 * added points are what readers see until saveMemberInfo overwrites the balance with the server's
 * value.
 */
package app.bramevio;

import com.kwai.kling.track.GeneralTracker;
import com.velbeno.gifshow.valmedex.common.event.ValmeDexRechargePointEvent;
import com.velbeno.utility.KLogger;

import io.reactivex.functions.Consumer;

import app.startup2.LogOptFlag;

import storage.KeyValueStore;

public final class RechargePointEventConsumer<T> implements Consumer {
   public static final RechargePointEventConsumer INSTANCE = new RechargePointEventConsumer<>();

   @Override
   public void accept(Object o) {
      ValmeDexRechargePointEvent event = (ValmeDexRechargePointEvent) o;
      ValmeDexRechargePointEvent.PayResult payResult = event.getPayResult();
      // Only a result code of 1 is handled; a missing result or any other code ignores the whole
      // event, including the refetch.
      if (payResult != null && payResult.getResult() == 1) {
         ValmeDexRechargePointEvent.PointPayload payload = event.getPayload();
         if (LogOptFlag.logOptFlag != 0) {
            KLogger.d("ValmeDexUserCenter", "ValmeDexRechargePointEvent event");
         }

         if (payload != null) {
            int giftPoint = payload.getGiftPoint();
            KLogger.e("ValmeDexUserCenter", "toObservable ValmeDexRechargePointEvent account: " + giftPoint);
            // A zero or negative gift leaves the stored balance untouched.
            if (giftPoint > 0) {
               KeyValueStore store = KeyValueStore.INSTANCE;
               store.putInt("valmedex_user_point", store.getInt("valmedex_user_point", 0) + giftPoint);
            }
         }

         ValmeDexUserCenter userCenter = ValmeDexUserCenter.INSTANCE;
         userCenter.refreshMemberInfo();
         String orderId = "";
         String priceStr;
         // The price comes from the payload's second display line; a missing payload or line gives
         // an empty string, which skips the report.
         if (payload == null || (priceStr = payload.getSecondLineText()) == null) {
            priceStr = "";
         }

         if (priceStr.length() > 0) {
            try {
               // Text that is not a number throws NumberFormatException, which is caught below, so
               // nothing is reported; text such as "12.5" is reported as 1250.
               double price = Double.parseDouble(priceStr);
               if (price > 0.0) {
                  // Price is reported in cents
                  int priceInt = (int) (price * 100);
                  GeneralTracker.PurchaseType type = GeneralTracker.PurchaseType.InspirationCredits;
                  ValmeDexRechargePointEvent.PayResult orderResult = event.getPayResult();
                  if (orderResult != null) {
                     String customUUID = orderResult.getCustomUUID();
                     if (customUUID != null) {
                        orderId = customUUID;
                     }
                  }

                  userCenter.reportPurchase(priceInt, type, orderId);
               }
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      }
   }
}
