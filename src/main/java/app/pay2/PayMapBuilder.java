/*
 * Builds the HashMap of payment fields that goes with a pay log or a Rubas report. It reads
 * merchant, provider, payment method and channel either from a PaymentInfo, or from a
 * KsPayResultModel plus an explicit merchant id. Each field is read through
 * OptionalUtils.mapNonNull with one of the singleton getter mappers. The with* variants start from
 * the PaymentInfo map without a cashier type and add one to three extra pairs. reportRubas sends a
 * map to RubasReporter and then down PayLogger's info path.
 */
package app.pay2;

import app.exception.OptionalUtils;
import app.rubas.RubasReporter;
import util.StringUtils2;

import com.velbeno.gateway.pay.params.KsPayResultModel;
import com.velbeno.gateway.pay.params.PaymentInfo;

import java.util.HashMap;
import java.util.Map;

public class PayMapBuilder {
    public static Map<String, Object> withParam(PaymentInfo paymentInfo, String key, Object value){
        Map<String, Object> map = buildPaymentParams(paymentInfo, null);
        ((HashMap) map).put(key, value);
        return map;
    }

    public static Map<String, Object> withTwoParams(PaymentInfo paymentInfo, String key, Object value, String key2, Object value2){
        Map<String, Object> map = buildPaymentParams(paymentInfo, null);
        HashMap hashMap = (HashMap) map;
        hashMap.put(key, value);
        // Pairs are put in order, so if key2 equals key, value2 is kept.
        hashMap.put(key2, value2);
        return map;
    }

    public static Map<String, Object> withThreeParams(PaymentInfo paymentInfo, String key, Object value, String key2, Object value2, String key3, Object value3){
        Map<String, Object> map = buildPaymentParams(paymentInfo, null);
        HashMap hashMap = (HashMap) map;
        hashMap.put(key, value);
        hashMap.put(key2, value2);
        // Same ordering: a later duplicate key overwrites an earlier one, including the standard
        // keys.
        hashMap.put(key3, value3);
        return map;
    }

    public static Map<String, Object> buildPaymentParams(PaymentInfo paymentInfo, String cashierType){
        HashMap hashMap = new HashMap();
        // The four standard keys are put whatever the lookup returns, even null; cashier_type is
        // added only when it is non-empty.
        hashMap.put("merchant_id", OptionalUtils.mapNonNull(paymentInfo, MerchantIdGetter.INSTANCE));
        hashMap.put("provider", OptionalUtils.mapNonNull(paymentInfo, PaymentProviderGetter.INSTANCE));
        hashMap.put("payment_method", OptionalUtils.mapNonNull(paymentInfo, InfoPaymentMethodGetter.INSTANCE));
        hashMap.put("channel_type", OptionalUtils.mapNonNull(paymentInfo, InfoChannelTypeGetter.INSTANCE));
        if(!StringUtils2.isEmpty(cashierType)){
            hashMap.put("cashier_type", cashierType);
        }
        return hashMap;
    }

    public static Map<String, Object> buildResultParams(KsPayResultModel ksPayResultModel, String merchantId, String cashierType) {
        HashMap hashMap = new HashMap();
        // merchant_id comes from the argument, not from the result model.
        hashMap.put("merchant_id", merchantId);
        hashMap.put("provider", OptionalUtils.mapNonNull(ksPayResultModel, ProviderGetter.INSTANCE));
        hashMap.put("payment_method", OptionalUtils.mapNonNull(ksPayResultModel, PaymentMethodGetter.INSTANCE));
        hashMap.put("channel_type", OptionalUtils.mapNonNull(ksPayResultModel, ChannelTypeGetter.INSTANCE));
        if(!StringUtils2.isEmpty(cashierType)){
            hashMap.put("cashier_type", cashierType);
        }
        return hashMap;
    }

    public static void reportRubas(String event, Map<String, Object> map) {
        // Reports to Rubas first, then logs the same map under tag Rubas with the event as the
        // message, so AggregateLogger may buffer it.
        RubasReporter.report(event, map);
        PayLogger.logWithParams("Rubas", event, map);
    }
}
