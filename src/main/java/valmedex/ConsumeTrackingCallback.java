/*
 * When the work consumption timer finishes, two reports are made for the feed item. First, a
 * WORK_CONSUMPTION event with the work id, author id and track type is logged through
 * EvmeroLogger. Then a DETAIL_PAGE_CONSUME_OVER_3S EventLog is built, with a ten-field JSON map as
 * its detail, and posted to the reportEvent endpoint. The request runs on the io scheduler, and
 * its response goes through ResponseMapper. The result is delivered on the main thread to
 * ReportSuccessConsumer or ReportErrorConsumer, which only log it.
 */
package valmedex;

import app.exception.LocaleUtils;
import json.JsonSerializer;
import app.valmedex.ValmeDexApiFactory;
import app.valmedex.bridge.BridgeInfo;
import app.evmero.report.EvmeroLogger;
import network.ResponseMapper;
import app.timer.WorkConsumptionTimer;

import kotlin.collections.MapsKt;

import com.google.gson.Gson;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedItemComponent;
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedTrackType;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Objects;

import valmedex.model.EventLog;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import kotlin.TuplesKt;
import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class ConsumeTrackingCallback implements WorkConsumptionTimer.TimerListener {
    /**
     * The item is read again at each finish, so the values reported are those at that moment: its
     * work data, model track type and position.
     */
    public final ValmeDexFeedItemComponent feedItem;

    public ConsumeTrackingCallback(ValmeDexFeedItemComponent feedItem) {
        this.feedItem = feedItem;
    }

    @Override
    public void onFinish2() {
        // When the patch hook reports the call as handled, neither event is logged nor sent.
        if (PatchProxy.applyVoid(this, ConsumeTrackingCallback.class, "1")) {
            return;
        }
        androidx.fragment.app.FragmentActivity activity = this.feedItem.getActivity();
        // Work data is looked up once per field, so a missing work data gives null values rather
        // than an exception, e.g. {work_id=null, author_id=null, type=null}.
        Pair[] consumptionParams = new Pair[3];
        ValmeDexSkitWorkMixData workData = (ValmeDexSkitWorkMixData) this.feedItem.getWorkMixData();
        consumptionParams[0] = TuplesKt.to("work_id", workData != null ? workData.id() : null);
        ValmeDexSkitWorkMixData authorData = (ValmeDexSkitWorkMixData) this.feedItem.getWorkMixData();
        consumptionParams[1] = TuplesKt.to("author_id", authorData != null ? Long.valueOf(authorData.getUserId()) : null);
        ValmeDexSkitWorkMixData typeData = (ValmeDexSkitWorkMixData) this.feedItem.getWorkMixData();
        consumptionParams[2] = TuplesKt.to("type", typeData != null ? typeData.trackType() : null);
        EvmeroLogger.logEvent(activity, "WORK_CONSUMPTION", MapsKt.mapOf(consumptionParams));
        ValmeDexFeedItemComponent feedItem = this.feedItem;
        Objects.requireNonNull(feedItem);
        // This is a second patch hook check, keyed on the component and id "30". When it returns
        // true, only the local event above has been logged and nothing goes to the server.
        if (!PatchProxy.applyVoid(feedItem, ValmeDexFeedItemComponent.class, "30")) {
            // Report the consumption of the detail page to the server
            EventLog eventLog = new EventLog();
            eventLog.setEventType("DETAIL_PAGE_CONSUME_OVER_3S");
            Gson jsonSerializer = JsonSerializer.GSON;
            Pair[] detailParams = new Pair[10];
            detailParams[0] = TuplesKt.to("local", LocaleUtils.getCurrentLocale().toLanguageTag());
            LocaleUtils.getTerritory();
            detailParams[1] = TuplesKt.to("territory", "CN");
            ValmeDexSkitWorkMixData idData = (ValmeDexSkitWorkMixData) feedItem.getWorkMixData();
            detailParams[2] = TuplesKt.to("work_id", idData != null ? idData.id() : null);
            ValmeDexSkitWorkMixData trackData = (ValmeDexSkitWorkMixData) feedItem.getWorkMixData();
            detailParams[3] = TuplesKt.to("type", trackData != null ? trackData.trackType() : null);
            ValmeDexSkitWorkMixData creativeTypeData = (ValmeDexSkitWorkMixData) feedItem.getWorkMixData();
            // authorId also serves as the empty default for author_id when there is no work data.
            String authorId = "";
            String creativeType;
            // The assignment inside the condition reads the creative type once, and falls back to
            // "" when either the work data or its value is null.
            if (creativeTypeData == null || (creativeType = creativeTypeData.getCreativeType()) == null) {
                creativeType = "";
            }
            detailParams[4] = TuplesKt.to("creativeType", creativeType);
            ValmeDexSkitWorkMixData creativeIdData = (ValmeDexSkitWorkMixData) feedItem.getWorkMixData();
            String creativeId;
            if (creativeIdData == null || (creativeId = creativeIdData.getCreativeId()) == null) {
                creativeId = "";
            }
            detailParams[5] = TuplesKt.to("creativeId", creativeId);
            ValmeDexSkitWorkMixData userData = (ValmeDexSkitWorkMixData) feedItem.getWorkMixData();
            if (userData != null) {
                // getUserId is a primitive long, so present work data always gives its decimal
                // string, e.g. 42 becomes "42".
                String userId = Long.valueOf(userData.getUserId()).toString();
                if (userId != null) {
                    authorId = userId;
                }
            }
            detailParams[6] = TuplesKt.to("author_id", authorId);
            detailParams[7] = TuplesKt.to("platform", "ANDROID");
            // page_code is KLAPP_CREATIVE_CIRCLE when ValmeDexFeedTrackType says the model's track
            // type value is a creative circle, and KLAPP_CREATIVITY otherwise.
            detailParams[8] = TuplesKt.to("page_code",
                    ValmeDexFeedTrackType.Companion.isCreativeCircle(((ValmeDexFeedItemComponent.ValmeDexFeedItemModel) feedItem.getModel()).getTrackType().getValue())
                    ? "KLAPP_CREATIVE_CIRCLE" : "KLAPP_CREATIVITY");
            // The position is sent as a string, e.g. position 3 gives "3".
            detailParams[9] = TuplesKt.to("index", String.valueOf(feedItem.getPosition()));
            // The detail map is serialized first and stored as a string, and the EventLog is then
            // serialized again as the body, so the detail travels as embedded JSON text.
            String json = jsonSerializer.toJson(MapsKt.mapOf(detailParams));
            Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
            eventLog.setEventDetail(json);
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonSerializer.toJson(eventLog));
            ValmeDexApiFactory.getService().reportEvent(body).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(new ResponseMapper<>())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(ReportSuccessConsumer.INSTANCE, ReportErrorConsumer.INSTANCE);
        }
    }

    /**
     * Progress ticks are ignored; only completion triggers reporting.
     */
    @Override
    public void onProgress(long progress) {}
}
