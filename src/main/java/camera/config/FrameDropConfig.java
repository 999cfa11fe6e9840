/*
 * Holds frame-drop settings that Gson parses from JSON: render and recorder queue size limits,
 * several flags and counts, and an int array. The int fields start at -1 and the array starts as
 * null. getDefaultConfig returns an instance with concrete values, and mergeDefaultConfig merges
 * those values into the receiver in place before calling an empty hook.
 */
package camera.config;

import camera.util.ConfigManager;

import java.io.Serializable;

public class FrameDropConfig implements Serializable, Cloneable {
    /**
     * Serialization compares this value with the stored one, so changing it breaks reading of
     * instances serialized earlier.
     */
    public static final long serialVersionUID = 690602802362102253L;

    /**
     * An explicit no-argument constructor, so instances built by Gson or by getDefaultConfig start
     * from the field initializers.
     */
    public FrameDropConfig() {
    }

    public static FrameDropConfig getDefaultConfig() {
        FrameDropConfig defaultConfig = new FrameDropConfig();
        // dropType, the four queue sizes and outputFrameNoWhile default to 0. maxPreviewDelayTime,
        // dropFlag and drainFrameCount stay at -1, matching their initializers.
        defaultConfig.dropType = 0;
        defaultConfig.renderMaxDropAllQueueSize = 0;
        defaultConfig.renderAllowDropQueueSize = 0;
        defaultConfig.recorderMaxDropAllQueueSize = 0;
        defaultConfig.recorderAllowDropQueueSize = 0;
        defaultConfig.maxPreviewDelayTime = -1;
        defaultConfig.dropFlag = -1;
        defaultConfig.drainFrameCount = -1;
        // A new one-element array is built on each call, so changing one default's array never
        // alters a later default.
        defaultConfig.supportSubBusiness = new int[]{1};
        defaultConfig.outputFrameNoWhile = 0;
        return defaultConfig;
    }

    public void mergeDefaultConfig(FrameDropConfig defaultConfig) {
        if (defaultConfig != null) {
            // Each int field is replaced with the result of ConfigManager.mergeInt, called with
            // the receiver's value first and the default's value second.
            this.dropType = ConfigManager.mergeInt(this.dropType, defaultConfig.dropType);
            this.renderMaxDropAllQueueSize = ConfigManager.mergeInt(this.renderMaxDropAllQueueSize, defaultConfig.renderMaxDropAllQueueSize);
            this.renderAllowDropQueueSize = ConfigManager.mergeInt(this.renderAllowDropQueueSize, defaultConfig.renderAllowDropQueueSize);
            this.recorderMaxDropAllQueueSize = ConfigManager.mergeInt(this.recorderMaxDropAllQueueSize, defaultConfig.recorderMaxDropAllQueueSize);
            this.recorderAllowDropQueueSize = ConfigManager.mergeInt(this.recorderAllowDropQueueSize, defaultConfig.recorderAllowDropQueueSize);
            this.maxPreviewDelayTime = ConfigManager.mergeInt(this.maxPreviewDelayTime, defaultConfig.maxPreviewDelayTime);
            this.dropFlag = ConfigManager.mergeInt(this.dropFlag, defaultConfig.dropFlag);
            this.drainFrameCount = ConfigManager.mergeInt(this.drainFrameCount, defaultConfig.drainFrameCount);
            this.outputFrameNoWhile = ConfigManager.mergeInt(this.outputFrameNoWhile, defaultConfig.outputFrameNoWhile);
            // Like the int fields, an already set array is kept. Only when it is null is a copy
            // of the non-null default array taken, so no instance is shared with defaultConfig.
            if (this.supportSubBusiness == null && defaultConfig.supportSubBusiness != null) this.supportSubBusiness = defaultConfig.supportSubBusiness.clone();
        }
        // Runs even when defaultConfig is null. The hook below is empty, so it has no effect here.
        mergeLiveNeedExtendConfig(defaultConfig);
    }

    public void mergeLiveNeedExtendConfig(FrameDropConfig defaultConfig) {
    }

    @com.google.gson.annotations.SerializedName("dropType")
    public int dropType = -1;
    @com.google.gson.annotations.SerializedName("renderMaxDropAllQueueSize")
    public int renderMaxDropAllQueueSize = -1;
    @com.google.gson.annotations.SerializedName("renderAllowDropQueueSize")
    public int renderAllowDropQueueSize = -1;
    @com.google.gson.annotations.SerializedName("recorderMaxDropAllQueueSize")
    public int recorderMaxDropAllQueueSize = -1;
    @com.google.gson.annotations.SerializedName("recorderAllowDropQueueSize")
    public int recorderAllowDropQueueSize = -1;
    @com.google.gson.annotations.SerializedName("maxPreviewDelayTime")
    public int maxPreviewDelayTime = -1;
    @com.google.gson.annotations.SerializedName("dropFlag")
    public int dropFlag = -1;
    @com.google.gson.annotations.SerializedName("drainFrameCount")
    public int drainFrameCount = -1;
    /**
     * Has no initializer, so it stays null until the JSON supplies the key or mergeDefaultConfig
     * copies the default's array.
     */
    @com.google.gson.annotations.SerializedName("supportSubBusiness")
    public int[] supportSubBusiness;
    @com.google.gson.annotations.SerializedName("outputFrameNoWhile")
    public int outputFrameNoWhile = -1;
}
