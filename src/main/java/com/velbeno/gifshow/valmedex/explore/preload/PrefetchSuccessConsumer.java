package com.velbeno.gifshow.valmedex.explore.preload;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;
import com.velbeno.gifshow.valmedex.prefetch.ValmeDexPrefetchManager;
import com.velbeno.utility.KLogger;

import entities.ResourceInfo;

import hv2.l_2;
import hv2.p_2;

import iu2.e2_2;
import iu2.k1_2;

import iv2.k0_2;

import java.util.List;

import logging.ExploreListPreloadLogger;

import lu2.a1_2;
import lu2.e0_2;

import responses.SkitWorkListResponse;

import tt2.g_2;

// Handles a prefetched explore list: reports it, logs it and preloads the first item if it is a video.
public final class PrefetchSuccessConsumer<T> implements g_2 {
    public final String errorMessage;
    public final int index;
    public final p_2<String, Integer, e2_2> onError;
    public final l_2<T, e2_2> onSuccess;
    public final int position;
    public final String sessionId;
    public final ValmeDexExploreListPreloadManager.PrefetchTarget target;
    public final String tab;
    public final String tabName;

    public PrefetchSuccessConsumer(ValmeDexExploreListPreloadManager.PrefetchTarget prefetchTarget, String session, int itemIndex, int itemPosition, String tabTitle, String error, p_2<? super String, ? super Integer, e2_2> errorCallback, l_2<? super T, e2_2> successCallback, String tabKey) {
        this.target = prefetchTarget;
        this.sessionId = session;
        this.index = itemIndex;
        this.position = itemPosition;
        this.tabName = tabTitle;
        this.errorMessage = error;
        this.onError = (p_2<String, Integer, e2_2>) errorCallback;
        this.onSuccess = (l_2<T, e2_2>) successCallback;
        this.tab = tabKey;
    }

    @Override
    public final void accept(Object obj) {
        SkitWorkListResponse response = (SkitWorkListResponse) obj;
        if (PatchProxy.applyVoidOneRefs(response, this, PrefetchSuccessConsumer.class, "1")) {
            return;
        }
        // A null response takes the failure path with an IllegalStateException carrying
        // errorMessage; neither onSuccess nor onPrefetchFinished is called.
        if (response == null) {
            ValmeDexExploreListPreloadManager.instance.onPrefetchFail(this.target, this.sessionId, this.index, this.position, this.tabName, new IllegalStateException(this.errorMessage), this.onError);
            return;
        }
        // onSuccess runs before the logging and the video preload below.
        this.onSuccess.invoke((T) response);
        ValmeDexExploreListPreloadManager valmeDexExploreListPreloadManager = ValmeDexExploreListPreloadManager.instance;
        // A non-sentinel PatchProxy result replaces the candidate. Otherwise the candidate is null
        // for a null list or a non-video item.
        Object patchedVideo = PatchProxy.applyOneRefs(response, valmeDexExploreListPreloadManager, ValmeDexExploreListPreloadManager.class, "15");
        ValmeDexSkitWorkMixData index0Video;
        if (patchedVideo != PatchProxyResult.class) {
            index0Video = (ValmeDexSkitWorkMixData) patchedVideo;
        } else {
            List list = response.getList();
            if (list != null) {
                index0Video = (ValmeDexSkitWorkMixData) e0_2.D2(list);
                if (index0Video == null || !index0Video.isVideo()) {
                    index0Video = null;
                }
            } else {
                index0Video = null;
            }
        }
        ExploreListPreloadLogger logger = ExploreListPreloadLogger.instance;
        String session = this.sessionId;
        // The size follows the same pattern, and a null list counts as 0.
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
        // The log line is written unless the logger's patch check is supported and
        // applyVoidFourRefs returns true.
        if (!PatchProxy.isSupport(ExploreListPreloadLogger.class)
                || !PatchProxy.applyVoidFourRefs(session, listSize, index0IsVideo, currentTabName, logger, ExploreListPreloadLogger.class, "1")) {
            k0_2.p(session, "sessionId");
            k0_2.p(currentTabName, "tab");
            KLogger.info("ValmeDexExploreListPreload", "event=prefetch_success tab=" + currentTabName + " prefetchSessionId=" + session + " listSize=" + listSize + " index0IsVideo=" + index0IsVideo);
        }
        String tab = this.tab;
        // The preload runs only when this call returns false and a video candidate exists; an
        // empty id also skips it.
        if (!PatchProxy.applyVoidTwoRefs(index0Video, tab, valmeDexExploreListPreloadManager, ValmeDexExploreListPreloadManager.class, "16") && index0Video != null) {
            String id = index0Video.id();
            if (id.length() != 0) {
                String manifestContent = index0Video.manifestContent();
                if (manifestContent == null) {
                    manifestContent = "";
                }
                ResourceInfo resource = index0Video.getResource();
                String url = resource == null ? null : resource.getUrl();
                String videoUrl = url == null ? "" : url;
                if (!PatchProxy.applyVoidTwoRefs(id, tab, logger, ExploreListPreloadLogger.class, "5")) {
                    k0_2.p(id, "id");
                    k0_2.p(tab, "tab");
                    KLogger.info("ValmeDexExploreListPreload", "event=video_preload_start tab=" + tab + " id=" + id);
                }
                ValmeDexPrefetchManager prefetchManager = ValmeDexPrefetchManager.companion.get();
                ValmeDexPrefetchManager.Type type = ValmeDexPrefetchManager.Type.Video;
                ResourceInfo resource2 = index0Video.getResource();
                // The crop width is fixed at 1440, and the origin width is 0 when the item has no
                // resource. A null manifest or url is sent as an empty string.
                prefetchManager.prefetch(id, videoUrl, type, a1_2.W(k1_2.a("key_video_manifest", manifestContent), k1_2.a("key_crop_width", 1440), k1_2.a("key_origin_width", resource2 == null ? 0 : resource2.getWidth())));
            }
        }
        // This is reached for every non-null response, whether or not a video was preloaded.
        valmeDexExploreListPreloadManager.onPrefetchFinished(this.target);
    }
}
