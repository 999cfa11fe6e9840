/*
 * Holds how an emotion panel shows as plain public fields: which emotions show, the tab and
 * package it opens on, recently used emoji, GIF search with its keyword limit and business type,
 * forced dark or light style, and the emoji page's buttons. Builder repeats every field with the
 * same name and type for a page to fill first.
 */
package emotionpanel;

import java.io.Serializable;

/** How the emotion panel under an editor shows: which emotions, tabs and buttons. */
public class EmotionPanelConfig implements Serializable {
    /**
     * Fixed, so a serialized config still reads back after code changes that keep the fields
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    public int mEmotionsShowMask;
    public int mShowRecordIndex;
    public int mInitTabIndex;
    public boolean mShowRecentlyUsedEmoji;
    public boolean mShowRecentlyUsedEmojiLine;
    public boolean mShowDice;
    public boolean mShowAdd;
    public int mMaxEditorSize;
    public boolean mEnableGIFSearch;
    public boolean mEnableGIFSearchTAB;
    public int mGIFSearchKeywordLimit;
    public int mGIFSearchBizType;
    public boolean mEnableForceDarkStyle;
    public boolean mEnableForceLightStyle;
    public boolean mShowEmojiPageDel;
    public boolean mShowEmojiPageSendButton;
    public boolean mShowPackageBarClose;
    /**
     * Unset fields keep Java's defaults: 0, false, or null for the two package ids.
     */
    public String mForceTopEmotionPackageId;
    public String mInitEmotionPackageId;

    /** The panel's options as a page sets them before the config is made. */
    public static class Builder {
        public int mEmotionsShowMask;
        public int mShowRecordIndex;
        public int mInitTabIndex;
        public boolean mShowRecentlyUsedEmoji;
        public boolean mShowRecentlyUsedEmojiLine;
        public boolean mShowDice;
        public boolean mShowAdd;
        public int mMaxEditorSize;
        public boolean mEnableGIFSearch;
        public boolean mEnableGIFSearchTAB;
        public int mGIFSearchKeywordLimit;
        public int mGIFSearchBizType;
        public boolean mEnableForceDarkStyle;
        public boolean mEnableForceLightStyle;
        public boolean mShowEmojiPageDel;
        public boolean mShowEmojiPageSendButton;
        public boolean mShowPackageBarClose;
        public String mForceTopEmotionPackageId;
        public String mInitEmotionPackageId;
    }
}
