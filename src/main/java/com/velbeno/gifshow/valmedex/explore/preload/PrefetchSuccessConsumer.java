/*
 * Handles a successful explore list prefetch for one target. A null response is turned into a
 * failure carrying errorMessage and handed to the manager's onPrefetchFail. Otherwise onSuccess
 * receives the response, a prefetch_success line is logged with the list size and whether the
 * first item is a video, and that first video, when its id is non-empty, is queued on
 * ValmeDexPrefetchManager. The manager's onPrefetchFinished is then called for the target, on this
 * path only.
 */
package com.velbeno.gifshow.valmedex.explore.preload;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;
import com.velbeno.gifshow.valmedex.prefetch.ValmeDexPrefetchManager;
import com.velbeno.utility.KLogger;

import entities.ResourceInfo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.TuplesKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import logging.ExploreListPreloadLogger;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import responses.SkitWorkListResponse;

import io.reactivex.functions.Consumer;

// Handles a prefetched explore list: reports it, logs it and preloads the first item if it is a video.
public final class PrefetchSuccessConsumer<T> implements Consumer {
    /**
     * Used only as the message of the IllegalStateException built when the response is null.
     */
    public final String errorMessage;
    public final int index;
    public final Function2<String, Integer, Unit> onError;
    public final Function1<T, Unit> onSuccess;
    public final int position;
    public final String sessionId;
    public final ValmeDexExploreListPreloadManager.PrefetchTarget target;
    /**
     * tab is used only by the video preload step and its log, while tabName labels the success log
     * and the failure path.
     */
    public final String tab;
    public final String tabName;

    public PrefetchSuccessConsumer(ValmeDexExploreListPreloadManager.PrefetchTarget prefetchTarget, String session, int itemIndex, int itemPosition, String tabTitle, String error, Function2<? super String, ? super Integer, Unit> errorCallback, Function1<? super T, Unit> successCallback, String tabKey) {
        this.target = prefetchTarget;
        this.sessionId = session;
        this.index = itemIndex;
        this.position = itemPosition;
        this.tabName = tabTitle;
        this.errorMessage = error;
        this.onError = (Function2<String, Integer, Unit>) errorCallback;
        this.onSuccess = (Function1<T, Unit>) successCallback;
        this.tab = tabKey;
    }

    @Override
    public final void accept(Object obj) {
        SkitWorkListResponse response = (SkitWorkListResponse) obj;
        if (PatchProxy.applyVoidOneRefs(response, this, PrefetchSuccessConsumer.class, "1")) {
            return;
        }
        // On a null response, onSuccess and onPrefetchFinished are skipped and only the failure
        // path runs.
        if (response == null) {
            ValmeDexExploreListPreloadManager.instance.onPrefetchFail(this.target, this.sessionId, this.index, this.position, this.tabName, new IllegalStateException(this.errorMessage), this.onError);
            return;
        }
        // onSuccess runs before logging and preloading, so it has the response even if a later
        // step throws.
        this.onSuccess.invoke((T) response);
        ValmeDexExploreListPreloadManager valmeDexExploreListPreloadManager = ValmeDexExploreListPreloadManager.instance;
        // Only the first list element is examined: for a list holding a non-video and then a
        // video, the result is null and nothing is preloaded.
        Object patchedVideo = PatchProxy.applyOneRefs(response, valmeDexExploreListPreloadManager, ValmeDexExploreListPreloadManager.class, "15");
        ValmeDexSkitWorkMixData index0Video;
        if (patchedVideo != PatchProxyResult.class) {
            index0Video = (ValmeDexSkitWorkMixData) patchedVideo;
        } else {
            List list = response.getList();
            if (list != null) {
                index0Video = (ValmeDexSkitWorkMixData) CollectionsKt.firstOrNull(list);
                if (index0Video == null || !index0Video.isVideo()) {
                    index0Video = null;
                }
            } else {
                index0Video = null;
            }
        }
        ExploreListPreloadLogger logger = ExploreListPreloadLogger.instance;
        String session = this.sessionId;
        // A missing list is logged as size 0.
        Object patchedSize = PatchProxy.applyOneRefs(response, valmeDexExploreListPreloadManager, ValmeDexExploreListPreloadManager.class, "14");
        int listSize;
        if (patchedSize != PatchProxyResult.class) {
            listSize = ((Number) patchedSize).intValue();
        } else {
            List list = response.getList();
            if (list != null) {
                listSize = list.size();
            } else {
                listSize = 0;
            }
        }
        boolean index0IsVideo = index0Video != null;
        String currentTabName = this.tabName;
        // The default log line is written when the logger class has no PatchProxy support or when
        // PatchProxy declines the four-argument call.
        if (!PatchProxy.isSupport(ExploreListPreloadLogger.class)
                || !PatchProxy.applyVoidFourRefs(session, listSize, index0IsVideo, currentTabName, logger, ExploreListPreloadLogger.class, "1")) {
            Intrinsics.checkNotNullParameter(session, "sessionId");
            Intrinsics.checkNotNullParameter(currentTabName, "tab");
            KLogger.info("ValmeDexExploreListPreload", "event=prefetch_success tab=" + currentTabName + " prefetchSessionId=" + session + " listSize=" + listSize + " index0IsVideo=" + index0IsVideo);
        }
        String tab = this.tab;
        // Preloading is skipped when PatchProxy takes the call or no first video was found; in
        // either case onPrefetchFinished still runs below.
        if (!PatchProxy.applyVoidTwoRefs(index0Video, tab, valmeDexExploreListPreloadManager, ValmeDexExploreListPreloadManager.class, "16") && index0Video != null) {
            String id = index0Video.id();
            // An empty id skips both the preload start log and the prefetch call.
            if (id.length() != 0) {
                String manifestContent = index0Video.manifestContent();
                // A null manifest and a null resource or URL become empty strings, so the prefetch
                // call and its map never receive null for them.
                if (manifestContent == null) {
                    manifestContent = "";
                }
                ResourceInfo resource = index0Video.getResource();
                String url = resource == null ? null : resource.getUrl();
                String videoUrl = url == null ? "" : url;
                if (!PatchProxy.applyVoidTwoRefs(id, tab, logger, ExploreListPreloadLogger.class, "5")) {
                    Intrinsics.checkNotNullParameter(id, "id");
                    Intrinsics.checkNotNullParameter(tab, "tab");
                    KLogger.info("ValmeDexExploreListPreload", "event=video_preload_start tab=" + tab + " id=" + id);
                }
                ValmeDexPrefetchManager prefetchManager = ValmeDexPrefetchManager.Companion.getInstance();
                ValmeDexPrefetchManager.Type type = ValmeDexPrefetchManager.Type.Video;
                ResourceInfo resource2 = index0Video.getResource();
                // The crop width is fixed at 1440, while the origin width is the resource width,
                // or 0 when the video has no resource.
                prefetchManager.prefetch(id, videoUrl, type, MapsKt.mapOf(TuplesKt.to("key_video_manifest", manifestContent), TuplesKt.to("key_crop_width", 1440), TuplesKt.to("key_origin_width", resource2 == null ? 0 : resource2.getWidth())));
            }
        }
        // Reached for every non-null response not taken over by PatchProxy, whether or not a video
        // was preloaded.
        valmeDexExploreListPreloadManager.onPrefetchFinished(this.target);
    }
}
