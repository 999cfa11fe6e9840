/*
 * Callback for a one-key create request. Given the work data, it builds a JSON extra that
 * describes where the request came from, stores it in a shared reference for the caller and starts
 * the creation on the feed item. Nothing is built or started once the feed item's activity is no
 * longer alive, and checked JSON errors leave through the rethrow helper.
 */
package valmedex;

import util.ActivityUtil;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedBottomInfo;
import com.velbeno.gifshow.valmedex.feed.item.WorkCreateClickListener;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import org.json.JSONObject;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Ref;

public final class EntrySourceJsonLambda implements Function1 {

    public final ValmeDexFeedBottomInfo feedItem;
    /**
     * Shared with the code that created this function. It receives the JSON string, so that code
     * can read it after invoke runs.
     */
    public final Ref.ObjectRef resultRef;
    public final ValmeDexSkitWorkMixData workMixData;
    public final FeedItemViewModel viewModel;

    @Override
    public final Object invoke(Object obj) {
        try {
            ValmeDexFeedBottomInfo feedItem = this.feedItem;
            Ref.ObjectRef resultRef = this.resultRef;
            ValmeDexSkitWorkMixData workMixData = this.workMixData;
            FeedItemViewModel viewModel = this.viewModel;
            ValmeDexSkitWorkMixData data = (ValmeDexSkitWorkMixData) obj;
            // The proxy is consulted only when isSupport2 reports key 3, and only a result other
            // than the sentinel ends the call early.
            if (PatchProxy.isSupport2(WorkCreateClickListener.class, "3")) {
                Object result = PatchProxy.apply(new Object[]{feedItem, resultRef, workMixData, viewModel, data}, null,
                        WorkCreateClickListener.class, "3");
                if (result != PatchProxyResult.class) {
                    return (Unit) result;
                }
            }
            if (ActivityUtil.isAlive(feedItem.getActivity())) {
                String json;
                // Template works also get the referer creative id and type. Example: a
                // non-template work with entry source x gives {"entry_source":"x"}.
                if (workMixData.isTemplate()) {
                    JSONObject object = new JSONObject();
                    object.put("refererCreativeId", workMixData.getCreativeId());
                    object.put("refererCreativeType", workMixData.getCreativeType());
                    object.put("entry_source", viewModel.getEntrySource());
                    json = object.toString();
                } else {
                    JSONObject object = new JSONObject();
                    object.put("entry_source", viewModel.getEntrySource());
                    json = object.toString();
                }
                // The reference is set before oneKeyCreate runs, so it holds the JSON even if that
                // call throws.
                resultRef.element = json;
                // The JSON describes the captured workMixData, while the creation receives the
                // data passed to invoke.
                feedItem.oneKeyCreate(data, json);
            }
            Unit unit = Unit.INSTANCE;
            // Exit is reported whether or not the activity was alive.
            PatchProxy.onMethodExit(WorkCreateClickListener.class, "3");
            return unit;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public EntrySourceJsonLambda(ValmeDexFeedBottomInfo valmeDexFeedBottomInfo, Ref.ObjectRef objectRef, ValmeDexSkitWorkMixData valmeDexSkitWorkMixData, FeedItemViewModel feedItemViewModel) {
        this.feedItem = valmeDexFeedBottomInfo;
        this.resultRef = objectRef;
        this.workMixData = valmeDexSkitWorkMixData;
        this.viewModel = feedItemViewModel;
    }

    // Rethrows checked exceptions (such as JSONException) without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
