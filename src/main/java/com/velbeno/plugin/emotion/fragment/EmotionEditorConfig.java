/*
 * Holds the float editor's display options as public fields that are read back through plain
 * getters. Being Serializable lets a whole config travel in a bundle. The nested Builder carries
 * the same editor flags plus panel options such as the show mask, tab indices, editor size and
 * forced themes.
 */
package com.velbeno.plugin.emotion.fragment;

import java.io.Serializable;

import emotionpanel.EmotionPanelConfig;

/**
 * How the float editor shows: its style (1, 2 dark, 4 the new style), the parts it has, and its
 * emotion panel's config. A page passes it in the bundle under "sKeyEmotionConfig".
 */
public class EmotionEditorConfig implements Serializable {
    /**
     * Fixed at 1 so that serialized configs still read back. Changing this value makes forms
     * written with the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * A plain int, compared directly by whatever reads it.
     */
    public int mStyle;
    public boolean mEnableAssociative;
    public boolean mEnableClickPreview;
    public boolean mEnableEmojiQuickSend;
    public boolean mEnableEmojiQuickSendWidth;
    public boolean mEnableAtFloatPanel;
    public boolean mEnableUpdateEditorPaddingOfNoAt;
    public boolean mEnableAtDelete;
    public boolean mEnableFinishShowWithSpace;
    public boolean mForceLandscape;
    public boolean mEnableReportAPMInfo;
    public boolean mIsMomentStyle;
    /**
     * Serialized along with the config whenever it is non-null, so its type must be serializable
     * as well. Otherwise writing the config throws NotSerializableException.
     */
    public EmotionPanelConfig mEmotionPanelConfig;

    public int getStyle() {
        return mStyle;
    }

    public boolean isEnableAssociative() {
        return mEnableAssociative;
    }

    public boolean isEnableClickPreview() {
        return mEnableClickPreview;
    }

    public boolean isEnableEmojiQuickSend() {
        return mEnableEmojiQuickSend;
    }

    public boolean isEnableEmojiQuickSendWidth() {
        return mEnableEmojiQuickSendWidth;
    }

    public boolean isEnableAtFloatPanel() {
        return mEnableAtFloatPanel;
    }

    public boolean isEnableUpdateEditorPaddingOfNoAt() {
        return mEnableUpdateEditorPaddingOfNoAt;
    }

    public boolean isEnableAtDelete() {
        return mEnableAtDelete;
    }

    public boolean isEnableFinishShowWithSpace() {
        return mEnableFinishShowWithSpace;
    }

    public boolean isForceLandscape() {
        return mForceLandscape;
    }

    public boolean isEnableReportAPMInfo() {
        return mEnableReportAPMInfo;
    }

    public boolean isIsMomentStyle() {
        return mIsMomentStyle;
    }

    /** The editor's and its panel's options as a page sets them before the config is made. */
    public static class Builder {
        public int mStyle;
        public boolean mEnableAssociative;
        public boolean mEnableClickPreview;
        public boolean mEnableEmojiQuickSend;
        public boolean mEnableEmojiQuickSendWidth;
        public boolean mEnableAtFloatPanel;
        public boolean mEnableUpdateEditorPaddingOfNoAt;
        public boolean mEnableAtDelete;
        public boolean mEnableFinishShowWithSpace;
        public boolean mForceLandscape;
        public boolean mEnableReportAPMInfo;
        public boolean mIsMomentStyle;
        /**
         * This option and those below it have no matching field on the config itself. The config
         * shown here reaches panel settings only through mEmotionPanelConfig.
         */
        public int mEmotionsShowMask;
        public int mShowRecordIndex;
        public int mInitTabIndex;
        public boolean mShowRecentlyUsedEmoji;
        public boolean mShowDice;
        public int mMaxEditorSize;
        public boolean mEnableGIFSearch;
        public boolean mEnableForceDarkStyle;
        public boolean mEnableForceLightStyle;
    }
}
