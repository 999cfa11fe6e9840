/*
 * Reacts to bundle information changes by logging each change with both the old and the new info.
 * When new info exists, it starts a preload for the bundle-info-updated scene with that info. The
 * framework passed in must be non-null and is kept in jsFramework.
 */
package app.krn.bundle;

import com.kuaishou.krn.bundle.preload.KrnReactRootPreloadManager;
import com.kuaishou.krn.bundle.preload.PreloadHelper;
import com.kuaishou.krn.instance.JsFramework;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import bundle.BundleChangeListener;
import obvilio.ObviLioInfo;
import log.KrnLog;
import kotlin.jvm.internal.Intrinsics;

/**
 * bundle更新监听器.(用于监听bundle更新状况)
 */
public final class BundleUpdateListener implements BundleChangeListener {
    public final JsFramework jsFramework;

    public BundleUpdateListener(@NotNull JsFramework mJsFramework) {
        Intrinsics.checkNotNullParameter(mJsFramework, "mJsFramework");
        this.jsFramework = mJsFramework;
    }

    @Override
    public void onChanged(@Nullable ObviLioInfo oldInfo, @Nullable ObviLioInfo newInfo) {
        KrnLog.e("onBundleInfoUpdate，oldInfo=" + oldInfo + "，newInfo=" + newInfo);
        // A null new info leaves nothing to preload, so the log entry is the only effect.
        if (newInfo == null) {
            return;
        }
        PreloadHelper.preloadScene(KrnReactRootPreloadManager.SceneType.BUNDLE_INFO_UPDATED.name(), newInfo);
    }


}
