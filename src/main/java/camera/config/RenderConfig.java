/*
 * Gson-mapped render settings. Each field starts at -1 or false, and `getDefaultConfig` builds an
 * instance with concrete defaults. `mergeDefaultConfig` combines each field with the matching
 * field of a defaults instance through `ConfigManager` helpers. The render-thread init priority is
 * merged separately, in `mergeLiveNeedExtendConfig`, which `mergeDefaultConfig` calls last.
 */
package camera.config;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

import camera.util.ConfigManager;

public class RenderConfig implements Serializable, Cloneable {
    /**
     * Fixed so serialized instances stay compatible while this value is unchanged.
     */
    public static final long serialVersionUID = -5152418833038627020L;

    // 是否启用渲染线程2
    @SerializedName("enableRenderThread2")
    public int mEnableRenderThread2 = -1;

    // 是否使用EglImage 新的纹理读取
    @SerializedName("useEglImageTextureReader")
    public int mUseEglimageTextureReader = -1;

    // 关闭 SurfaceView 保存视频帧
    @SerializedName("disableSurfaceViewSaveVideoFrame")
    public int mDisableSurfaceViewSaveVideoFrame = -1;

    // 渲染线程优先级
    @SerializedName("renderThreadPriority")
    public int mRenderThreadPriority = -1;
    // 渲染线程创建的时候，就设置优先级
    @SerializedName("renderThreadInitPriority")
    public int mRenderThreadInitPriority = -1;

    // camera setDisplayContext之后优化
    @SerializedName("enableSetDisplayContextOptimization")
    public int mEnableSetDisplayContextOptimization = -1;

    // 直播的相机的setDisplayContext之后优化
    @SerializedName("enableLiveSetDisplayContextOptimization")
    public boolean mEnableLiveSetDisplayContextOptimization = false;

    /**
     * Gson key `enablePostSteadyBugfix`; starts at -1, and the default instance uses 0.
     */
    @SerializedName("enablePostSteadyBugfix")
    public int mEnablePostSteadyBugfix = -1;

    // 是否在RenderTask中检查GL环境，默认关闭
    @SerializedName("enableRenderTaskCheckGlEnv")
    public boolean mEnableRenderTaskCheckGlEnv = false;

    /**
     * Because this no-arg constructor exists, Gson runs the field initializers, so keys missing
     * from the JSON keep -1 or false.
     */
    public RenderConfig() {
    }

    /**
     * Switch-style ints become 0 and both thread priorities stay -1; booleans stay false.
     */
    public static RenderConfig getDefaultConfig() {
        RenderConfig defaultConfig = new RenderConfig();

        defaultConfig.mEnableRenderThread2 = 0;
        defaultConfig.mUseEglimageTextureReader = 0;
        defaultConfig.mDisableSurfaceViewSaveVideoFrame = 0;
        defaultConfig.mRenderThreadPriority = -1;
        defaultConfig.mRenderThreadInitPriority = -1;
        defaultConfig.mEnableSetDisplayContextOptimization = 0;
        defaultConfig.mEnableLiveSetDisplayContextOptimization = false;
        defaultConfig.mEnablePostSteadyBugfix = 0;
        defaultConfig.mEnableRenderTaskCheckGlEnv = false;

        return defaultConfig;
    }

    /**
     * Each field takes the `ConfigManager.mergeInt`/`mergeBoolean` result of this value and the
     * default's value. A `null` argument skips those merges but still reaches the final call.
     */
    public void mergeDefaultConfig(RenderConfig defaultConfig) {
        if (defaultConfig != null) {
            mEnableRenderThread2 = ConfigManager.mergeInt(mEnableRenderThread2, defaultConfig.mEnableRenderThread2);
            mUseEglimageTextureReader = ConfigManager.mergeInt(mUseEglimageTextureReader, defaultConfig.mUseEglimageTextureReader);
            mDisableSurfaceViewSaveVideoFrame = ConfigManager.mergeInt(mDisableSurfaceViewSaveVideoFrame, defaultConfig.mDisableSurfaceViewSaveVideoFrame);
            mRenderThreadPriority = ConfigManager.mergeInt(mRenderThreadPriority, defaultConfig.mRenderThreadPriority);
            // The live-camera boolean is merged with `mergeBoolean` just below, and the init
            // priority only in the later method.
            mEnableSetDisplayContextOptimization = ConfigManager.mergeInt(mEnableSetDisplayContextOptimization, defaultConfig.mEnableSetDisplayContextOptimization);
            mEnableLiveSetDisplayContextOptimization = ConfigManager.mergeBoolean(mEnableLiveSetDisplayContextOptimization, defaultConfig.mEnableLiveSetDisplayContextOptimization);
            mEnablePostSteadyBugfix = ConfigManager.mergeInt(mEnablePostSteadyBugfix, defaultConfig.mEnablePostSteadyBugfix);
            mEnableRenderTaskCheckGlEnv = ConfigManager.mergeBoolean(mEnableRenderTaskCheckGlEnv, defaultConfig.mEnableRenderTaskCheckGlEnv);
        }

        // Runs outside the null check, so the callee must handle `null` itself.
        mergeLiveNeedExtendConfig(defaultConfig);
    }

    /**
     * Merges only the init priority; skipping this method leaves that field untouched by a merge.
     */
    public void mergeLiveNeedExtendConfig(RenderConfig defaultConfig) {
        if (defaultConfig != null) {
            mRenderThreadInitPriority = ConfigManager.mergeInt(mRenderThreadInitPriority, defaultConfig.mRenderThreadInitPriority);
        }
    }
}
