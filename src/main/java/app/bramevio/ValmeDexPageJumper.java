/*
 * Collects the navigation entry points of this feature in one place. Most public methods build one
 * of three things: an explicit Intent for a native activity, a parameter map handed to the RN
 * launcher helper with a bundle and component name, or a URI string that KrouterDispatcher routes.
 * The static `$default` helpers turn a bit mask into default values for omitted arguments and then
 * call the full method. Most methods first offer their arguments to PatchProxy and return at once
 * when it reports the call handled, and only then run the Kotlin null checks. The only shared
 * mutable state is the static rechargeSource; some launches run only through
 * LoginHelper.requireLogin.
 */
package app.bramevio;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import kotlin.collections.MapsKt;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.kds.krn.api.page.KwaiRnActivity;
import com.kwai.kop.model.KopPreloadSource;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.valmedex.ValmeDexHomeActivity;
import com.velbeno.gifshow.valmedex.assets.detail.ValmeDexHomeDetailActivity;
import com.velbeno.gifshow.valmedex.assets.detail.watchpage.ValmeDexSingleWatchActivity;
import com.velbeno.gifshow.valmedex.assets.event.ValmeDexAssetPageEvent;
import com.velbeno.gifshow.valmedex.assets.feed.DalriNorPageFeedFragment;
import com.velbeno.gifshow.valmedex.base.activity.ValmeDexSingleFragmentActivity;
import com.velbeno.gifshow.valmedex.base.activity.ValmeDexSinglePageActivity;
import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageSource;
import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageTaskType;
import com.velbeno.gifshow.valmedex.common.ValmeDexImageEditType;
import com.velbeno.gifshow.valmedex.common.KeyValueFormatter;
import com.velbeno.gifshow.valmedex.common.event.ValmeDexMainPageEvent;
import com.velbeno.gifshow.valmedex.create.imageedit.ValmeDexWorkEditActivity;
import com.velbeno.gifshow.valmedex.create.main.ValmeDexCreateRnActivity;
import com.velbeno.gifshow.valmedex.create.template.ValmeDexTemplateActivity;
import com.velbeno.gifshow.valmedex.feed.ValmeDexHomeFeedActivity;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskType;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;
import com.velbeno.gifshow.valmedex.my.ValmeDexMyFragment;
import com.velbeno.gifshow.valmedex.my.background.BackgroundTaskType;
import com.velbeno.gifshow.valmedex.my.background.ValmeDexSingleBackgroundActivity;
import com.velbeno.gifshow.valmedex.operationsactivity.ValmeDexOperationsLandingPageActivity;
import com.velbeno.gifshow.valmedex.personalpage.ValmeDexPersonalPage;
import com.velbeno.gifshow.util.rx.RxBus;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.callback5.ActivityResultListener;

import app.activity.ActivityCallbackDispatcher;

import app.valmedex.mine.ValmedexJumpBackgroundEvent;

import valmedex.background.watch.BackgroundEvent;

import app.compose.ext.UrlEncoder;

import app.export.ExportOptions;

import config.FeatureFlags;

import json.JsonSerializer;

import app.insets.BundleVersionUtils;
import app.insets.ClickDebouncer;

import app.bundle.BundleManager;

import krn.memory.KrnLaunchModel;

import app.router3.KrouterDispatcher;

import resource.ResourceUtils;

import route.RouteRequest;

import app.upslide.TabletConfig;
import app.upslide.UpSlideManager;

import airesponse.TaskConfig;

import text.StringUtils;

import valmedex.model.WorkHistoryItem;

import kotlin.TuplesKt;

import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.jvm.internal.SpreadBuilder;

/**
 * Used as a singleton through INSTANCE. The static `$default` helpers take that instance as an
 * explicit first argument and call instance methods on it, so the only state that outlives a call
 * is the static rechargeSource field.
 */
@SourceDebugExtension("SMAP\nKLJumpPageUtil.kt\nKotlin\n*S Kotlin\n*F\n+ 1 KLJumpPageUtil.kt\ncom/velbeno/gifshow/valmedex/common/KLJumpPageUtil\n+ 2 _Maps.kt\nkotlin/collections/MapsKt___MapsKt\n+ 3 ArraysJVM.kt\nkotlin/collections/ArraysKt__ArraysJVMKt\n*L\n1#1,1538:1\n216#2,2:1539\n216#2,2:1541\n37#3,2:1543\n*S KotlinDebug\n*F\n+ 1 KLJumpPageUtil.kt\ncom/velbeno/gifshow/valmedex/common/KLJumpPageUtil\n*L\n227#1:1539,2\n402#1:1541,2\n1530#1:1543,2\n*E\n")
public final class ValmeDexPageJumper {

    /**
     * Shared receiver for every instance method; openEntryPage passes `this` into a `$default`
     * helper in the same way external callers pass this field.
     */
    @NotNull
    public static final ValmeDexPageJumper INSTANCE = new ValmeDexPageJumper();
    /**
     * Holds the source of the most recent recharge launch: openVipRechargeWithParams stores its
     * source argument here and openVipRecharge resets it to null, so a source from an earlier
     * bottom-sheet launch does not carry over into a plain recharge launch.
     */
    @Nullable
    public static String rechargeSource;

    /**
     * Mask bits pick defaults: 8 clears the work item, 16 gives an empty params map, 32 forces the
     * RN create page, 64 gives an empty asset id and 128 clears the entrance. submitExtraJsonStr
     * and entrySource are forwarded as null whatever the mask holds.
     */
    public static /* synthetic */ void launchCreatePageDefault$default(ValmeDexPageJumper kLJumpPageUtil, Context context, String taskType, ValmeDexCreatePageSource valmeDexCreatePageSource, ValmeDexWorkItem valmeDexWorkItem, Map map, boolean useRnCreatePage, String assetId, String entrance, String submitExtraJsonStr, String entrySource, int mask, Object obj) {
        // When PatchProxy supports this class and applyVoid returns true, the call is treated as
        // handled and nothing below runs; the array mirrors the parameter list in order.
        if (PatchProxy.isSupport(ValmeDexPageJumper.class) && PatchProxy.applyVoid(new Object[]{kLJumpPageUtil, context, taskType, valmeDexCreatePageSource, valmeDexWorkItem, map, Boolean.valueOf(useRnCreatePage), assetId, entrance, null, null, Integer.valueOf(mask), null}, null, ValmeDexPageJumper.class, "2")) {
            return;
        }
        // Worked mask: openCreatePage$default passes 768, which is 512 + 256; none of the bits 8,
        // 16, 32, 64 or 128 is set, so every value that caller gives is forwarded unchanged.
        kLJumpPageUtil.launchCreatePage(context, taskType, valmeDexCreatePageSource, (mask & 8) != 0 ? null : valmeDexWorkItem, (mask & 16) != 0 ? MapsKt.emptyMap() : map, (mask & 32) != 0 ? true : useRnCreatePage, (mask & 64) != 0 ? "" : assetId, (mask & 128) != 0 ? null : entrance, null, null);
    }

    /**
     * Resolves defaults for the enum-based create entry (bit 8 gives empty params, bit 16 forces
     * the RN page, bit 32 gives an empty asset id), then runs the full-argument form inline: its
     * own PatchProxy gate, null checks, and a forward to launchCreatePageDefault$default with the
     * enum turned into its string value.
     */
    public static /* synthetic */ void openCreatePage$default(ValmeDexPageJumper kLJumpPageUtil, Context context, ValmeDexCreatePageTaskType valmeDexCreatePageTaskType, ValmeDexCreatePageSource valmeDexCreatePageSource, Map map, boolean useRnCreatePage, String assetIdArg, String str2, int mask, Object obj) {
        if (PatchProxy.isSupport(ValmeDexPageJumper.class) && PatchProxy.applyVoid(new Object[]{kLJumpPageUtil, context, valmeDexCreatePageTaskType, valmeDexCreatePageSource, map, Boolean.valueOf(useRnCreatePage), assetIdArg, null, Integer.valueOf(mask), null}, null, ValmeDexPageJumper.class, "4")) {
            return;
        }
        Map map2;
        if ((mask & 8) != 0) {
            map2 = MapsKt.emptyMap();
        } else {
            map2 = map;
        }
        if ((mask & 16) != 0) {
            useRnCreatePage = true;
        }
        String assetId;
        if ((mask & 32) != 0) {
            assetId = "";
        } else {
            assetId = assetIdArg;
        }
        // The receiver is dereferenced as an instance below, so a null receiver fails here before
        // any PatchProxy call is made with it.
        Objects.requireNonNull(kLJumpPageUtil);
        // Second gate for the full-argument form; the body runs when PatchProxy is unsupported or
        // reports the call as not handled.
        if (!PatchProxy.isSupport(ValmeDexPageJumper.class) || !PatchProxy.applyVoid(new Object[]{context, valmeDexCreatePageTaskType, valmeDexCreatePageSource, map2, Boolean.valueOf(useRnCreatePage), assetId, null}, kLJumpPageUtil, ValmeDexPageJumper.class, "3")) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(valmeDexCreatePageSource, "source");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(map2, "params");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(assetId, "assetId");
            // A null task-type enum becomes a null task type string, which launchCreatePage then
            // leaves out of the params and treats as not an AI effect.
            launchCreatePageDefault$default(kLJumpPageUtil, context, valmeDexCreatePageTaskType != null ? valmeDexCreatePageTaskType.getValue() : null, valmeDexCreatePageSource, null, map2, useRnCreatePage, assetId, null, null, null, 768, null);
        }
    }

    /**
     * Fills defaults for createTaskAndOpen. Params default to an empty map, and the
     * last string is always passed as null.
     */
    public static /* synthetic */ void createTaskAndOpen$default(ValmeDexPageJumper kLJumpPageUtil, Context context, ValmeDexWorkItem valmeDexWorkItem, ValmeDexCreatePageSource valmeDexCreatePageSource, Map map, String entrance, String submitExtraJsonStr, String entrySource, int mask, Object obj) {
        if (PatchProxy.isSupport(ValmeDexPageJumper.class) && PatchProxy.applyVoid(new Object[]{kLJumpPageUtil, context, valmeDexWorkItem, valmeDexCreatePageSource, map, entrance, submitExtraJsonStr, null, Integer.valueOf(mask), null}, null, ValmeDexPageJumper.class, "6")) {
            return;
        }
        // Beyond the defaults already noted, bit 16 drops the entrance and bit 32 drops
        // submitExtraJsonStr before createTaskAndOpen builds the create-page parameters.
        kLJumpPageUtil.createTaskAndOpen(context, valmeDexWorkItem, valmeDexCreatePageSource, (mask & 8) != 0 ? MapsKt.emptyMap() : map, (mask & 16) != 0 ? null : entrance, (mask & 32) != 0 ? null : submitExtraJsonStr, null);
    }

    /**
     * Starts with a null map; only bit 2 replaces it with a fresh HashMap, and the null check on
     * map a few lines below needs it non-null, so bit 2 must be set. The map then becomes the
     * params of the payment bundle's "main" component.
     */
    public static /* synthetic */ void openMain$default(ValmeDexPageJumper kLJumpPageUtil, Context context, HashMap hashMap, int mask, Object obj) {
        boolean support = PatchProxy.isSupport(ValmeDexPageJumper.class);
        HashMap<String, String> map = null;
        if (support && PatchProxy.applyVoid(new Object[]{kLJumpPageUtil, context, null, Integer.valueOf(mask), null}, null, ValmeDexPageJumper.class, "19")) {
            return;
        }
        if ((mask & 2) != 0) {
            map = new HashMap<>();
        }
        Objects.requireNonNull(kLJumpPageUtil);
        // Gate for the two-argument form; the launch happens only when PatchProxy does not report
        // it handled.
        if (!PatchProxy.applyVoidTwoRefs(context, map, kLJumpPageUtil, ValmeDexPageJumper.class, "18")) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(map, "map");
            KwaiRnLauncher.openRnPage(context, ValmeDexTypes.PaymentType.instance.getName(), "main", map);
        }
    }

    /**
     * Forwards a null intent whatever the mask holds, so openPersonalPage copies no data URI or
     * extras from another intent and only adds user_id.
     */
    public static /* synthetic */ void openPersonalPageDefault$default(ValmeDexPageJumper kLJumpPageUtil, Context context, String userId, Intent intent, int mask, Object obj) {
        if (PatchProxy.isSupport(ValmeDexPageJumper.class) && PatchProxy.applyVoid(new Object[]{kLJumpPageUtil, context, userId, null, Integer.valueOf(mask), null}, null, ValmeDexPageJumper.class, "72")) {
            return;
        }
        kLJumpPageUtil.openPersonalPage(context, userId, null);
    }

    /**
     * Bit 2 clears the work id and bit 4 clears the work item; the activity id and title are
     * always forwarded as null. openTemplate does nothing unless both work id and item are
     * non-null, so either bit turns the call into a no-op.
     */
    public static /* synthetic */ void openTemplatePage$default(ValmeDexPageJumper kLJumpPageUtil, Context context, String workId, ValmeDexWorkItem valmeDexWorkItem, String activityId, String activityTitle, int mask, Object obj) {
        if (PatchProxy.isSupport(ValmeDexPageJumper.class) && PatchProxy.applyVoid(new Object[]{kLJumpPageUtil, context, workId, valmeDexWorkItem, null, null, Integer.valueOf(mask), null}, null, ValmeDexPageJumper.class, "78")) {
            return;
        }
        kLJumpPageUtil.openTemplate(context, (mask & 2) != 0 ? null : workId, (mask & 4) != 0 ? null : valmeDexWorkItem, null, null);
    }

    /**
     * Opens the work detail with no result expected: request code -1, no listener, no shrink
     * animation; type and source page default to "".
     */
    public static /* synthetic */ void openWorkDetail$default(ValmeDexPageJumper kLJumpPageUtil, GifshowActivity activity, String workId, ValmeDexWorkItem valmeDexWorkItem, String type, String fromPage, int mask, Object obj) {
        // With the view forwarded as null, openWorkDetail never takes its scale-up branch and
        // always launches through startActivityForCallback.
        kLJumpPageUtil.openWorkDetail(activity, workId, valmeDexWorkItem, -1, (mask & 8) != 0 ? "" : type, null, false, (mask & 16) != 0 ? "" : fromPage, null);
    }

    /**
     * The map stays null unless bit 2 is set; openVipRecharge accepts null and substitutes its own
     * empty map, so both cases reach the recharge page.
     */
    public static /* synthetic */ void openVipRechargeDefault$default(ValmeDexPageJumper kLJumpPageUtil, Context context, HashMap hashMap, int mask, Object obj) {
        boolean support = PatchProxy.isSupport(ValmeDexPageJumper.class);
        HashMap<String, String> map = null;
        if (support && PatchProxy.applyVoid(new Object[]{kLJumpPageUtil, context, null, Integer.valueOf(mask), null}, null, ValmeDexPageJumper.class, "12")) {
            return;
        }
        kLJumpPageUtil.openVipRecharge(context, (mask & 2) != 0 ? new HashMap<>() : map);
    }

    /**
     * Bit 2 gives an empty params map. The forwarded source is built only from bit 4: "" when it
     * is set, null otherwise; openEntryPage uses mask 4 and so stores "" in rechargeSource.
     */
    public static /* synthetic */ void openVipRechargeWithParams$default(ValmeDexPageJumper kLJumpPageUtil, Context context, Map map, String sourceArg, int mask, Object obj) {
        boolean support = PatchProxy.isSupport(ValmeDexPageJumper.class);
        String source = null;
        if (support && PatchProxy.applyVoid(new Object[]{kLJumpPageUtil, context, map, null, Integer.valueOf(mask), null}, null, ValmeDexPageJumper.class, "16")) {
            return;
        }
        kLJumpPageUtil.openVipRechargeWithParams(context, (mask & 2) != 0 ? MapsKt.emptyMap() : map, (mask & 4) != 0 ? "" : source);
    }

    /**
     * Bit 8 supplies an empty content type; the url, opacity and task type are forwarded as given.
     */
    public static /* synthetic */ void openBackgroundTask$default(ValmeDexPageJumper kLJumpPageUtil, Context context, String sourceUrl, double opacity, String contentTypeArg, BackgroundTaskType backgroundTaskType, int mask, Object obj) {
        boolean support = PatchProxy.isSupport(ValmeDexPageJumper.class);
        String contentType = null;
        if (support && PatchProxy.applyVoid(new Object[]{kLJumpPageUtil, context, sourceUrl, Double.valueOf(opacity), null, backgroundTaskType, Integer.valueOf(mask), null}, null, ValmeDexPageJumper.class, "69")) {
            return;
        }
        kLJumpPageUtil.openBackgroundTask(context, sourceUrl, opacity, (mask & 8) != 0 ? "" : contentType, backgroundTaskType);
    }

    /**
     * Defaults per bit: 4 clears the video url, 8 the source view, 16 gives shrink id 0, 32 clears
     * the mask url, 64 the mask colour, and 128 makes isAssetResource false. The image url is
     * always passed through.
     */
    public static /* synthetic */ void openWatchWithDefaults$default(ValmeDexPageJumper kLJumpPageUtil, Context context, String imageUrl, String videoUrl, View view, int shrinkId, String maskUrl, Integer maskColor, boolean isAssetResource, int mask, Object obj) {
        if (PatchProxy.isSupport(ValmeDexPageJumper.class) && PatchProxy.applyVoid(new Object[]{kLJumpPageUtil, context, imageUrl, videoUrl, view, Integer.valueOf(shrinkId), maskUrl, maskColor, Boolean.valueOf(isAssetResource), Integer.valueOf(mask), null}, null, ValmeDexPageJumper.class, "67")) {
            return;
        }
        kLJumpPageUtil.openWatch(context, imageUrl, (mask & 4) != 0 ? null : videoUrl, (mask & 8) != 0 ? null : view, (mask & 16) != 0 ? 0 : shrinkId, (mask & 32) != 0 ? null : maskUrl, (mask & 64) != 0 ? null : maskColor, (mask & 128) != 0 ? false : isAssetResource);
    }

    /**
     * Same defaulting as the helper above but without mask url and colour: the bits are 4, 8, 16
     * and 32, then a second gate runs before openWatch is called with null mask url and colour.
     */
    public static /* synthetic */ void openWatchWithViewDefault$default(ValmeDexPageJumper kLJumpPageUtil, Context context, String imageUrl, String videoUrlArg, View view, int shrinkIdArg, boolean isAssetResourceArg, int mask, Object obj) {
        if (PatchProxy.isSupport(ValmeDexPageJumper.class) && PatchProxy.applyVoid(new Object[]{kLJumpPageUtil, context, imageUrl, videoUrlArg, view, Integer.valueOf(shrinkIdArg), Boolean.valueOf(isAssetResourceArg), Integer.valueOf(mask), null}, null, ValmeDexPageJumper.class, "65")) {
            return;
        }
        String videoUrl = (mask & 4) != 0 ? null : videoUrlArg;
        View sourceView = (mask & 8) != 0 ? null : view;
        int shrinkId = (mask & 16) != 0 ? 0 : shrinkIdArg;
        boolean isAssetResource = (mask & 32) != 0 ? false : isAssetResourceArg;
        Objects.requireNonNull(kLJumpPageUtil);
        if (PatchProxy.isSupport(ValmeDexPageJumper.class) && PatchProxy.applyVoid(new Object[]{context, imageUrl, videoUrl, sourceView, Integer.valueOf(shrinkId), Boolean.valueOf(isAssetResource)}, kLJumpPageUtil, ValmeDexPageJumper.class, "64")) {
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        kLJumpPageUtil.openWatch(context, imageUrl, videoUrl, sourceView, shrinkId, null, null, isAssetResource);
    }

    /**
     * Bit 32 makes the trailing flag false. Only the origin string and the history item reach the
     * launched intent; the bundle and view are passed to PatchProxy as null, and neither they nor
     * the flag change which activity starts.
     */
    public static /* synthetic */ void openHomeDetail$default(ValmeDexPageJumper kLJumpPageUtil, Context context, WorkHistoryItem workHistoryItem, String from, Bundle bundle, View view, boolean z, int mask, Object obj) {
        if (PatchProxy.isSupport(ValmeDexPageJumper.class) && PatchProxy.applyVoid(new Object[]{kLJumpPageUtil, context, workHistoryItem, from, null, null, Boolean.valueOf(z), Integer.valueOf(mask), null}, null, ValmeDexPageJumper.class, "38")) {
            return;
        }
        boolean z2 = (mask & 32) != 0 ? false : z;
        Objects.requireNonNull(kLJumpPageUtil);
        if (!PatchProxy.isSupport(ValmeDexPageJumper.class) || !PatchProxy.applyVoid(new Object[]{context, workHistoryItem, from, null, null, Boolean.valueOf(z2)}, kLJumpPageUtil, ValmeDexPageJumper.class, "37")) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(workHistoryItem, "historyItem");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(from, "from");
            // No new-task flag is added here, so on Android the context has to be an Activity for
            // startActivity to succeed.
            Intent intent = new Intent(context, ValmeDexHomeDetailActivity.class);
            intent.putExtra("from_type", from);
            intent.putExtra("valmedex_history_item", workHistoryItem);
            context.startActivity(intent);
        }
    }

    /**
     * Bit 16 clears the source view, bit 32 turns off the shrink animation and bit 128 gives a
     * placeholder size of 0; the key, class, origin and session id are forwarded as given.
     */
    public static /* synthetic */ void openHomeFeedWithViewModel$default(ValmeDexPageJumper kLJumpPageUtil, Context context, String viewModelKey, Class clazz, String from, View view, boolean useShrinkAnimation, String sessionId, int placeHolderSize, int mask, Object obj) {
        if (PatchProxy.isSupport(ValmeDexPageJumper.class) && PatchProxy.applyVoid(new Object[]{kLJumpPageUtil, context, viewModelKey, clazz, from, view, Boolean.valueOf(useShrinkAnimation), sessionId, Integer.valueOf(placeHolderSize), Integer.valueOf(mask), null}, null, ValmeDexPageJumper.class, "32")) {
            return;
        }
        kLJumpPageUtil.openHomeFeedWithViewModel(context, viewModelKey, clazz, from, (mask & 16) != 0 ? null : view, (mask & 32) != 0 ? false : useShrinkAnimation, sessionId, (mask & 128) != 0 ? 0 : placeHolderSize);
    }

    /**
     * Bit 8 makes editAgain false and bit 16 clears the referring work id; the entrance is
     * forwarded as null whatever the mask holds.
     */
    public static /* synthetic */ void openWorkEdit$default(ValmeDexPageJumper kLJumpPageUtil, Context context, ValmeDexWorkItem valmeDexWorkItem, ValmeDexImageEditType valmeDexImageEditType, boolean editAgain, String refererWorkId, String entrance, int mask, Object obj) {
        if (PatchProxy.isSupport(ValmeDexPageJumper.class) && PatchProxy.applyVoid(new Object[]{kLJumpPageUtil, context, valmeDexWorkItem, valmeDexImageEditType, Boolean.valueOf(editAgain), refererWorkId, null, Integer.valueOf(mask), null}, null, ValmeDexPageJumper.class, "63")) {
            return;
        }
        kLJumpPageUtil.openWorkEdit(context, valmeDexWorkItem, valmeDexImageEditType, (mask & 8) != 0 ? false : editAgain, (mask & 16) != 0 ? null : refererWorkId, null);
    }

    /**
     * Bits 2, 4, 8 and 16 clear, in turn, the work id, work item, creative id and local creative
     * path; then the full form's gate and context check run inline.
     */
    public static /* synthetic */ void publishLaunch$default(ValmeDexPageJumper kLJumpPageUtil, Context context, String workIdArg, ValmeDexWorkItem workItemArg, String creativeIdArg, String creativeLocalPathArg, int mask, Object obj) {
        if (PatchProxy.isSupport(ValmeDexPageJumper.class) && PatchProxy.applyVoid(new Object[]{kLJumpPageUtil, context, workIdArg, workItemArg, creativeIdArg, creativeLocalPathArg, Integer.valueOf(mask), null}, null, ValmeDexPageJumper.class, "58")) {
            return;
        }
        String workId = (mask & 2) != 0 ? null : workIdArg;
        ValmeDexWorkItem workItem = (mask & 4) != 0 ? null : workItemArg;
        String creativeId = (mask & 8) != 0 ? null : creativeIdArg;
        String creativeLocalPath = (mask & 16) != 0 ? null : creativeLocalPathArg;
        Objects.requireNonNull(kLJumpPageUtil);
        if (!PatchProxy.isSupport(ValmeDexPageJumper.class) || !PatchProxy.applyVoid(new Object[]{context, workId, workItem, creativeId, creativeLocalPath}, kLJumpPageUtil, ValmeDexPageJumper.class, "57")) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            // Nothing is launched directly: the arguments are captured in a PublishLaunchTask and
            // handed to LoginHelper.requireLogin. The constructor takes the work item before the
            // work id, the reverse of this method's parameter order.
            LoginHelper.INSTANCE.requireLogin(context, new PublishLaunchTask(context, workItem, workId, creativeId, creativeLocalPath));
        }
    }

    /**
     * Mask bits 2 through 64 clear, in turn, the work id, work item, activity id, activity title,
     * creative id and local creative path before the full form's gate runs inline.
     */
    public static /* synthetic */ void publishWithActivity$default(ValmeDexPageJumper kLJumpPageUtil, Context context, String workIdArg, ValmeDexWorkItem workItemArg, String activityIdArg, String activityTitleArg, String creativeIdArg, String creativeLocalPathArg, int mask, Object obj) {
        if (PatchProxy.isSupport(ValmeDexPageJumper.class) && PatchProxy.applyVoid(new Object[]{kLJumpPageUtil, context, workIdArg, workItemArg, activityIdArg, activityTitleArg, creativeIdArg, creativeLocalPathArg, Integer.valueOf(mask), null}, null, ValmeDexPageJumper.class, "60")) {
            return;
        }
        String workId = (mask & 2) != 0 ? null : workIdArg;
        ValmeDexWorkItem workItem = (mask & 4) != 0 ? null : workItemArg;
        String activityId = (mask & 8) != 0 ? null : activityIdArg;
        String activityTitle = (mask & 16) != 0 ? null : activityTitleArg;
        String creativeId = (mask & 32) != 0 ? null : creativeIdArg;
        String creativeLocalPath = (mask & 64) != 0 ? null : creativeLocalPathArg;
        Objects.requireNonNull(kLJumpPageUtil);
        if (!PatchProxy.isSupport(ValmeDexPageJumper.class) || !PatchProxy.applyVoid(new Object[]{context, workId, workItem, activityId, activityTitle, creativeId, creativeLocalPath}, kLJumpPageUtil, ValmeDexPageJumper.class, "59")) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            // Constructor order here is item, work id, creative id, local path, activity id,
            // activity title, unlike the parameter order above; keep it when adding arguments.
            LoginHelper.INSTANCE.requireLogin(context, new PublishWithActivityTask(context, workItem, workId, creativeId, creativeLocalPath, activityId, activityTitle));
        }
    }

    /**
     * Picks the create-page task type for re-creating a work and then opens the create page
     * through the native launch path. The choice falls through four stages: a server-configured
     * override for the work's task type, then the AI-sound check, then the AI-effect check, then a
     * fixed mapping from task type to create-page type.
     */
    public final void createTaskAndOpen(@NotNull Context context, @NotNull ValmeDexWorkItem valmeDexWorkItem, @NotNull ValmeDexCreatePageSource valmeDexCreatePageSource, @NotNull Map<String, String> map, @Nullable String entrance, @Nullable String submitExtraJsonStr, @Nullable String entrySource) {
        if (PatchProxy.isSupport(ValmeDexPageJumper.class) && PatchProxy.applyVoid(new Object[]{context, valmeDexWorkItem, valmeDexCreatePageSource, map, entrance, submitExtraJsonStr, entrySource}, this, ValmeDexPageJumper.class, "5")) {
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(valmeDexWorkItem, "workItem");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(valmeDexCreatePageSource, "source");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(map, "params");
        ValmeDexTaskInfo taskInfo = valmeDexWorkItem.getTaskInfo();
        CharSequence type;
        // Missing task info or a null type both become "", so the config lookup below uses "" as
        // its key and no taskInfoType entry is added later.
        if (taskInfo == null || (type = taskInfo.getType()) == null) {
            type = "";
        }
        TaskConfig taskData = HomeEntranceRepository.instance.getWorkTaskData();
        HashMap<String, TaskConfig.ReCreateTaskData> reCreateTask;
        TaskConfig.ReCreateTaskData reCreateTaskData;
        Integer value;
        // Any null link in the chain (no task data, no recreate map, no entry for this type)
        // leaves value null and moves the choice on to the local rules.
        if (taskData != null && (reCreateTask = taskData.getRecreateTask()) != null && (reCreateTaskData = reCreateTask.get(type)) != null) {
            value = reCreateTaskData.getCreateAIType();
        } else {
            value = null;
        }
        String createAIType;
        // A configured create type wins over every local rule, including the AI-sound and
        // AI-effect checks; its Integer is sent as its decimal string.
        if (value != null) {
            createAIType = value.toString();
        } else {
            ValmeDexTaskInfo taskInfo2 = valmeDexWorkItem.getTaskInfo();
            // The order matters: a work that is both an AI-sound task and an AI effect gets
            // AI_AUDIO, because the sound check comes first.
            if (taskInfo2 != null && taskInfo2.isAiSoundTask()) {
                createAIType = ValmeDexCreatePageTaskType.AI_AUDIO.getValue();
            } else if (valmeDexWorkItem.isAiEffect()) {
                createAIType = ValmeDexCreatePageTaskType.AI_EFFECT.getValue();
            } else {
                // Standard and HQ variants map to the same create type, and both image-to-image
                // task types map to Img2Img. Worked case: a type matching none of the listed task
                // types, including "", falls through to ImageToVideo.
                createAIType = kotlin.jvm.internal.Intrinsics.areEqual(type, ValmeDexTaskType.IMG_2_VIDEO.getValue()) || kotlin.jvm.internal.Intrinsics.areEqual(type, ValmeDexTaskType.IMG_2_VIDEO_HQ.getValue())
                        ? ValmeDexCreatePageTaskType.ImageToVideo.getValue()
                        : kotlin.jvm.internal.Intrinsics.areEqual(type, ValmeDexTaskType.TXT_2_VIDEO.getValue()) || kotlin.jvm.internal.Intrinsics.areEqual(type, ValmeDexTaskType.TXT_2_VIDEO_HQ.getValue())
                        ? ValmeDexCreatePageTaskType.TextToVideo.getValue()
                        : kotlin.jvm.internal.Intrinsics.areEqual(type, ValmeDexTaskType.IMG_2_IMG.getValue()) || kotlin.jvm.internal.Intrinsics.areEqual(type, ValmeDexTaskType.MULTI_IMA_2_IMG.getValue())
                        ? ValmeDexCreatePageTaskType.Img2Img.getValue()
                        : kotlin.jvm.internal.Intrinsics.areEqual(type, ValmeDexTaskType.TXT_2_IMG.getValue())
                        ? ValmeDexCreatePageTaskType.TextToImage.getValue()
                        : kotlin.jvm.internal.Intrinsics.areEqual(type, ValmeDexTaskType.MULTI_MODAL_VIDEO_EDIT.getValue())
                        ? ValmeDexCreatePageTaskType.MULTI_MODEL.getValue()
                        : kotlin.jvm.internal.Intrinsics.areEqual(type, ValmeDexTaskType.VIDEO_LIP_SYNC.getValue())
                        ? ValmeDexCreatePageTaskType.LIP_SYNC.getValue()
                        : kotlin.jvm.internal.Intrinsics.areEqual(type, ValmeDexTaskType.AI_DIGITALHUMAN.getValue())
                        ? ValmeDexCreatePageTaskType.IMAGE_TO_DIGITAL_HUMAN.getValue()
                        : kotlin.jvm.internal.Intrinsics.areEqual(type, ValmeDexTaskType.MOTION_CONTROL_IMG2VIDEO.getValue())
                        ? ValmeDexCreatePageTaskType.MOVEMENT_CONTROL.getValue()
                        : kotlin.jvm.internal.Intrinsics.areEqual(type, ValmeDexTaskType.OMNI_VIDEO.getValue())
                        ? ValmeDexCreatePageTaskType.OMNI_VIDEO.getValue()
                        : kotlin.jvm.internal.Intrinsics.areEqual(type, ValmeDexTaskType.OMNI_IMAGE.getValue())
                        ? ValmeDexCreatePageTaskType.OMNI_IMAGE.getValue()
                        : ValmeDexCreatePageTaskType.ImageToVideo.getValue();
            }
        }
        // The caller's params are copied so the taskInfoType entry is added to a private map and
        // the caller's map is left as it was.
        HashMap hashMap = new HashMap();
        hashMap.putAll(map);
        // Example: with type "abc" the launched params gain taskInfoType=abc on top of the
        // caller's entries; with "" the key is not written at all.
        if (type.length() > 0) {
            hashMap.put("taskInfoType", type);
        }
        // useRnCreatePage is false and assetId is "", so launchCreatePage takes the builder path
        // and leaves assetId out of the params.
        launchCreatePage(context, createAIType, valmeDexCreatePageSource, valmeDexWorkItem, hashMap, false, "", entrance, submitExtraJsonStr, entrySource);
    }

    /**
     * Builds the full parameter map for the create page and opens it. Computed keys go in first
     * and the caller's params are merged in afterwards, so a caller entry replaces a computed one
     * with the same key; on the non-RN path pushOrientation is then forced to "default". The
     * bundle is the special-effect type for AI_EFFECT and the create type for everything else.
     */
    public final void launchCreatePage(@NotNull Context context, @Nullable String taskType, @NotNull ValmeDexCreatePageSource valmeDexCreatePageSource, @Nullable ValmeDexWorkItem valmeDexWorkItem, @NotNull Map<String, String> map, boolean useRnCreatePage, @NotNull String assetId, @Nullable String entrance, @Nullable String submitExtraJsonStr, @Nullable String entrySource) {
        if (PatchProxy.isSupport(ValmeDexPageJumper.class) && PatchProxy.applyVoid(new Object[]{context, taskType, valmeDexCreatePageSource, valmeDexWorkItem, map, Boolean.valueOf(useRnCreatePage), assetId, entrance, submitExtraJsonStr, entrySource}, this, ValmeDexPageJumper.class, "1")) {
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(valmeDexCreatePageSource, "source");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(map, "params");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(assetId, "assetId");
        HashMap hashMap = new HashMap();
        ValmeDexCreatePageTaskType aiEffect = ValmeDexCreatePageTaskType.AI_EFFECT;
        // AI-effect pages get three presentation keys; on the non-RN path pushOrientation is later
        // overwritten with "default" anyway.
        if (kotlin.jvm.internal.Intrinsics.areEqual(taskType, aiEffect.getValue())) {
            hashMap.put("isPresent", "1");
            hashMap.put("pushOrientation", "vertical");
            hashMap.put("isFromCurrentNavi", "1");
        }
        if (valmeDexWorkItem != null) {
            hashMap.put("workId", String.valueOf(valmeDexWorkItem.getWorkId()));
            ValmeDexTaskInfo taskInfo = valmeDexWorkItem.getTaskInfo();
            if (taskInfo != null) {
                // The task info goes as JSON and is passed through UrlEncoder.encode before being
                // stored under taskInfoStr, unlike openOmniEditPreview, which stores the raw JSON.
                String json = JsonSerializer.INSTANCE.toJson(taskInfo);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
                hashMap.put("taskInfoStr", UrlEncoder.encode(json));
            }
        }
        // Empty or whitespace-only asset ids are left out, so the "" default from the helpers adds
        // no assetId key.
        if (!kotlin.text.StringsKt.isBlank(assetId)) {
            hashMap.put("assetId", assetId);
        }
        hashMap.put("source", valmeDexCreatePageSource.getValue());
        if (entrance != null) {
            hashMap.put("entrance", entrance);
        }
        if (taskType != null) {
            hashMap.put("task_type", taskType);
        }
        if (submitExtraJsonStr != null) {
            hashMap.put("submitExtraJsonStr", submitExtraJsonStr);
        }
        if (entrySource != null) {
            hashMap.put("entry_source", entrySource);
        }
        String name = ValmeDexTypes.CreateType.instance.getName();
        if (kotlin.jvm.internal.Intrinsics.areEqual(taskType, aiEffect.getValue())) {
            name = ValmeDexTypes.SpecialEffectType.instance.getName();
        }
        // Merged after all computed keys, so caller values replace source, task_type, workId and
        // the others on key collisions.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            hashMap.put(entry.getKey(), entry.getValue());
        }
        // Two launch paths: the RN create page launcher with the map as is, or a hand-built launch
        // model with fixed styling and animations.
        if (useRnCreatePage) {
            KwaiRnLauncher.openCreateRnPage(context, name, "main", hashMap);
        } else {
            // Written after the merge, so this value replaces any pushOrientation the caller or
            // the AI-effect branch put in the map.
            hashMap.put("pushOrientation", "default");
            // This gate is keyed to the launcher class; when it reports handled, neither the
            // builder nor either activity launch below runs.
            if (!PatchProxy.applyVoidFourRefs(context, name, "main", hashMap, null, KwaiRnLauncher.class, "4")) {
                // Fixed launch styling: theme "3", enter/exit animation resources, openExit 0, a
                // dark background colour and no loading view; addParams then adds the whole
                // parameter map to the builder.
                KrnLaunchModel.Builder builder = new KrnLaunchModel.Builder();
                builder.setBundleId(name);
                builder.setComponentName("main");
                builder.putString("themeStyle", "3");
                builder.putInt("in", R.anim.page_jumper_launch_create_page_2);
                builder.putInt("out", R.anim.video_clip_view_stub2_exit);
                builder.putInt("startExit", R.anim.page_jumper_launch_create_page);
                builder.putInt("openExit", 0);
                builder.putString("bgColor", "#111214");
                builder.putBoolean("enableLoading", false);
                KwaiRnLauncher.addParams(builder, hashMap);
                KrnLaunchModel launchModel = builder.build();
                // The omni create page opens natively when the switch is on
                if (FeatureFlags.instance.isOmniNativeEnabled() && StringUtils.isSame(launchModel.getBundleId(), ValmeDexTypes.instance.typeName()) && StringUtils.isSame(launchModel.getComponentName(), "main")) {
                    // The flag is written into the built model's launch options before the native
                    // activity starts, so it travels with the model; the bundle and component both
                    // have to match, otherwise the generic activity launch runs.
                    launchModel.getLaunchOptions().putString("kl_feat_omni_native_enable", "1");
                    ValmeDexCreateRnActivity.Companion.start(context, launchModel);
                } else {
                    KwaiRnActivity.launch(context, launchModel);
                }
            }
        }
        // For AI effects, once the page has been started, the "rt" bundle is preloaded as a
        // foreground preload unless the BundleVersionUtils gate reports the call handled.
        if (kotlin.jvm.internal.Intrinsics.areEqual(taskType, ValmeDexCreatePageTaskType.AI_EFFECT.getValue())) {
            BundleVersionUtils bundleVersionUtils = BundleVersionUtils.INSTANCE;
            Objects.requireNonNull(bundleVersionUtils);
            if (!PatchProxy.applyVoidBoolean(BundleVersionUtils.class, "7", bundleVersionUtils, true)) {
                BundleManager.instance.preload("rt", true, KopPreloadSource.FOREGROUND);
            }
        }
    }

    /**
     * Opens the create bundle's albumPreview component as a vertically pushed, presented page. The
     * item id, resource type and a localized preview-button label are always sent; remote url and
     * local file path are added only when non-null.
     */
    public final void openAlbumPreview(@NotNull Context context, @NotNull String resourceType, @NotNull String itemId, @Nullable String remoteUrl, @Nullable String localFilePath) {
        if (PatchProxy.isSupport(ValmeDexPageJumper.class) && PatchProxy.applyVoid(new Object[]{context, resourceType, itemId, remoteUrl, localFilePath}, this, ValmeDexPageJumper.class, "105")) {
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resourceType, "resourceType");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemId, "itemId");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("isPresent", "1");
        hashMap.put("pushOrientation", "vertical");
        hashMap.put("isFromCurrentNavi", "1");
        hashMap.put("itemId", itemId);
        hashMap.put("resourceType", resourceType);
        hashMap.put("previewButtonText", ResourceUtils.getString(R.string.page_jumper_open_album_preview));
        if (remoteUrl != null) {
            hashMap.put("remoteUrl", remoteUrl);
        }
        if (localFilePath != null) {
            hashMap.put("localFilePath", localFilePath);
        }
        KwaiRnLauncher.openCreateRnPage(context, ValmeDexTypes.CreateType.instance.getName(), "albumPreview", hashMap);
    }

    /**
     * Returns the base unchanged when no pairs are given; otherwise appends "?" and the pairs,
     * each rendered by KeyValueFormatter and joined with "&", with no prefix, suffix or truncation
     * since the limit is -1. Any non-sentinel PatchProxy result is returned in place of this work.
     */
    public final String buildUriWithParams(String baseUri, kotlin.Pair... pairs) {
        Object applyTwoRefs = PatchProxy.applyTwoRefs(baseUri, pairs, this, ValmeDexPageJumper.class, "102");
        if (applyTwoRefs != PatchProxyResult.class) {
            return (String) applyTwoRefs;
        }
        if (pairs.length == 0) {
            return baseUri;
        }
        return baseUri + "?" + kotlin.collections.ArraysKt.joinToString(pairs, "&", "", "", -1, "...", KeyValueFormatter.INSTANCE);
    }

    /**
     * Opens a bottom-sheet route for the asset filter board. Fixed keys go in first and the
     * caller's params are merged over them, so callers can replace any of them, including bundleId
     * or componentName. The merged map becomes pairs, and four bottom-sheet options are appended
     * after them; HashMap iteration order decides the order of the merged pairs in the query.
     */
    public final void openAssetFilterBoard(@NotNull Context context, @NotNull Map<String, String> map, @NotNull String enterType) {
        if (PatchProxy.applyVoidThreeRefs(context, map, enterType, this, ValmeDexPageJumper.class, "106")) {
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(map, "params");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(enterType, "enterType");
        HashMap hashMap = new HashMap();
        hashMap.put("isPresent", "1");
        hashMap.put("bundleId", ValmeDexTypes.CreateType.instance.getName());
        hashMap.put("componentName", "assetFilterParametreBoard");
        hashMap.put("pushOrientation", "vertical");
        hashMap.put("isFromCurrentNavi", "1");
        hashMap.put("height", "1.0h");
        hashMap.put("enterType", enterType);
        hashMap.putAll(map);
        // Capacity 5 is one spread of map pairs plus the four single pairs added after it.
        SpreadBuilder spreadBuilder = new SpreadBuilder(5);
        spreadBuilder.addSpread(MapsKt.toList(hashMap).toArray(new kotlin.Pair[0]));
        spreadBuilder.add(TuplesKt.to("useBottomSheetV2", 1));
        spreadBuilder.add(TuplesKt.to("bgColor", "%2523000000"));
        spreadBuilder.add(TuplesKt.to("useActivity", 1));
        spreadBuilder.add(TuplesKt.to("bottomNavigationBarColor", "%2326282C"));
        KrouterDispatcher.route(RouteRequest.fromUri(context, buildUriWithParams("valmedex://kds/react/bottom_sheet", (kotlin.Pair[]) spreadBuilder.toArray(new kotlin.Pair[spreadBuilder.size()]))), null);
    }

    /**
     * Brings the existing home activity back to the top instead of stacking a new one, then posts
     * a main-page event that selects the assets page with the material sub-page and the caller's
     * refresh flag.
     */
    public final void openAssetsPage(@NotNull Context context, boolean needRefresh) {
        if (PatchProxy.applyVoidObjectBoolean(ValmeDexPageJumper.class, "22", this, context, needRefresh)) {
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent(context, ValmeDexHomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
        ValmeDexMainPageEvent valmeDexMainPageEvent = new ValmeDexMainPageEvent(ValmeDexMainPageEvent.PageType.ASSETS);
        ValmeDexAssetPageEvent valmeDexAssetPageEvent = new ValmeDexAssetPageEvent();
        ValmeDexAssetPageEvent.PageType pageType = ValmeDexAssetPageEvent.PageType.MATERIAL;
        // When this gate reports the call handled, pageType is not assigned here; needRefresh is
        // set either way.
        if (!PatchProxy.applyVoidOneRefs(pageType, valmeDexAssetPageEvent, ValmeDexAssetPageEvent.class, "2")) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pageType, "<set-?>");
            valmeDexAssetPageEvent.pageType = pageType;
        }
        valmeDexAssetPageEvent.needRefresh = needRefresh;
        valmeDexMainPageEvent.setSubPageEvent(valmeDexAssetPageEvent);
        RxBus.INSTANCE.post(valmeDexMainPageEvent);
    }

    /**
     * Opens the relationship bundle's attention component with the tab index as a string and
     * showNotify set to "true".
     */
    public final void openAttention(@NotNull Context context, int currentTab) {
        if (PatchProxy.applyVoidObjectInt(ValmeDexPageJumper.class, "10", this, context, currentTab)) {
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        String name = ValmeDexTypes.RelationshipType.name;
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("currentTab", String.valueOf(currentTab));
        hashMap.put("showNotify", "true");
        KwaiRnLauncher.openRnPage(context, name, "attention", hashMap);
    }

    /**
     * The content type, source URL and opacity travel together in a single BackgroundEvent extra.
     */
    public final void openBackgroundTask(@NotNull Context context, @NotNull String sourceUrl, double opacity, @NotNull String contentType, @NotNull BackgroundTaskType backgroundTaskType) {
        if (PatchProxy.isSupport(ValmeDexPageJumper.class) && PatchProxy.applyVoid(new Object[]{context, sourceUrl, Double.valueOf(opacity), contentType, backgroundTaskType}, this, ValmeDexPageJumper.class, "68")) {
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sourceUrl, "sourceUrl");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentType, "contentType");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(backgroundTaskType, "tasktype");
        // The event is posted before the activity starts.
        RxBus.INSTANCE.post(new ValmedexJumpBackgroundEvent(1));
        Intent intent = new Intent(context, ValmeDexSingleBackgroundActivity.class);
        // On Android an Application context has no task to join, so a new-task flag is required
        // for the start to succeed; Activity contexts launch into their own task.
        if (context instanceof Application) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("background_model", new BackgroundEvent(sourceUrl, opacity, contentType));
        intent.putExtra("task_type", backgroundTaskType.getType());
        context.startActivity(intent);
    }

    public final void openEntryPage(@NotNull Context context) {
        if (PatchProxy.applyVoidOneRefs(context, this, ValmeDexPageJumper.class, "14")) {
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // Mask 4 tells the helper to replace the null source with "", so this entry point records
        // "" as the recharge source.
        openVipRechargeWithParams$default(this, context, MapsKt.mapOf(TuplesKt.to("entry_point", "2")), null, 4, null);
    }

    public final void openExtendVideo(@NotNull Context context, @NotNull String workId) {
        if (PatchProxy.applyVoidTwoRefs(context, workId, this, ValmeDexPageJumper.class, "9")) {
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(workId, "workId");
        // Opens the create bundle's extendVideo component with only the work id as a parameter.
        String name = ValmeDexTypes.CreateType.instance.getName();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("workId", workId);
        KwaiRnLauncher.openCreateRnPage(context, name, "extendVideo", hashMap);
    }

    public final void openFeedDetail(@NotNull Context context, @Nullable String creativeId, @Nullable String creativeType) {
        if (PatchProxy.applyVoidThreeRefs(context, creativeId, creativeType, this, ValmeDexPageJumper.class, "54")) {
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // String concatenation writes a null creative id or type as the text "null", and neither
        // value is URL-encoded.
        String idPart = "creative_id=" + creativeId + "&";
        String typePart = "creative_type=" + creativeType;
        String uri = "valmedex://feed?" + idPart + typePart;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uri, "toString(...)");
        Intent intent = new Intent(context, ValmeDexHomeFeedActivity.class);
        if (context instanceof Application) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.setData(Uri.parse(uri));
        context.startActivity(intent);
    }

    /**
     * Builds a route to the historyWorks component, adding a query key for each export option that
     * is set. Strings are added only when non-empty and numbers only when greater than zero, none
     * of them URL-encoded. Worked case: empty tag list, scope "video", every other string empty
     * and both numbers 0 gives the base URI followed only by "&contentType=video".
     */
    public final void openHistoryWorks(@NotNull Context context, @NotNull ExportOptions exportOptions) {
        String tagListParam;
        if (PatchProxy.applyVoidTwoRefs(context, exportOptions, this, ValmeDexPageJumper.class, "23")) {
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exportOptions, "params");
        String base = "valmedex://krn?isPresent=1&pushOrientation=vertical&isFromCurrentNavi=1&bundleId=" + ValmeDexTypes.instance.typeName() + "&componentName=historyWorks&themeStyle=3&bgColor=%23000000";
        if (!exportOptions.getTagList().isEmpty()) {
            // The tag list is written in its toString() form.
            tagListParam = "&showTabList=" + exportOptions.getTagList();
        } else {
            tagListParam = "";
        }
        String uri = base + tagListParam;
        String scope = exportOptions.getScope();
        String from = null;
        if (!(scope.length() > 0)) {
            scope = null;
        }
        if (scope != null) {
            uri = uri + "&contentType=" + scope;
        }
        String title = exportOptions.getTitle();
        if (!(title.length() > 0)) {
            title = null;
        }
        if (title != null) {
            uri = uri + "&previewButtonText=" + title;
        }
        // Page index goes under minimumVideoAssetDuration and durationMs under
        // maximumVideoAssetDuration; a value of 0 leaves the key out.
        if (exportOptions.getPageIndex() > 0) {
            uri = uri + "&minimumVideoAssetDuration=" + exportOptions.getPageIndex();
        }
        if (exportOptions.getDurationMs() > 0L) {
            uri = uri + "&maximumVideoAssetDuration=" + exportOptions.getDurationMs();
        }
        // Subtitle and source fill the two duration-tip keys, and description fills from.
        String subtitle = exportOptions.getSubtitle();
        if (!(subtitle.length() > 0)) {
            subtitle = null;
        }
        if (subtitle != null) {
            uri = uri + "&minimumVideoAssetDurationTip=" + subtitle;
        }
        String source = exportOptions.getSource();
        if (!(source.length() > 0)) {
            source = null;
        }
        if (source != null) {
            uri = uri + "&maximumVideoAssetDurationTip=" + source;
        }
        String description = exportOptions.getDescription();
        if (description.length() > 0) {
            from = description;
        }
        if (from != null) {
            uri = uri + "&from=" + from;
        }
        KrouterDispatcher.route(RouteRequest.fromUri(context, uri), null);
    }

    /**
     * Brings the existing home activity back to the top and posts a main-page event built with no
     * arguments.
     */
    public final void openHomeClearTop(@NotNull Context context) {
        if (PatchProxy.applyVoidOneRefs(context, this, ValmeDexPageJumper.class, "27")) {
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent(context, ValmeDexHomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
        RxBus.INSTANCE.post(new ValmeDexMainPageEvent());
    }

    /**
     * Opens the home feed sharing a view model identified by key and class. A fast repeat click
     * returns without launching anything. The Class object is put into the intent as a
     * Serializable extra, and the shrink animation is used only when it is requested and a source
     * view exists.
     */
    public final void openHomeFeedWithViewModel(@NotNull Context context, @NotNull String viewModelKey, @NotNull Class<?> clazz, @NotNull String from, @Nullable View view, boolean useShrinkAnimation, @NotNull String sessionId, int placeHolderSize) {
        if (PatchProxy.isSupport(ValmeDexPageJumper.class) && PatchProxy.applyVoid(new Object[]{context, viewModelKey, clazz, from, view, Boolean.valueOf(useShrinkAnimation), sessionId, Integer.valueOf(placeHolderSize)}, this, ValmeDexPageJumper.class, "31")) {
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModelKey, "viewModelKey");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clazz, "clazz");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(from, "from");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        if (ClickDebouncer.isFastClick()) {
            return;
        }
        Intent intent = new Intent(context, ValmeDexHomeFeedActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("shared_view_model", viewModelKey);
        intent.putExtra("shared_view_model_class", clazz);
        intent.putExtra("from_type", from);
        intent.putExtra("entry_session_id", sessionId);
        intent.putExtra("place_holder_size", placeHolderSize);
        if (useShrinkAnimation && view != null) {
            startShrinkAnimation(context, intent, view);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Presented, vertically pushed launch of the create bundle's identityCreate component; the
     * activity is the launch context.
     */
    public final void openIdentityCreate(@NotNull Activity activity) {
        if (PatchProxy.applyVoidOneRefs(activity, this, ValmeDexPageJumper.class, "91")) {
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "context");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("isPresent", "1");
        hashMap.put("pushOrientation", "vertical");
        hashMap.put("isFromCurrentNavi", "1");
        KwaiRnLauncher.openCreateRnPage(activity, ValmeDexTypes.CreateType.instance.getName(), "identityCreate", hashMap);
    }

    public final void openInviteMain(@NotNull Context context) {
        if (PatchProxy.applyVoidOneRefs(context, this, ValmeDexPageJumper.class, "80")) {
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // Routes to the payment bundle's inviteMain component as a full page (isPresent=0) with
        // gesture back enabled and without fitting system windows.
        KrouterDispatcher.route(RouteRequest.fromUri(context, "kwai://kds/react?enableLoading=0&themeStyle=3&bundleId=" + ValmeDexTypes.PaymentType.instance.getName() + "&componentName=inviteMain&bgColor=%230e0f0f&isPresent=0&openGestureBack=1&fitsSystemWindows=0"), null);
    }

    public final void openMainBottomSheet(@NotNull Context context) {
        if (PatchProxy.applyVoidOneRefs(context, this, ValmeDexPageJumper.class, "21")) {
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // Half-screen bottom sheet for the payment bundle's main component at 0.617 of the height,
        // with an empty clickId.
        KrouterDispatcher.route(RouteRequest.fromUri(context, "kwai://kds/react/bottom_sheet?useBottomSheetV2=1&halfScreen=1&bundleId=" + ValmeDexTypes.PaymentType.instance.getName() + "&componentName=main&height=0.617&bottomNavigationBarColor=%23020202&bgColor=%23020202&clickId="), null);
    }

    /**
     * Does nothing unless the task info exists and is an omni task. Otherwise opens the create
     * bundle's omniEditPreview with the task info as unencoded JSON and the clicked index under
     * the key clickedCount.
     */
    public final void openOmniEditPreview(@NotNull Activity activity, @Nullable ValmeDexTaskInfo valmeDexTaskInfo, @NotNull String clickedIndex) {
        if (PatchProxy.applyVoidThreeRefs(activity, valmeDexTaskInfo, clickedIndex, this, ValmeDexPageJumper.class, "99")) {
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickedIndex, "clickedIndex");
        if (valmeDexTaskInfo == null || !valmeDexTaskInfo.isOmniTask()) {
            return;
        }
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("isPresent", "1");
        hashMap.put("pushOrientation", "vertical");
        hashMap.put("isFromCurrentNavi", "1");
        hashMap.put("taskInfoString", JsonSerializer.INSTANCE.toJson(valmeDexTaskInfo));
        hashMap.put("clickedCount", clickedIndex);
        KwaiRnLauncher.openCreateRnPage(activity, ValmeDexTypes.CreateType.instance.getName(), "omniEditPreview", hashMap);
    }

    /**
     * Passes the id, title and status as extras; no new-task flag is added, so the context must be
     * an Activity.
     */
    public final void openOperationsPage(@NotNull Context context, @NotNull String activityId, @NotNull String title, @NotNull String status) {
        if (PatchProxy.applyVoidFourRefs(context, activityId, title, status, this, ValmeDexPageJumper.class, "93")) {
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activityId, "activityId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(status, "status");
        Intent intent = new Intent(context, ValmeDexOperationsLandingPageActivity.class);
        intent.putExtra("operations_activity_id", activityId);
        intent.putExtra("operations_activity_title", title);
        intent.putExtra("operations_activity_status", status);
        context.startActivity(intent);
    }

    /**
     * When the user is logged in and the id is their own, opens the single-fragment host with the
     * "my" fragment; otherwise opens the single-page host with the personal page component. Both
     * intents get FLAG_ACTIVITY_NEW_TASK and edge-to-edge. The other user's page keys its shared
     * view model by the context's hash, e.g. hashCode 12345 gives
     * "personal_page_publish_model12345" with index 12345.
     */
    public final void openPersonalPage(@NotNull Context context, @NotNull String userId, @Nullable Intent intent) {
        Intent intent2;
        if (PatchProxy.applyVoidThreeRefs(context, userId, intent, this, ValmeDexPageJumper.class, "71")) {
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userId, "userId");
        if (QCurrentUser.ME.isLogined() && kotlin.jvm.internal.Intrinsics.areEqual(userId, QCurrentUser.ME.getId())) {
            Intent intent3 = new Intent(context, ValmeDexSingleFragmentActivity.class);
            intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent3.putExtra("fragment", ValmeDexMyFragment.class);
            intent2 = intent3.putExtra("edge2edge", true);
        } else {
            Intent intent4 = new Intent(context, ValmeDexSinglePageActivity.class);
            intent4.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            int hashCode = context.hashCode();
            intent4.putExtra("shared_view_model", "personal_page_publish_model" + hashCode);
            intent4.putExtra("index", hashCode);
            intent4.putExtra("edge2edge", true);
            intent2 = intent4.putExtra("component_page", ValmeDexPersonalPage.class);
        }
        kotlin.jvm.internal.Intrinsics.checkNotNull(intent2);
        // Data and extras are copied from the given intent first, and user_id is written after
        // them, so it replaces any user_id that came with the copied extras.
        if (intent != null) {
            intent2.setData(intent.getData());
            intent2.putExtras(intent);
        }
        intent2.putExtra("user_id", userId);
        context.startActivity(intent2);
    }

    public final void openProfile(@NotNull Context context) {
        if (PatchProxy.applyVoidOneRefs(context, this, ValmeDexPageJumper.class, "50")) {
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        HashMap<String, String> hashMap = new HashMap<>();
        // Opens the settings bundle's profile component with an empty parameter map.
        KwaiRnLauncher.openRnPage(context, ValmeDexTypes.SettingsType.name, "profile", hashMap);
    }

    public final void openTaskCenter(@NotNull Context context) {
        if (PatchProxy.applyVoidOneRefs(context, this, ValmeDexPageJumper.class, "90")) {
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // Full-page route to the relationship bundle's taskCenter component with loading disabled.
        KrouterDispatcher.route(RouteRequest.fromUri(context, "kwai://kds/react?enableLoading=0&themeStyle=3&bundleId=" + ValmeDexTypes.RelationshipType.name + "&componentName=taskCenter&bgColor=%23000000&isPresent=0"), null);
    }

    /**
     * Runs only when context, work id and work item are all non-null; otherwise it returns
     * silently. The item is passed as JSON, and null activity id or title become "".
     */
    public final void openTemplate(@Nullable Context context, @Nullable String workId, @Nullable ValmeDexWorkItem valmeDexWorkItem, @Nullable String activityId, @Nullable String activityTitle) {
        if (PatchProxy.isSupport(ValmeDexPageJumper.class) && PatchProxy.applyVoid(new Object[]{context, workId, valmeDexWorkItem, activityId, activityTitle}, this, ValmeDexPageJumper.class, "77")) {
            return;
        }
        if (context != null && workId != null && valmeDexWorkItem != null) {
            Intent intent = new Intent(context, ValmeDexTemplateActivity.class);
            intent.putExtra("work_id", workId);
            intent.putExtra("valmedex_work_data", JsonSerializer.INSTANCE.toJson(valmeDexWorkItem));
            intent.putExtra("operations_activity_id", activityId == null ? "" : activityId);
            intent.putExtra("operations_activity_title", activityTitle == null ? "" : activityTitle);
            context.startActivity(intent);
        }
    }

    public final void openUri(@NotNull Context context, @NotNull String uriStr) {
        if (PatchProxy.applyVoidTwoRefs(context, uriStr, this, ValmeDexPageJumper.class, "17")) {
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uriStr, "uriStr");
        // Routes the string as given, with no encoding or checks beyond the null check.
        KrouterDispatcher.route(RouteRequest.fromUri(context, uriStr), null);
    }

    /**
     * Reuses and changes the caller's map when one is given, adding clickId=""; a null map is
     * replaced by a new one. The bundle id is PatchProxy's non-sentinel result when there is one,
     * otherwise the payment type name.
     */
    public final void openVipRecharge(@NotNull Context context, @Nullable HashMap<String, String> hashMap) {
        if (PatchProxy.applyVoidTwoRefs(context, hashMap, this, ValmeDexPageJumper.class, "11")) {
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        rechargeSource = null;
        HashMap<String, String> hashMap2 = new HashMap<>();
        if (hashMap != null) {
            hashMap2 = hashMap;
        }
        hashMap2.put("clickId", "");
        ValmeDexTypes valmeDexTypes = ValmeDexTypes.instance;
        Objects.requireNonNull(valmeDexTypes);
        Object bundleId = PatchProxy.apply(valmeDexTypes, ValmeDexTypes.class, "2");
        KwaiRnLauncher.openRnPage(context, bundleId != PatchProxyResult.class ? (String) bundleId : ValmeDexTypes.PaymentType.instance.getName(), "vipRecharge", hashMap2);
    }

    /**
     * Opens the recharge bottom sheet and records the source in rechargeSource. Each map entry is
     * appended as "&key=value" with the key raw and the value passed through UrlEncoder.encode;
     * for example {entry_point: "2"} appends "&entry_point=" plus the encoded "2". An empty map
     * leaves the base URI unchanged.
     */
    public final void openVipRechargeWithParams(@NotNull Context context, @NotNull Map<String, String> map, @Nullable String source) {
        if (PatchProxy.applyVoidThreeRefs(context, map, source, this, ValmeDexPageJumper.class, "15")) {
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(map, "params");
        rechargeSource = source;
        String name = ValmeDexTypes.PaymentType.instance.getName();
        String uri = "kwai://kds/react/bottom_sheet?useBottomSheetV2=1&halfScreen=1&bundleId=" + name + "&componentName=vipRecharge&height=635&bottomNavigationBarColor=%23222329&bgColor=%23222329&maskOpacity=0.8&clickId=";
        if (!map.isEmpty()) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                uri = uri + "&" + entry.getKey() + "=" + UrlEncoder.encode(entry.getValue());
            }
        }
        KrouterDispatcher.route(RouteRequest.fromUri(context, uri), null);
    }

    /**
     * Opens the single watch page. The cover url and SHRINK_ID (0 by default) are always sent;
     * video url, mask url and mask colour only when non-null, and is_asset_resource only when
     * true. A source view switches to the shrink-animation launch.
     */
    public final void openWatch(@NotNull Context context, @NotNull String imageUrl, @Nullable String videoUrl, @Nullable View view, int shrinkId, @Nullable String maskUrl, @Nullable Integer maskColor, boolean isAssetResource) {
        if (PatchProxy.isSupport(ValmeDexPageJumper.class) && PatchProxy.applyVoid(new Object[]{context, imageUrl, videoUrl, view, Integer.valueOf(shrinkId), maskUrl, maskColor, Boolean.valueOf(isAssetResource)}, this, ValmeDexPageJumper.class, "66")) {
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intent intent = new Intent(context, ValmeDexSingleWatchActivity.class);
        if (context instanceof Application) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("cover_url", imageUrl);
        if (videoUrl != null) {
            intent.putExtra("video_url", videoUrl);
        }
        intent.putExtra("SHRINK_ID", shrinkId);
        if (maskUrl != null) {
            intent.putExtra("mask_url", maskUrl);
        }
        if (maskColor != null) {
            intent.putExtra("mask_color", maskColor.intValue());
        }
        if (isAssetResource) {
            intent.putExtra("is_asset_resource", isAssetResource);
        }
        if (view != null) {
            startShrinkAnimation(context, intent, view);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * A null context returns without routing. The sheet uses a fixed settings bundle and
     * WatermarkSetting component at 0.783 of the height, built through buildUriWithParams.
     */
    public final void openWatermarkSetting(@Nullable Context context) {
        if (PatchProxy.applyVoidOneRefs(context, this, ValmeDexPageJumper.class, "98") || context == null) {
            return;
        }
        KrouterDispatcher.route(RouteRequest.fromUri(context, buildUriWithParams("valmedex://kds/react/bottom_sheet", TuplesKt.to("bundleId", "ValmeDexSettings"), TuplesKt.to("componentName", "WatermarkSetting"), TuplesKt.to("height", 0.783d), TuplesKt.to("cornerRadius", 16), TuplesKt.to("bgColor", "%231C1D1F"), TuplesKt.to("cornerRadius", 16), TuplesKt.to("useBottomSheetV2", 1), TuplesKt.to("bottomNavigationBarColor", "%231F2124"))), null);
    }

    public final void openWorkBottomSheet(@NotNull Activity activity, @NotNull String workId) {
        if (PatchProxy.applyVoidTwoRefs(activity, workId, this, ValmeDexPageJumper.class, "40")) {
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(workId, "workId");
        // The work id goes into the query unencoded, and the enter and exit animations are both
        // set to "klba".
        String query = "bundleId=" + ValmeDexTypes.ReportsType.instance.getName() + "&componentName=main&height=0.783&cornerRadius=16&workId=" + workId + "&bgColor=%23020202";
        KrouterDispatcher.route(RouteRequest.fromUri(activity, "kwai://kds/react/bottom_sheet?" + query + "&in=klba&out=klba"), null);
    }

    public final void openWorkBottomSheetById(@NotNull Activity activity, long workId) {
        if (PatchProxy.applyVoidObjectLong(ValmeDexPageJumper.class, "39", this, activity, workId)) {
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "context");
        // Converts the numeric id to its decimal string and reuses the string-based bottom sheet.
        openWorkBottomSheet(activity, String.valueOf(workId));
    }

    /**
     * Opens the work detail feed for a result. The listener is meant to receive the outcome under
     * requestCode on both paths.
     */
    public final void openWorkDetail(@NotNull GifshowActivity gifshowActivity, @NotNull String workId, @Nullable ValmeDexWorkItem valmeDexWorkItem, int requestCode, @NotNull String type, @Nullable View view, boolean useShrinkAnimation, @NotNull String fromPage, @Nullable ActivityResultListener listener) {
        if (PatchProxy.isSupport(ValmeDexPageJumper.class) && PatchProxy.applyVoid(new Object[]{gifshowActivity, workId, valmeDexWorkItem, Integer.valueOf(requestCode), type, view, Boolean.valueOf(useShrinkAnimation), fromPage, listener}, this, ValmeDexPageJumper.class, "35")) {
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gifshowActivity, "activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(workId, "workId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fromPage, "fromPage");
        Intent intent = new Intent(gifshowActivity, ValmeDexSingleFragmentActivity.class);
        intent.putExtra("fragment", DalriNorPageFeedFragment.class);
        intent.putExtra("work_id", workId);
        intent.putExtra("valmedex_work_data", valmeDexWorkItem);
        intent.putExtra("edge2edge", true);
        intent.putExtra("type", type);
        intent.putExtra("from_page_name", fromPage);
        // On the scale-up path the request code and listener are written to the activity's
        // callback dispatcher before its host starts the activity for a result with the animation
        // options; otherwise startActivityForCallback does the same bookkeeping without options.
        if (useShrinkAnimation && view != null) {
            intent.putExtra("useShrinkAnimation", true);
            // Scales up from the view's top-left corner over its measured size; unlike
            // startShrinkAnimation, no tablet adjustment is applied here.
            Bundle bundle = androidx.core.app.ActivityOptionsCompat.makeScaleUpAnimation(view, 0, 0, view.getMeasuredWidth(), view.getMeasuredHeight()).toBundle();
            ActivityCallbackDispatcher activityCallbackDispatcher = gifshowActivity.activityCallbackDispatcher;
            activityCallbackDispatcher.requestCode = requestCode;
            activityCallbackDispatcher.pendingCallback = listener;
            activityCallbackDispatcher.host.startActivityForResult(intent, requestCode, bundle);
        } else {
            gifshowActivity.startActivityForCallback(intent, requestCode, listener);
        }
    }

    /**
     * Launches the work editor only through LoginHelper.requireLogin; every argument is final so
     * the Runnable can capture it, and nothing starts until that Runnable is run.
     */
    public final void openWorkEdit(@NotNull final Context context, @NotNull final ValmeDexWorkItem valmeDexWorkItem, @NotNull final ValmeDexImageEditType valmeDexImageEditType, final boolean editAgain, @Nullable final String refererWorkId, @Nullable final String entrance) {
        if (PatchProxy.isSupport(ValmeDexPageJumper.class) && PatchProxy.applyVoid(new Object[]{context, valmeDexWorkItem, valmeDexImageEditType, Boolean.valueOf(editAgain), refererWorkId, entrance}, this, ValmeDexPageJumper.class, "62")) {
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(valmeDexWorkItem, "workItem");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(valmeDexImageEditType, "editMode");
        LoginHelper.INSTANCE.requireLogin(context, new Runnable() {

            @Override
            public final void run() {
                if (PatchProxy.applyVoid(this, getClass(), "1")) {
                    return;
                }
                Intent intent = new Intent(context, ValmeDexWorkEditActivity.class);
                // Same Application-context rule as the other launches: a new task is needed when
                // there is no Activity to launch from.
                if (context instanceof Application) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                // The item is passed as JSON, and task_type comes from the item's creative type
                // rather than from the edit mode.
                intent.putExtra("valmedex_work_data", JsonSerializer.INSTANCE.toJson(valmeDexWorkItem));
                intent.putExtra("image_edit_type", valmeDexImageEditType.getValue());
                intent.putExtra("edit_again", editAgain);
                if (refererWorkId != null) {
                    intent.putExtra("refererWorkId", refererWorkId);
                }
                intent.putExtra("task_type", valmeDexWorkItem.getCreativeType());
                if (entrance != null) {
                    intent.putExtra("entrance", entrance);
                }
                context.startActivity(intent);
            }
        });
    }

    /**
     * Marks the intent for the shrink animation and builds scale-up options from the view's
     * bounds. On tablets with the animation enabled it widens the width and shifts the start X by
     * the difference between the configured source and target widths. Worked case: width 200, x
     * 100, source 1200, target 800 gives ratio 0.5, animWidth 200 + 50 = 250 and animStartX 100 +
     * 400/2 = 300.
     */
    public final void startShrinkAnimation(Context context, Intent intent, View view) {
        if (PatchProxy.applyVoidThreeRefs(context, intent, view, this, ValmeDexPageJumper.class, "53")) {
            return;
        }
        intent.putExtra("useShrinkAnimation", true);
        Bundle bundle = androidx.core.app.ActivityOptionsCompat.makeScaleUpAnimation(view, 0, 0, view.getMeasuredWidth(), view.getMeasuredHeight()).toBundle();
        // With no options bundle the tablet adjustment is skipped and the activity starts with
        // null options.
        if (bundle != null) {
            TabletConfig tabletConfig = TabletConfig.instance;
            Objects.requireNonNull(tabletConfig);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "bundle");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "source");
            if (UpSlideManager.isTablet()) {
                if (TabletConfig.animEnabled) {
                    int[] iArr = new int[2];
                    view.getLocationInWindow(iArr);
                    int measuredWidth = view.getMeasuredWidth();
                    float x = iArr[0];
                    int sourceWidth = TabletConfig.sourceWidth;
                    int targetWidth = TabletConfig.targetWidth;
                    bundle.putInt("android:activity.animWidth", measuredWidth + (int) (x * ((float) (sourceWidth - targetWidth) / targetWidth)));
                    // The width difference is halved with integer division, so an odd difference
                    // such as 401 adds 200.
                    bundle.putInt("android:activity.animStartX", iArr[0] + 0 + ((TabletConfig.sourceWidth - TabletConfig.targetWidth) / 2));
                    bundle.putInt("android:activity.animStartY", iArr[1] + 0);
                }
            }
        }
        // ContextCompat passes the options bundle on to the platform start, including any
        // tablet-adjusted width and start position.
        ContextCompat.startActivity(context, intent, bundle);
    }
}
