/*
 * Handles the report share choice. Unless the PatchProxy hook returns a result, it sends onCancel
 * to the callback and stores the item's type in Settings2.label. It then opens a bottom-sheet page
 * chosen by the item's category and finally reports SHARE_REPORT. Skit and template items are
 * routed to a report URI built here; work items go through ValmeDexPageJumper.openWorkBottomSheet.
 */
package app.share3;

import app.bramevio.ValmeDexPageJumper;
import app.router3.KrouterDispatcher;
import route.RouteRequest;
import app.bramevio.ValmeDexTypes;
import app.settings.Settings2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.valmedex.common.share.ValmeDexShareUtil;
import com.velbeno.gifshow.valmedex.common.share.Platform;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

// 举报
public final class ShareReportAction implements Function0 {
    public final ShareCallback callback;
    public final ValmeDexShareUtil.SharedItem shareProvider;
    public final GifshowActivity activity;


    @Override
    public final Object invoke() {
        ShareCallback shareCallback = this.callback;
        ValmeDexShareUtil.SharedItem sharedItem = this.shareProvider;
        GifshowActivity gifshowActivity = this.activity;
        Object applyThreeRefsWithListener = PatchProxy.applyThreeRefsWithListener(shareCallback, sharedItem, gifshowActivity, null, ValmeDexShareUtil.class, "58");
        if (applyThreeRefsWithListener != PatchProxyResult.class) {
            return (Unit) applyThreeRefsWithListener;
        }

        // onCancel is sent before any routing and onPlatformChosen only after it, so a present
        // callback sees both, in that order.
        if (shareCallback != null) {
            shareCallback.onCancel();
        }
        Settings2.Companion companion = Settings2.Companion;
        String type = sharedItem.getType();
        // A missing type is stored as an empty string, so Settings2.label is never set to null
        // here.
        if (type == null) {
            type = "";
        }
        Objects.requireNonNull(companion);
        // The label is set only when the hook for this setter does not handle the call; the same
        // guard pattern wraps each routed page below.
        if (!PatchProxy.applyVoidOneRefs(type, companion, Settings2.Companion.class, "1")) {
            Intrinsics.checkNotNullParameter(type, "<set-?>");
            Settings2.label = type;
        }
        // Categories are compared by reference. An item of any other category, or with a null one,
        // opens no page, but both callbacks still run.
        if (sharedItem.getCategory() == ValmeDexSkitWorkMixData.Type.SKIT) {
            ValmeDexPageJumper pageJumper = ValmeDexPageJumper.INSTANCE;
            String itemId = sharedItem.getItemId();
            Objects.requireNonNull(pageJumper);
            if (!PatchProxy.applyVoidTwoRefs(gifshowActivity, itemId, pageJumper, ValmeDexPageJumper.class, "41")) {
                Intrinsics.checkNotNullParameter(gifshowActivity, "context");
                Intrinsics.checkNotNullParameter(itemId, "skitId");
                // For an itemId of 42, the query gets skitId=42 after the bundle id, followed by
                // the fixed sheet style parameters; itemId is inserted as given.
                String bundleParam = "bundleId=" + ValmeDexTypes.ReportsType.instance.getName();
                String idParam = "skitId=" + itemId;
                KrouterDispatcher.route(RouteRequest.fromUri(gifshowActivity,
                        "kwai://kds/react/bottom_sheet?" + bundleParam + "&componentName=main&height=0.783&cornerRadius=16&"
                        + idParam + "&bgColor=%23020202&in=klba&out=klba"), null);
            }

        }
        else
        if (sharedItem.getCategory() == ValmeDexSkitWorkMixData.Type.WORK) {
            // openWorkBottomSheet receives the item id directly, with no null check in this
            // method.
            ValmeDexPageJumper.INSTANCE.openWorkBottomSheet(gifshowActivity, sharedItem.getItemId());

        }
        else
        if (sharedItem.getCategory() == ValmeDexSkitWorkMixData.Type.TEMPLATE) {
            ValmeDexPageJumper pageJumper = ValmeDexPageJumper.INSTANCE;
            String itemId = sharedItem.getItemId();
            Objects.requireNonNull(pageJumper);
            if (!PatchProxy.applyVoidTwoRefs(gifshowActivity, itemId, pageJumper, ValmeDexPageJumper.class, "43")) {
                Intrinsics.checkNotNullParameter(gifshowActivity, "context");
                // An itemId of null throws here, before any route is built.
                Intrinsics.checkNotNullParameter(itemId, "tempLateId");
                String bundleParam = "bundleId=" + ValmeDexTypes.ReportsType.instance.getName();
                // Apart from the branch's null checks, this route matches the skit one except that
                // the id parameter is named templateCreativeId.
                String idParam = "templateCreativeId=" + itemId;
                KrouterDispatcher.route(RouteRequest.fromUri(gifshowActivity,
                        "kwai://kds/react/bottom_sheet?" + bundleParam + "&componentName=main&height=0.783&cornerRadius=16&"
                        + idParam + "&bgColor=%23020202&in=klba&out=klba"), null);
            }

        }

        if (shareCallback != null) {
            shareCallback.onPlatformChosen(Platform.SHARE_REPORT);
        }
        Unit unit = Unit.INSTANCE;
        PatchProxy.onMethodExit(ValmeDexShareUtil.class, "58");
        return unit;
    }

    public ShareReportAction(ShareCallback shareCallback, ValmeDexShareUtil.SharedItem sharedItem, GifshowActivity gifshowActivity) {

        this.callback = shareCallback;
        this.shareProvider = sharedItem;
        this.activity = gifshowActivity;
    }

}
