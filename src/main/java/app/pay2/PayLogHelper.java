/*
 * Builds a flat JSON string that describes one payment event and passes it to Logger2.logEvent
 * together with the event name and status. The three log methods differ only in where the
 * merchant, order, provider, payment method and channel values come from. logPaymentInfo reads
 * them from a PaymentInfo, logPayResult from a KsPayResultModel plus explicit ids, and logRaw from
 * plain strings. statusName turns a numeric status code into a label.
 */
package app.pay2;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import app.payutil.Logger2;

import com.velbeno.gateway.pay.params.KsPayResultModel;
import com.velbeno.gateway.pay.params.PaymentInfo;

public class PayLogHelper {
    public static String buildParams(
            @androidx.annotation.NonNull String merchantId,
            @androidx.annotation.NonNull String orderId,
            String status,
            String cashierType,
            String provider,
            String paymentMethod,
            String channelType
    ){
        // merchant_id and order_id are written unconditionally. The five optional fields are added
        // only when non-empty, and start_time records the moment buildParams runs, in
        // milliseconds.
        JsonObject json = new JsonObject();
        json.addProperty("merchant_id", merchantId);
        json.addProperty("order_id", orderId);
        if(!TextUtils.isEmpty(status)){
            json.addProperty("status", status);
        }
        if(!TextUtils.isEmpty(cashierType)){
            json.addProperty("cashier_type", cashierType);
        }
        if(!TextUtils.isEmpty(provider)){
            json.addProperty("provider", provider);
        }
        if(!TextUtils.isEmpty(paymentMethod)){
            json.addProperty("payment_method", paymentMethod);
        }
        if(!TextUtils.isEmpty(channelType)){
            json.addProperty("channel_type", channelType);
        }
        json.addProperty("start_time", System.currentTimeMillis());
        return json.toString();
    }

    public static void logPaymentInfo(String event, PaymentInfo paymentInfo, String status, String cashierType){
        // A null PaymentInfo gives empty merchant and order ids, which are still written.
        // Provider, method and channel then become null and are left out of the JSON.
        Logger2.logEvent(event, status, buildParams(paymentInfo != null ? paymentInfo.mMerchantId : "", paymentInfo != null ? paymentInfo.mOutOrderNo : "", status, cashierType, paymentInfo != null ? paymentInfo.mProvider : null, paymentInfo != null ? paymentInfo.mPaymentMethod : null, paymentInfo != null ? paymentInfo.mChannelType : null));
    }

    /**
     * Maps 0 to UNKNOWN_STATUS, 1 to SUCCESS and 3 to CANCEL; every other value, such as 2 or -1,
     * maps to FAIL.
     */
    public static String statusName(int status){
        if(status == 0){
            return "UNKNOWN_STATUS";
        }
        if(status == 1){
            return "SUCCESS";
        }
        return status != 3 ? "FAIL" : "CANCEL";
    }

    /**
     * Merchant and order ids come from the arguments. Only provider, method and channel are read
     * from the result model, and a null model leaves all three out.
     */
    public static void logPayResult(String event, String merchantId, String orderId, String status, KsPayResultModel ksPayResultModel, String cashierType) {
        Logger2.logEvent(event, status, buildParams(merchantId, orderId, status, cashierType, ksPayResultModel != null ? ksPayResultModel.mProvider : null, ksPayResultModel != null ? ksPayResultModel.mPaymentMethod : null, ksPayResultModel != null ? ksPayResultModel.mChannelType : null));
    }

    public static void logRaw(String event, String merchantId, String orderId, String provider, String paymentMethod, String status, String cashierType) {
        // channel_type is always passed as null here, so it never appears in this output.
        Logger2.logEvent(event, status, buildParams(merchantId, orderId, status, cashierType, provider, paymentMethod, null));
    }
}
