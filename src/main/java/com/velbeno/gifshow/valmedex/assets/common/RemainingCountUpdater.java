/*
 * Applies a quota response to the shared limit-watermark state in KlLimitWatermarkManager. A
 * response for the newest request replaces latestData, and when data is present it also sets a
 * stop flag in the shared stopFlags map under a key built for the current user. Build each
 * instance with the requestCounter value of the request it answers, or its response will be
 * ignored.
 */
package com.velbeno.gifshow.valmedex.assets.common;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

import java.util.Map;

import network.Event;

import quota.Response;

import result.ResultHolder;

import userkey.KeyBuilder;

public final class RemainingCountUpdater<T> implements Consumer {
    public final int requestId;

    public RemainingCountUpdater(int i) {
        this.requestId = i;
    }

    @Override
    public final void accept(Object o) {
        ResultHolder event = (Event) o;
        if (!PatchProxy.applyVoidOneRefs(event, this, RemainingCountUpdater.class, "1")) {
            // responses of outdated requests are ignored
            if (this.requestId == KlLimitWatermarkManager.requestCounter.get()) {
                Response.Data data;
                Response response = (Response) event.body();
                if (response != null) {
                    data = response.getData();
                } else {
                    data = null;
                }
                // A null body or null data still overwrites latestData and clears the previous
                // value, but it leaves stopFlags untouched.
                KlLimitWatermarkManager.latestData = data;
                data = KlLimitWatermarkManager.latestData;
                if (data != null) {
                    Map map = KlLimitWatermarkManager.stopFlags;
                    StringBuilder builder = new StringBuilder("limit_watermark_stop_");
                    String key = KeyBuilder.build(QCurrentUser.ME, builder);
                    Integer remainingCount = data.getRemainingCount();
                    // The flag is true only when remainingCount is exactly 0 and remindPurchase is
                    // Boolean.FALSE. For example, count 0 with remindPurchase null or true stores
                    // false, and so do a null count and a count of 5.
                    map.put(key, Boolean.valueOf(remainingCount != null && remainingCount.intValue() == 0
                            && Intrinsics.areEqual(data.getRemindPurchase(), Boolean.FALSE)));
                }
            }
        }
    }
}
