/*
 * Handles a tap on a feed item's bottom info by opening a work detail bottom sheet through the
 * router. It derives a page source from the track type, a work id with a template-reference
 * fallback, and a JSON extra string, then builds a URL from them. Skit works whose intro text does
 * not overflow are left alone. PatchProxy can take over either the whole call or just the page
 * jump.
 */
package valmedex;

import android.content.Context;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageSource;
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedBottomInfo;
import com.velbeno.gifshow.valmedex.feed.item.view.ExpandableTextView;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import java.util.Objects;

import org.json.JSONObject;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import app.bramevio.ValmeDexPageJumper;
import app.bramevio.ValmeDexTypes;
import app.router3.KrouterDispatcher;
import route.RouteRequest;

public final class SkitShareAction implements Function1<FeedItemViewModel, Unit> {
    public final ValmeDexFeedBottomInfo feedItem;

    public SkitShareAction(ValmeDexFeedBottomInfo feedItem) {
        this.feedItem = feedItem;
    }

    @Override
    public final Unit invoke(FeedItemViewModel data) {
        try {
        // A result from PatchProxy other than PatchProxyResult.class is returned directly, without
        // calling onMethodExit.
        Object result = PatchProxy.applyTwoRefsWithListener(this.feedItem, data, null, ValmeDexFeedBottomInfo.class, "21");
        if (result != PatchProxyResult.class) {
            return (Unit) result;
        }
        Intrinsics.checkNotNullParameter(data, "data");
        ValmeDexSkitWorkMixData workMixData = data.getWorkMixData();
        // For skits, the tap only opens details when the intro text is truncated; the intro view
        // must already be set, or an exception is thrown.
        if (workMixData != null && workMixData.isSkit()) {
            ExpandableTextView introView = this.feedItem.workIntroView;
            if (introView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mWorkItemIntro1");
                introView = null;
            }

            // onMethodExit is called before this early return, as on the normal exit.
            if (!introView.hasOverflow) {
                PatchProxy.onMethodExit(ValmeDexFeedBottomInfo.class, "21");
                return Unit.INSTANCE;
            }
        }

        String pageSource;
        // Only the two personal track types map to a page source; any other type yields an empty
        // string, which leaves source out of the URL.
        switch (data.getTrackType()) {
            case MY_PUBILSH:
                pageSource = ValmeDexCreatePageSource.MyPublish.getValue();
                break;
            case MY_LIKE:
                pageSource = ValmeDexCreatePageSource.MyLike.getValue();
                break;
            default:
                pageSource = "";
                break;
        }

        ValmeDexSkitWorkMixData workData = data.getWorkMixData();
        String workId;
        if (workData != null) {
            workId = workData.getWorkId();
        } else {
            workId = null;
        }

        // An empty or missing work id falls back to the template reference work id, then to an
        // empty string, so workId is never null below.
        if (workId == null || workId.length() == 0) {
            ValmeDexSkitWorkMixData referData = data.getWorkMixData();
            if (referData != null) {
                workId = referData.getTemplateReferWorkId();
                if (workId == null) {
                    workId = "";
                }
            } else {
                workId = "";
            }
        }

        ValmeDexSkitWorkMixData templateData = data.getWorkMixData();
        String source;
        // Template works also carry the referring creative id and type, each defaulting to empty;
        // both branches include entry_source.
        if (templateData != null && templateData.isTemplate()) {
            JSONObject templatedObject = new JSONObject();
            ValmeDexSkitWorkMixData creativeData = data.getWorkMixData();
            String creativeId;
            if (creativeData == null || (creativeId = creativeData.getCreativeId()) == null) {
                creativeId = "";
            }

            templatedObject.put("refererCreativeId", creativeId);
            ValmeDexSkitWorkMixData typeData = data.getWorkMixData();
            String creativeType = "";
            if (typeData != null) {
                String type = typeData.getCreativeType();
                if (type != null) {
                    creativeType = type;
                }
            }

            templatedObject.put("refererCreativeType", creativeType);
            templatedObject.put("entry_source", data.getEntrySource());
            source = templatedObject.toString();
            Intrinsics.checkNotNullExpressionValue(source, "toString(...)");
        } else {
            JSONObject skitObject = new JSONObject();
            skitObject.put("entry_source", data.getEntrySource());
            source = skitObject.toString();
            Intrinsics.checkNotNullExpressionValue(source, "toString(...)");
        }

        ValmeDexPageJumper jumper = ValmeDexPageJumper.INSTANCE;
        Context context = this.feedItem.context();
        String workIdValue = workId.toString();
        ValmeDexSkitWorkMixData skitData = data.getWorkMixData();
        String skitId = String.valueOf(skitData != null ? skitData.getSkitId() : null);
        String entrySource = data.getTrackType().getValue();
        Objects.requireNonNull(jumper);
        // The jump runs unless PatchProxy supports the jumper and reports that it has handled it;
        // either way the method ends with onMethodExit.
        if (!PatchProxy.isSupport(ValmeDexPageJumper.class) || !PatchProxy.applyVoid(new Object[]{context, workIdValue,
                skitId, pageSource, source, entrySource}, jumper, ValmeDexPageJumper.class, "44")) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(workIdValue, "workId");
            Intrinsics.checkNotNullParameter(skitId, "skitId");
            Intrinsics.checkNotNullParameter(pageSource, "source");
            Intrinsics.checkNotNullParameter(source, "submitExtraJsonStr");
            // The base router URL sets the bottom sheet's display options and ends with the work
            // id; bundleId names the work detail bundle.
            String url = "sampleapp://router.example/react/bottom_sheet?height=1.0h&isPresent=1&cornerRadius=0&pushOrientation=vertical&componentName=main&bgColor=%2523000000&useActivity=1&useBottomSheetV2=1&bottomNavigationBarColor=%231F2124&workId="
                    + workIdValue;
            url = url + "&bundleId=" + ValmeDexTypes.WorkDetailType.instance.getName();
            // Optional parameters are appended only when non-empty, in the order skitId, source,
            // submitExtraJsonStr, and finally entry_source when the track type value is non-null.
            if (skitId.length() > 0) {
                url = url + "&skitId=" + skitId;
            }

            if (pageSource.length() > 0) {
                url = url + "&source=" + pageSource;
            }

            if (source.length() > 0) {
                url = url + "&submitExtraJsonStr=" + source;
            }

            KrouterDispatcher.route(RouteRequest.create(context,
                    entrySource != null ? url + "&entry_source=" + entrySource : url), null);
        }

        PatchProxy.onMethodExit(ValmeDexFeedBottomInfo.class, "21");
        return Unit.INSTANCE;
        } catch (Throwable th) {
            // Any throwable, including the checked JSONException from put, propagates unchanged;
            // rethrow always throws, so its return value is never used.
            throw rethrow(th);
        }
    }

    // Rethrows the original throwable (JSONObject.put declares JSONException) without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
