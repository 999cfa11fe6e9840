/*
 * Holds a page's launch settings as plain fields. Most are read only through getters. Six setters
 * change a field only if the caller's priority is high enough, checked by takes(). The Builder
 * fills the url, business id, error page switch, top bar style, request code, mode and type. The
 * priority map is transient, so Gson and Java serialization leave it out.
 */
package com.kwai.yoda.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * How a web page is opened: its url and business id, the offline packages (hyIds) it uses, and
 * the look of its loading view, title and progress bar. Read from launch options JSON or made
 * with the Builder. The values a setter takes with a priority are kept against lower priorities.
 */
public class LaunchModel {
    private String url;
    private String hyId;
    private String bizId;
    private Map<String, String> loadHeaders;
    private boolean enableDarkMode;
    /**
     * Starts at "0", so a model that never sets it follows the system setting.
     */
    private String darkModeType = "0";
    private String loadingType;
    private String defaultLoadingColor;
    private String loadingText;
    private float loadingOffsetTop;
    private long loadingTimeout;
    private String loadingTextColor;
    private float loadingHeight;
    private float loadingWidth;
    private String loadingBgColor;
    private String webViewBgColor;
    private String titleColor;
    private String slideBackBehavior;
    private boolean autoFocus;
    private String progressBarColor;
    private boolean enableProgress;
    private boolean enableErrorPage;
    private String physicalBackBehavior;
    private String topBarStyle;
    private int requestCode;
    private int mode;
    private String type;

    /**
     * Maps each field name to the priority of the value it now holds. It stays null until a
     * priority setter first runs.
     */
    private transient Map<String, Integer> priorities;

    public String getUrl() {
        return url;
    }

    public String getHyId() {
        return hyId;
    }

    /**
     * Stores the raw comma list unchanged, and getHyIds parses it again on every call.
     */
    public void setHyIdStr(String hyIdStr) {
        this.hyId = hyIdStr;
    }

    /**
     * The hyIds named in hyId, which lists them separated by commas.
     */
    @NonNull
    public List<String> getHyIds() {
        if (hyId == null || hyId.isEmpty()) {
            // The shared empty list cannot be modified, whereas the non-empty case returns a new
            // ArrayList.
            return Collections.emptyList();
        }
        List<String> hyIds = new ArrayList<>();
        // For example, " a, ,b" splits into " a", " " and "b". After trimming, the blank entry is
        // dropped, giving ["a", "b"].
        for (String id : hyId.split(",")) {
            String trimmed = id.trim();
            if (!trimmed.isEmpty()) {
                hyIds.add(trimmed);
            }
        }
        return hyIds;
    }

    public String getBizId() {
        return bizId;
    }

    @Nullable
    public Map<String, String> getLoadHeaders() {
        // Returned as held, not copied, and it may be null.
        return loadHeaders;
    }

    public boolean isEnableDarkMode() {
        return enableDarkMode;
    }

    /**
     * "0" follows the system's dark mode, "1" is always dark.
     */
    public String getDarkModeType() {
        return darkModeType;
    }

    public String getLoadingType() {
        return loadingType;
    }

    public String getDefaultLoadingColor() {
        return defaultLoadingColor;
    }

    public String getLoadingText() {
        return loadingText;
    }

    public float getLoadingOffsetTop() {
        return loadingOffsetTop;
    }

    public long getLoadingTimeout() {
        return loadingTimeout;
    }

    public String getLoadingTextColor() {
        return loadingTextColor;
    }

    public float getLoadingHeight() {
        return loadingHeight;
    }

    public float getLoadingWidth() {
        return loadingWidth;
    }

    public String getLoadingBgColor() {
        return loadingBgColor;
    }

    public String getWebViewBgColor() {
        return webViewBgColor;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getSlideBackBehavior() {
        return slideBackBehavior;
    }

    public boolean isAutoFocus() {
        return autoFocus;
    }

    /**
     * Like the other priority setters, a call is ignored when a higher priority already set this
     * field, while an equal priority replaces it.
     */
    public void setProgressBarColor(String progressBarColor, int priority) {
        if (takes("progressBarColor", priority)) {
            this.progressBarColor = progressBarColor;
        }
    }

    public void setSlideBackBehavior(String slideBackBehavior, int priority) {
        if (takes("slideBackBehavior", priority)) {
            this.slideBackBehavior = slideBackBehavior;
        }
    }

    public void setEnableProgress(boolean enableProgress, int priority) {
        if (takes("enableProgress", priority)) {
            this.enableProgress = enableProgress;
        }
    }

    /**
     * The Builder writes enableErrorPage directly without recording a priority, so on a built
     * model the first call here always takes effect.
     */
    public void setEnableErrorPage(boolean enableErrorPage, int priority) {
        if (takes("enableErrorPage", priority)) {
            this.enableErrorPage = enableErrorPage;
        }
    }

    public boolean isEnableErrorPage() {
        return enableErrorPage;
    }

    public void setAutoFocus(boolean autoFocus, int priority) {
        if (takes("autoFocus", priority)) {
            this.autoFocus = autoFocus;
        }
    }

    public void setPhysicalBackBehavior(String physicalBackBehavior, int priority) {
        if (takes("physicalBackBehavior", priority)) {
            this.physicalBackBehavior = physicalBackBehavior;
        }
    }

    /** The title bar's style; "none" shows the page without one. */
    public String getTopBarStyle() {
        return topBarStyle;
    }

    /** The request code the page is started for a result with; 0 starts it without one. */
    public int getRequestCode() {
        return requestCode;
    }

    public int getMode() {
        return mode;
    }

    public String getType() {
        return type;
    }

    public String getPhysicalBackBehavior() {
        return physicalBackBehavior;
    }

    /**
     * Whether a value of this priority may replace the one set before; records it if so.
     */
    private boolean takes(String key, int priority) {
        // The map is created lazily, so models that never use priorities carry none.
        if (priorities == null) {
            priorities = new HashMap<>();
        }
        Integer current = priorities.get(key);
        // For example, with 2 stored, priority 1 is refused, priority 2 is accepted and stores 2
        // again, and priority 3 is accepted and stores 3.
        if (current != null && current > priority) {
            return false;
        }
        // The priority is recorded on acceptance, so a later lower priority can no longer
        // overwrite this value.
        priorities.put(key, priority);
        return true;
    }

    /**
     * Fills only url, bizId, enableErrorPage, topBarStyle, requestCode, mode and type. Every other
     * field keeps its Java default, and darkModeType keeps "0".
     */
    public static class Builder {
        private final String url;
        private String bizId;
        private boolean enabled;
        private String style;
        private int requestCode;
        private int mode;
        /**
         * Has no setter and is assigned directly on the builder.
         */
        public String type;

        public Builder(String url) {
            this.url = url;
        }

        public Builder setBizId(String bizId) {
            this.bizId = bizId;
            return this;
        }

        /** Whether the page shows its error page when it fails to load. */
        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setStyle(String style) {
            this.style = style;
            return this;
        }

        public Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        /**
         * Each call makes a new model from the builder's current values, so one builder can
         * produce several models.
         */
        public LaunchModel build() {
            LaunchModel model = new LaunchModel();
            model.url = url;
            model.bizId = bizId;
            model.enableErrorPage = enabled;
            model.topBarStyle = style;
            model.requestCode = requestCode;
            model.mode = mode;
            model.type = type;
            return model;
        }
    }
}
