/*
 * Applies a gray color filter to a page view when the gray config enables it, either for all pages
 * or for pages the config accepts by name. A page's name comes from its TitleProvider title or its
 * class's simple name. Each step logs ENTER, GRAY_START and GRAY_SUCCESS events to an optional
 * listener. The filter paint comes lazily from GrayPaints, which reads this singleton's config and
 * listener.
 */
package app.gray;

import android.graphics.Paint;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.gray2.GrayConfig;
import app.valmedex.callback.GrayLogListener;
import app.valmedex.callback.TitleProvider;
import app.startup2.LogOptFlag;

import com.kwai.library.widget.gray.inter.KwaiGrayLogEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GrayManager {
    /**
     * Static accessor object; getInstance returns the same singleton.
     */
    public static final COMPANION COMPANION = new COMPANION((DefaultConstructorMarker)null);
    @NotNull
    public static final GrayManager instance;
    @Nullable
    public GrayLogListener listener;
    /**
     * Null means gray is off; isEnabled returns false in that case.
     */
    public GrayConfig config;
    public final String TAG = "GrayManager";

    static {
        instance = Holder.manager;
    }

    public static final class Holder {
        public static final GrayManager.Holder INSTANCE = new GrayManager.Holder();
        @NotNull
        public static final GrayManager manager = new GrayManager((DefaultConstructorMarker)null);

    }

    public static final class COMPANION {
        public COMPANION() {
        }

        @NotNull
        public final GrayManager getInstance() {
            return GrayManager.instance;
        }

        public COMPANION(DefaultConstructorMarker marker) {
        }
    }

    @Nullable
    public final GrayLogListener getListener() {
        return this.listener;
    }

    public final boolean isEnabled() {
        GrayConfig config = this.config;
        return config != null ? config.isEnableGray() : false;
    }

    public final void applyGray(View view, String pageName) {
        // A null view does nothing, not even logging ENTER.
        if (view != null) {
            if (!this.isEnabled()) {
                return;
            }

            // ENTER is logged for every enabled call, whether or not the page ends up gray.
            if (this.listener != null) {
                GrayLogListener enterListener = this.listener;
                if (enterListener != null) {
                    enterListener.onLogEvent(KwaiGrayLogEvent.ENTER, pageName);
                }
            }

            // 配置了灰度所有页面 || 灰度黑白名单
            GrayConfig config = this.config;
            // isEnabled just returned true, which needs a non-null config.
            Intrinsics.checkNotNull(config);
            GrayConfig currentConfig = this.config;
            // grayAllPages applies gray to every page; otherwise the config's page check decides,
            // and a page it rejects stays in color.
            if ((currentConfig != null ? currentConfig.grayAllPages : false) || config.isGrayPage(pageName)) {
                if (this.listener != null) {
                    GrayLogListener startListener = this.listener;
                    if (startListener != null) {
                        startListener.onLogEvent(KwaiGrayLogEvent.GRAY_START, pageName);
                    }
                }

                try {
                    if (view != null) {
                        try {
                            // A hardware layer drawn with the ratio paint filters the whole view
                            // subtree. The first call here builds that paint from the config as it
                            // is at that moment.
                            view.setLayerType(View.LAYER_TYPE_HARDWARE, (Paint) GrayPaints.ratioPaint.getValue());
                        } catch (Exception layerException) {
                            // A failed layer setup is only printed, so GRAY_SUCCESS is still
                            // logged afterwards.
                            layerException.printStackTrace();
                        }
                    }

                    if (this.listener != null) {
                        GrayLogListener successListener = this.listener;
                        if (successListener != null) {
                            successListener.onLogEvent(KwaiGrayLogEvent.GRAY_SUCCESS, pageName);
                        }
                    }
                } catch (Exception e) {
                    if (LogOptFlag.logOptFlag != 0) {
                        e.getMessage();
                    }
                }
            }

        }
    }

    public final void applyGrayToFragment(@Nullable Fragment fragment) {
        if (fragment == null) {
            return;
        }
        // getView is null before the fragment's view is created or after it is destroyed, and
        // applyGray then does nothing.
        this.applyGray(fragment.getView(), this.getGrayName(fragment));
    }

    // grayName 的取值
    // 1.实现 TitleProvider 接口 使用该接口的返回值设置页面名
    // 2.未实现 TitleProvider, 取类名作为页面名
    public final String getGrayName(Object obj) {
        String origName = obj != null ? obj.getClass().getSimpleName() : null;
        // Example: a fragment class HomeFragment that is not a TitleProvider gets the name
        // HomeFragment; a null object gives a null name.
        return obj instanceof TitleProvider ? ((TitleProvider)obj).getTitle() : origName;
    }

    public GrayManager() {
    }

    public GrayManager(DefaultConstructorMarker marker) {
    }
}
