/*
 * Measures a view through native bridge calls and caches the result. setProperty sends a key and
 * value to the native view, then calls invalidate to mark the cached size stale. measureSize
 * reuses the cached Size2 only when nothing is marked stale and the container width and height
 * match the last call; otherwise it asks the native side and caches the answer. fromCache records
 * which path the last measureSize call took.
 */
package app.pager.props;

import com.kwai.kcmp.core.log.KLog;

import java.util.List;

import app.kcmp.base.Size2;
import app.kcmp.base.ViewLogger;
import bridge.BridgeManager;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public class ShadowRenderer extends ViewLogger {
    @Nullable
    public Size2 cachedSize;
    @Nullable
    public Float height;
    public boolean needsMeasure = true;
    @Nullable
    public Float width;
    public boolean fromCache;

    public ShadowRenderer(@NotNull String pagerId, int pagerIndex, @NotNull String viewName) {
        super(pagerId, pagerIndex, viewName);
    }

    public final boolean isFromCache() {
        return this.fromCache;
    }

    public final void invalidate() {
        // Returns early when the size is already marked stale, so a run of property changes resets
        // the cache only once.
        if (this.needsMeasure) {
            return;
        }
        this.needsMeasure = true;
        this.cachedSize = null;
    }

    public void setProperty(@NotNull String key, @NotNull Object value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        String pagerId = this.pagerId;
        int pagerIndex = this.pagerIndex;
        BridgeManager manager = BridgeManager.INSTANCE;

        manager.callNativeMethod(11, pagerId, pagerIndex, key, value, null, null);

        invalidate();
    }

    @NotNull
    public Size2 measureSize(float containerWidth, float containerHeight) {
        // The boxed Float fields are null before the first measure, so areEqual fails and the
        // native side is asked. Float equality also treats 0.0 and -0.0 as different.
        if (!this.needsMeasure && Intrinsics.areEqual(this.width, containerWidth) && Intrinsics.areEqual(this.height, containerHeight)) {
            Size2 cachedSize = this.cachedSize;
            if (cachedSize != null) {
                this.fromCache = true;
                Intrinsics.checkNotNull(cachedSize);
                return cachedSize;
            }
        }
        this.fromCache = false;
        String pagerId = this.pagerId;
        int pagerIndex = this.pagerIndex;
        BridgeManager manager = BridgeManager.INSTANCE;

        Object callNativeMethod = manager.callNativeMethod(6, pagerId, pagerIndex, Float.valueOf(containerWidth), Float.valueOf(containerHeight), null, null);
        String sizeStr = callNativeMethod == null ? "" : (String)callNativeMethod;
        Size2 size2;
        // An empty or null answer is logged and becomes a 0 by 0 size, which is still cached below
        // like any other result.
        if (sizeStr.length() == 0) {
            KLog.INSTANCE.e("Shadow", "calculateRenderViewSize sizeStr is empty");
            size2 = new Size2(0.0F, 0.0F);
        } else {
            // The native side answers with "width|height"
            List list = StringsKt.split(sizeStr, new String[]{"|"}, false, 0);
            // For example, "120.5|40" gives Size2(120.5, 40). An answer with no "|" or with a
            // non-number throws here, before any cache field changes.
            size2 = new Size2(Float.parseFloat((String)list.get(0)), Float.parseFloat((String)list.get(1)));
        }
        this.needsMeasure = false;
        this.width = Float.valueOf(containerWidth);
        this.height = Float.valueOf(containerHeight);
        this.cachedSize = size2;
        return size2;
    }
}
