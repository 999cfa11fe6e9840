/*
 * Prefetches videos through the shared prefetcher from KSPrefetcherFactory and keeps each queued
 * model under its id in models. prefetch picks an adaptive model when a non-blank manifest is
 * given and the manifest switch is on, and otherwise a plain model for the url; cancel removes one
 * model and clear removes all. Each method first calls PatchProxy and returns at once when that
 * call reports true.
 */
package prefetch;

import com.kwai.framework.preference.ValmeDexSwitchManager;
import com.kwai.robust.PatchProxy;
import com.kwai.video.wayne.extend.prefetcher.AdaptivePrefetchModel;
import com.kwai.video.wayne.extend.prefetcher.BasePrefetchModel;
import com.kwai.video.wayne.extend.prefetcher.KSPrefetcherFactory;
import com.kwai.video.wayne.extend.prefetcher.NomalPrefetchModel;
import com.kwai.video.wayne.player.util.CacheKeyUtil;
import com.velbeno.utility.KLogger;

import java.util.HashMap;
import java.util.Map;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class VideoPrefetcher implements Prefetch {
    @NotNull
    public String tag;
    /**
     * A timeout in milliseconds, 3000 by default, is given to both model kinds; priority is passed
     * only to the plain model.
     */
    public int timeoutMs;
    public int priority;
    @NotNull
    public HashMap<String, BasePrefetchModel> models;

    public VideoPrefetcher() {
        if (PatchProxy.applyVoid(this, VideoPrefetcher.class, "1")) {
            return;
        }
        this.tag = "ValmeDexVideoPrefetch";
        this.timeoutMs = 3000;
        this.priority = 1;
        this.models = new HashMap<>();

    }

    @Override
    public void prefetch(@NotNull String id, @NotNull String url, @NotNull Map<String, ? extends Object> extraInfo) {
        if (PatchProxy.applyVoidThreeRefs(id, url, extraInfo, this, VideoPrefetcher.class, "2")) {
            return;
        }

        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(extraInfo, "extraInfo");
        // A repeated id is ignored even when it comes with a different url or manifest.
        if (models.containsKey(id)) {
            return;
        }
        // The manifest route stays off unless this switch is set, since it defaults to false.
        boolean manifestSwitch = ValmeDexSwitchManager.INSTANCE.getBoolean("kl_video_manifest_open", false);
        // A missing manifest becomes an empty string, not the text "null".
        Object manifestValue = extraInfo.get("key_video_manifest");
        String manifest = manifestValue != null ? String.valueOf(manifestValue) : "";
        Object use4kFlag = extraInfo.get("KEY_USE_MAX_QUALITY");

        Boolean containsFlag = null;
        if (use4kFlag instanceof Boolean) {
            containsFlag = (Boolean) use4kFlag;
        }
        // Only a Boolean true enables the max-quality switch code; a missing value or a value of
        // another type counts as false.
        boolean use4k = containsFlag != null ? containsFlag : false;
        KLogger.f(this.tag, "preDownload id: " + id + " \n url:" + url + " \n manifest:" + manifest + " \n switch: " + manifestSwitch);
        // For example, a manifest with the switch off falls through to the url branch, and a blank
        // manifest with a blank url queues and records nothing, so the same id can be tried again.
        if (StringsKt.isBlank(manifest) ^ true && manifestSwitch) {
            BasePrefetchModel adaptiveNomalModel = new AdaptivePrefetchModel(manifest, id, this.timeoutMs);
            if (use4k) {
                adaptiveNomalModel.setSwitchCode(-101);
            }
            KSPrefetcherFactory.getPrefetcher().addTask(adaptiveNomalModel);
            this.models.put(id, adaptiveNomalModel);
        } else if (!StringsKt.isBlank(url)) {
            NomalPrefetchModel nomalModel = new NomalPrefetchModel(url, CacheKeyUtil.getCacheKey(url, false), id, this.timeoutMs, this.priority);
            KSPrefetcherFactory.getPrefetcher().addTask(nomalModel);
            models.put(id, nomalModel);
        }



    }

    @Override
    public void cancel(@NotNull String id) {
        if (PatchProxy.applyVoidOneRefs(id, this, VideoPrefetcher.class, "3")) {
            return;
        }

        Intrinsics.checkNotNullParameter(id, "id");
        // The model is removed from the map first, and only a model this instance recorded is
        // handed to the shared prefetcher for removal.
        BasePrefetchModel requestModel = this.models.remove(id);
        if (requestModel != null) {
            KSPrefetcherFactory.getPrefetcher().removePrefetchModel(requestModel);
        }
    }

    @Override
    public void clear() {
        if (PatchProxy.applyVoid(this, VideoPrefetcher.class, "4")) {
            return;
        }

        // The map is emptied without handling each model, and removal is left to removeAll on the
        // shared prefetcher.
        this.models.clear();
        KSPrefetcherFactory.getPrefetcher().removeAll();
    }



}
