/*
 * Starts the creation flow for a feed work item, choosing one of three paths from the item's type.
 * Skit items are ignored. Template items trigger a queryCreative request on an IO thread; the
 * result is handled on the main thread by a SkitWorkLauncher, and errors are shown as toasts by
 * ErrorLogAction. All other items, including a null item, go through launchWithSource, which wraps
 * the item in a CreativeLaunchTask and passes it to LoginHelper.requireLogin. When run, the task
 * either opens an edit page for the matching image edit type or creates a task and opens it, using
 * the launcher's track type and social media fields as page parameters.
 */
package com.velbeno.gifshow.valmedex.common;

import android.content.Context;

import kotlin.collections.MapsKt;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedTrackType;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;
import com.velbeno.utility.KLogger;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

import app.valmedex.ValmeDexApiFactory;
import app.bramevio.ErrorMessageConsumer;
import app.bramevio.ValmeDexPageJumper;
import app.bramevio.ValmeDexWorkUtil;
import app.bramevio.LoginHelper;
import app.bramevio.SkitDataConsumer;
import app.bramevio.SkitWorkLauncher;
import valmedex.FeedTrackTypeNameKt;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.insets.AppRatingManager;

import app.toast2.ToastUtil;

public final class CreativeLauncher {

    /**
     * The social media fields take the passed values; when null, the create-page map receives
     * empty strings for them.
     */
    public CreativeLauncher(ValmeDexFeedTrackType trackType, String serviceId, String serviceType, int mask,
            DefaultConstructorMarker marker) {
        this.trackType = trackType;
        this.socialMediaContentId = serviceId;
        this.socialMediaType = serviceType;
    }

    @NotNull
    public final ValmeDexFeedTrackType trackType;
    @Nullable
    public final String socialMediaContentId;
    @Nullable
    public final String socialMediaType;

    /**
     * This Runnable is handed to LoginHelper.requireLogin. It captures the item, launcher, context
     * and source, so routing is decided only when run() executes, not when the task is built.
     */
    public static final class CreativeLaunchTask implements Runnable {
        public final ValmeDexSkitWorkMixData mixData;
        public final CreativeLauncher creativeLauncher;
        public final Context appContext;
        public final String launchSource;

        public CreativeLaunchTask(ValmeDexSkitWorkMixData mixData, CreativeLauncher creativeLauncher, Context appContext, String launchSource) {
            this.mixData = mixData;
            this.creativeLauncher = creativeLauncher;
            this.appContext = appContext;
            this.launchSource = launchSource;
        }

        @Override
        public final void run() {
            if (PatchProxy.applyVoid(this, CreativeLaunchTask.class, "1")) {
                return;
            }
            if (mixData != null) {
                CreativeLauncher creativeLauncher = this.creativeLauncher;
                Object apply = PatchProxy.applyTwoRefs(appContext, mixData, creativeLauncher, CreativeLauncher.class, "5");
                // The launch starts out blocked. It continues only when isRecreateRequired returns
                // true for the task info, or when a hook returns false. The remaining branch shows
                // the template-offline toast instead of launching.
                boolean blocked = true;
                if (apply != PatchProxyResult.class) {
                    blocked = (Boolean) apply;
                } else if (ValmeDexWorkUtil.INSTANCE.isRecreateRequired(mixData.getTaskInfo())) {
                    blocked = false;
                } else {
                    ToastUtil.show(com.velbeno.gifshow.valmedex.feed.R.string.check_network_desc, appContext.getString(com.velbeno.gifshow.valmedex.feed.R.string.template_offline));
                }

                if (!blocked) {
                    ValmeDexTaskInfo taskInfo = mixData.getTaskInfo();
                    // Edit types are tested in a fixed order: partial redraw, then extend image,
                    // then erase paint. A task info flagging several of them opens the first one.
                    // A null task info skips all three and creates a new task.
                    if (taskInfo != null && taskInfo.isPartialRedraw()) {
                        ValmeDexPageJumper.INSTANCE.openWorkEdit(appContext, mixData.toWorkItem(), ValmeDexImageEditType.PartialRedraw, true, mixData.getWorkId(), FeedTrackTypeNameKt.toTrackName(creativeLauncher.getTrackType()));
                    } else {
                        ValmeDexTaskInfo taskInfo2 = mixData.getTaskInfo();
                        if (taskInfo2 != null && taskInfo2.isExtendImage()) {
                            ValmeDexPageJumper.INSTANCE.openWorkEdit(appContext, mixData.toWorkItem(), ValmeDexImageEditType.ExtendImage, true, mixData.getWorkId(), FeedTrackTypeNameKt.toTrackName(creativeLauncher.getTrackType()));
                        } else {
                            ValmeDexTaskInfo taskInfo3 = mixData.getTaskInfo();
                            if (taskInfo3 != null && taskInfo3.isErasePaint()) {
                                ValmeDexPageJumper.INSTANCE.openWorkEdit(appContext, mixData.toWorkItem(), ValmeDexImageEditType.ErasePaint, true, mixData.getWorkId(), FeedTrackTypeNameKt.toTrackName(creativeLauncher.getTrackType()));
                            } else {
                                ValmeDexWorkItem workItem = mixData.toWorkItem();
                                // Builds the create-page parameters: the track name, the card
                                // kind, and both social media fields, with null turned into "".
                                // For HOME_RECO, entry_source is "double_activity_card"; any other
                                // track type gives "single_activity_card".
                                Map map = MapsKt.mapOf(new Pair[]{TuplesKt.to("entrySource", FeedTrackTypeNameKt.toTrackName(creativeLauncher.getTrackType())), TuplesKt.to("entry_source", creativeLauncher.getTrackType() == ValmeDexFeedTrackType.HOME_RECO ? "double_activity_card" : "single_activity_card"), TuplesKt.to("socialMediaContentId", creativeLauncher.socialMediaContentId == null ? "" : creativeLauncher.socialMediaContentId), TuplesKt.to("socialMediaType", creativeLauncher.socialMediaType == null ? "" : creativeLauncher.socialMediaType)});
                                KLogger.debug("springparamstest", "new ui click " + map);
                                // This is a Kotlin default-argument bridge. Mask 64 sets bit 6,
                                // which tells it to use the default for the seventh argument,
                                // passed here as null.
                                ValmeDexPageJumper.createTaskAndOpen$default(ValmeDexPageJumper.INSTANCE, appContext, workItem, ValmeDexCreatePageSource.Feed, map, FeedTrackTypeNameKt.toTrackName(creativeLauncher.getTrackType()), launchSource, null, 64, null);
                            }
                        }
                    }
                }
                // Runs for every non-null item, even when the offline check blocked the launch.
                AppRatingManager.instance.markOneKeyCreateClicked();
            }
        }
    }

    @NotNull
    public final ValmeDexFeedTrackType getTrackType() {
        return this.trackType;
    }

    /**
     * Skit items end here without any action. A null item skips both type checks and reaches
     * launchWithSource.
     */
    public final void open(@NotNull Context context, @Nullable ValmeDexSkitWorkMixData mixData) {
        if (PatchProxy.applyVoidTwoRefs(context, mixData, this, CreativeLauncher.class, "1")) {
            return;
        }

        if (mixData != null && mixData.isSkit()) {
            return;
        }
        if (mixData != null && mixData.isTemplate()) {
            // A template with no referenced work id is queried with an empty id rather than null.
            String templateReferWorkId = mixData.getTemplateReferWorkId();
            if (templateReferWorkId == null) {
                templateReferWorkId = "";
            }
            String typeValue = ValmeDexSkitWorkMixData.Type.WORK.getValue();
            SkitWorkLauncher skitWorkLauncher = new SkitWorkLauncher(context, mixData, this);
            if (PatchProxy.applyVoidFourRefs(templateReferWorkId, typeValue, ErrorLogAction.INSTANCE, skitWorkLauncher, this, CreativeLauncher.class, "2")) {
                return;
            }
            // The request runs on the IO scheduler and its results arrive on the Android main
            // thread. Success goes to SkitDataConsumer, built with the skitWorkLauncher, and
            // failures go to ErrorMessageConsumer, which wraps ErrorLogAction.
            ValmeDexApiFactory.getService().queryCreative(templateReferWorkId, typeValue).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SkitDataConsumer(skitWorkLauncher), new ErrorMessageConsumer(ErrorLogAction.INSTANCE));
            return;
        }

        // Mirrors a Kotlin default-argument call with mask 4. When PatchProxy has no hook for the
        // class, or the hook does not consume the call, launchWithSource runs with a null launch
        // source.
        if (!PatchProxy.isSupport(CreativeLauncher.class)
                || !PatchProxy.applyVoid(new Object[]{this, context, mixData, null, 4, null}, null, CreativeLauncher.class, "4")) {
            launchWithSource(context, mixData, null);
        }
    }

    /**
     * Every non-template launch goes through the login gate. The actual routing is deferred to
     * CreativeLaunchTask.run, passed through requireLogin.
     */
    public final void launchWithSource(Context context, ValmeDexSkitWorkMixData mixData, String launchSource) {
        if (PatchProxy.applyVoidThreeRefs(context, mixData, launchSource, this, CreativeLauncher.class, "3")) {
            return;
        }
        LoginHelper.INSTANCE.requireLogin(context, new CreativeLaunchTask(mixData, this, context, launchSource));
    }
}
